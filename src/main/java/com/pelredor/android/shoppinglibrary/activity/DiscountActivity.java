/*
 * Shows a full-screen list of coupons fetched from the server, where tapping a row's child view
 * claims that coupon for the logged-in user. onCreate builds the list, starts the
 * commodityrecommendList request whose success callback fills the adapter, and installs the claim
 * handler. Claiming needs ShoppingUIApp.token; when the token is empty, the shared loginCallBack
 * is invoked instead and no request is made. A claim's outcome is only reported by toast, and the
 * list is not refreshed afterwards.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.DiscountDialogAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.CommodityrecommendListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.GetCouponsCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommodityDetailCouponsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.param.CommodityrecommendListParam;
import com.pelredor.android.shoppingokhttplibrary.param.GetCouponsParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class DiscountActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    DiscountDialogAdapter discountDialogAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        setContentView(R.layout.discount_activity_layout);
        // Closes without setting a result.
        findViewById(R.id.closeIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        discountDialogAdapter = new DiscountDialogAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(discountDialogAdapter);
        // The request is sent with a default CommodityrecommendListParam and the shared header
        // name and value. Only onSuccess acts, replacing the adapter data with the returned
        // coupons. On error or failure the list stays empty and nothing is shown to the user.
        ShoppingClient.getService(ShoppingServcie.class).commodityrecommendList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,  new CommodityrecommendListParam(), new CommodityrecommendListCallBack<List<CommodityDetailCouponsListModel>>() {
            @Override
            public void onSuccess(Response response, List<CommodityDetailCouponsListModel> commodityDetailCouponsListModels) {
                discountDialogAdapter.setNewData(commodityDetailCouponsListModels);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }
        });
        discountDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty token is treated as not logged in: control goes to the app-supplied
                // login callback with this activity as context, and the click ends there.
                if (TextUtils.isEmpty(ShoppingUIApp.token)) {
                    ShoppingUIApp.loginCallBack.loginCallBack(DiscountActivity.this);
                    return;
                }
                GetCouponsParam getCouponsParam = new GetCouponsParam();
                // The claimed id comes from the tapped row's model, so position indexes the
                // adapter's current list.
                getCouponsParam.setId(discountDialogAdapter.getData().get(position).getId());
                ShoppingClient.getService(ShoppingServcie.class).getcoupons(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, getCouponsParam , new GetCouponsCallBack<GetCouponsModel>() {
                    @Override
                    public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                        // Success shows a "claimed" toast.
                        Toast.makeText(DiscountActivity.this, "已领取", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // Every server error is reported as the coupon having been claimed
                        // already, whatever errorCode holds. Network failures below are silent.
                        Toast.makeText(DiscountActivity.this, "您已领取过当前优惠券了", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });
            }
        });
        // Empty hooks that run last, after the request has been started and the listeners are set.
        initViews();
        initDatas();
    }

    public void initViews() {
    }

    public void initDatas() {

    }
}
