/*
 * Lists the user's delivery addresses and lets each row be marked with status 2, picked, edited or
 * deleted. The list is fetched with reiceveAddressList when the screen is built and again on every
 * return to this activity, and each fetch replaces the adapter data. The type extra is passed to
 * the editor and also decides whether tapping select hands an address back to the caller. Row
 * child clicks are sorted by view id. The status change shows on screen first and is undone
 * through restoreStatus on error or failure, while a deletion waits for the server before the list
 * changes.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.AddressAdapter;
import com.pelredor.android.shoppinglibrary.view.SwipeItemLayout;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.AddressListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DeleteAddressCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UpdataAddressCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.android.shoppingokhttplibrary.model.StringModel;
import com.pelredor.android.shoppingokhttplibrary.param.AddAddressParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteAddressParam;
import com.pelredor.android.shoppingokhttplibrary.param.ReiceveAddressParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class AddressListActivity extends AppCompatActivity {
    /**
     * Created in initViews; every network callback writes into it, so initViews must run before
     * any request is sent.
     */
    AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initViews();
        initDatas();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request or result code, including a cancelled edit, and reloads the whole
        // list instead of reading the returned Intent.
        ShoppingClient.getService(ShoppingServcie.class).reiceveAddressList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new ReiceveAddressParam(), new AddressListCallBack<List<AddressListModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, List<AddressListModel> addressListModels) {
                addressAdapter.setNewData(addressListModels);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    private void initViews() {

        // Defaults to 0 when absent; it is forwarded to RedactAddressActivity, and type 2 turns
        // off returning a selection.
        int type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        TextView view = findViewById(R.id.title_textView);
        // Without a non-empty title extra, the layout's own text stays.
        if (!TextUtils.isEmpty(title))
            view.setText(title);

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        IconFontTextview iconFontTextview = (IconFontTextview) findViewById(R.id.backIconText);
        findViewById(R.id.addAddress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddressListActivity.this, RedactAddressActivity.class);
                intent.putExtra("type", type);
                // Request code 1002 is not checked on return; any result reloads the list.
                startActivityForResult(intent, 1002);
            }
        });
        iconFontTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        RecyclerView addressRecyclerView = (RecyclerView) findViewById(R.id.addressRecyclerView);
        addressAdapter = new AddressAdapter();
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressRecyclerView.setAdapter(addressAdapter);
        addressRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the tapped address the only one with status 2 locally: every row is set to
                // 1, then this one to 2. The list redraws before the request, and the old statuses
                // are put back if the request fails.
                if (view.getId() == R.id.roundIcon) {
                    // The copy holds the same model objects as the adapter, so setting statuses
                    // through it changes the adapter rows; it also fixes which objects and order
                    // oldStatus lines up with, even if the adapter list is replaced before the
                    // callback arrives.
                    final List<AddressListModel> rows = new ArrayList<>(addressAdapter.getData());
                    final int[] oldStatus = new int[rows.size()];
                    for (int i = 0; i < rows.size(); i++) {
                        oldStatus[i] = rows.get(i).getStatus();
                        rows.get(i).setStatus(1);
                    }
                    // For example, three rows with statuses 2, 1, 1 and a tap on index 2 give
                    // oldStatus {2, 1, 1} and on-screen statuses 1, 1, 2.
                    addressAdapter.getData().get(position).setStatus(2);
                    addressAdapter.notifyDataSetChanged();
                    AddAddressParam param = new AddAddressParam();
                    // The whole row is sent back with status 2, not just its id, read from the
                    // adapter's current data at this position.
                    param.setId(String.valueOf(addressAdapter.getData().get(position).getId()));
                    param.setStatus(2);
                    param.setReceiver(addressAdapter.getData().get(position).getReceiver());
                    param.setLinkPhone(addressAdapter.getData().get(position).getLinkPhone());
                    param.setLongitude(addressAdapter.getData().get(position).getLongitude());
                    param.setLatitude(addressAdapter.getData().get(position).getLatitude());
                    param.setAddress(addressAdapter.getData().get(position).getAddress());
                    // The callbacks reach rows and oldStatus through final references, so a later
                    // tap builds its own pair and does not disturb this one.
                    ShoppingClient.getService(ShoppingServcie.class).reiceveAddressUpdate(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new UpdataAddressCallBack<StringModel>() {
                        @Override
                        public void onRequestBefore() {
                        }

                        // Nothing happens on success because the screen already shows the new
                        // statuses.
                        @Override
                        public void onSuccess(Response response, StringModel addressListModels) {
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            restoreStatus(rows, oldStatus);
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            restoreStatus(rows, oldStatus);
                        }
                    });
                } else if (view.getId() == R.id.selectAddressButton) {
                    // With type 2, tapping select does nothing. Otherwise it returns the model
                    // under "addressListModel" with RESULT_OK. The cast
                    // requires AddressListModel to be Serializable.
                    if (type != 2) {
                        Intent intent = new Intent();
                        intent.putExtra("addressListModel", (Serializable) addressAdapter.getData().get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else if (view.getId() == R.id.redactAddrssIcon) {
                    // Editing passes the row model and type to the same editor under the same
                    // request code as adding, so both paths end in the same full reload.
                    Intent intent = new Intent(AddressListActivity.this, RedactAddressActivity.class);
                    intent.putExtra("addressListModel", (Serializable) addressAdapter.getData().get(position));
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1002);
                } else {
                    // Any child view id other than the three above deletes the row.
                    DeleteAddressParam param = new DeleteAddressParam();
                    // Capturing the model lets onSuccess remove it by identity, so the right row
                    // goes even if positions shift while the request is pending.
                    final AddressListModel deletedModel = addressAdapter.getData().get(position);
                    param.setId(addressAdapter.getData().get(position).getId() + "");
                    ShoppingClient.getService(ShoppingServcie.class).reiceveAddressDelete(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new DeleteAddressCallBack<StringModel>() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onSuccess(Response response, StringModel addressListModels) {
                            // The row is removed only after the server call succeeds, using the
                            // model captured at tap time.
                            addressAdapter.getData().remove(deletedModel);
                            addressAdapter.notifyDataSetChanged();
                        }

                        // On error or failure the row stays in the list unchanged.
                        @Override
                        public void onError(Response response, int errorCode, Exception e) {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {

                        }
                    });
                }
            }
        });
        // Initial load; an error or failure leaves the list empty.
        ShoppingClient.getService(ShoppingServcie.class).reiceveAddressList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new ReiceveAddressParam(), new AddressListCallBack<List<AddressListModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, List<AddressListModel> addressListModels) {
                addressAdapter.setNewData(addressListModels);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    /**
     * Writes back each captured status by index and then redraws; rows and oldStatus must be the
     * pair captured together in the roundIcon branch, since their indexes must match.
     */
    private void restoreStatus(List<AddressListModel> rows, int[] oldStatus) {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setStatus(oldStatus[i]);
        }
        addressAdapter.notifyDataSetChanged();
    }

    private void initDatas() {

    }
}
