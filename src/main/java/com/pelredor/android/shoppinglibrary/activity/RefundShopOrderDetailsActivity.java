/*
 * Shows one after-sale refund request and lets the user cancel it, edit or resubmit it, or open
 * its consultation history. The launching Intent chooses the mode. With no refundShopId, the
 * screen shows the single commodity from the passed record and queries the request by refundId.
 * With a refundShopId, it lists the record's order commodities and queries by that id. Each
 * successful query stores its result in afterModel, fills the remark, amount, time, number and
 * proof-image grid, and sets the status title and button visibility. onCreate wires the views and
 * starts a query, and onStart queries again each time the screen becomes visible; the consult,
 * edit and cancel handlers read afterModel, which stays null until a query succeeds.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.PublishDemandAdapter;
import com.pelredor.android.shoppinglibrary.adapter.RefundShopOrderListItemAdapter;
import com.pelredor.android.shoppinglibrary.model.ImageModel;
import com.pelredor.android.shoppinglibrary.model.ImageType;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleCencalCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleIdQueryCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleIdQueryModel;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleListModel;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleCencalParam;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleIdQueryParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 售后详情
 */
public class RefundShopOrderDetailsActivity extends Activity {

    /**
     * The query callbacks make the cancel and edit buttons visible only for audit status 1 or 3,
     * and hide them for status 2, status 0 or any other audit value.
     */
    Button repealButton;
    Button updataButton;
    TextView refundCauseTextView;
    TextView refundPriceTextview;
    TextView refundCreateTimeTextView;
    TextView refundNumberTextView;
    /**
     * Header text for the request's state; it is set only from query results, never from the
     * Intent.
     */
    TextView titleSatus;
    /**
     * Id of the after-sale request from the Intent. It is used for the query only when
     * refundShopId is empty, and it is always forwarded to the edit screen.
     */
    String refundId;

    /**
     * Adapter for the three-column proof-image grid, created once in initDatas; query callbacks
     * replace its data with setNewData.
     */
    PublishDemandAdapter mAdapter;
    /**
     * A successful query builds a new list here; earlier entries are never appended to.
     */
    private List<ImageModel> mImageDatas;

    /**
     * Record from whichever query last succeeded. It supplies the id for consult and cancel and
     * the audit status for edit.
     */
    AfterSaleIdQueryModel afterModel;
    RelativeLayout consult;
    /**
     * Delivery fee in hundredths, divided by 100 for display; it is 0 when the Intent lacks the
     * extra.
     */
    int freightAmount;
    /**
     * If this is empty or absent, the screen runs in single-commodity mode. Otherwise it runs in
     * shop-order mode and this id is the key for afterSaleOrderIdQurey.
     */
    String refundShopId;

    /**
     * setContentView must come before initDatas, because initDatas finds its views with
     * findViewById, which returns null until a layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_shop_order_details_layout);
        initViews();
        initDatas();
    }

    private void initViews() {

    }

    /**
     * Reads the Intent, fills the static order part from the passed record, wires every click
     * handler, then starts the first query. Status-bar icons are switched to dark first.
     */
    private void initDatas() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        freightAmount = getIntent().getIntExtra("freightAmount", 0);
        refundShopId = getIntent().getStringExtra("refundShopId");
        refundId = getIntent().getStringExtra("refundId");
        // The record is dereferenced in both branches below and for the shop name, so the screen
        // needs this extra; it fills the commodity views without a network call.
        AfterSaleListModel.RecordsBean model = (AfterSaleListModel.RecordsBean) getIntent().getSerializableExtra("recordsBean");
        TextView shopNameTextView = findViewById(R.id.shopName);
        ImageView shoppingImageView = findViewById(R.id.shoppingImageViewItem);
        RelativeLayout refundRelativeLayout = findViewById(R.id.refundRelativeLayout);
        TextView freightAmountTextView = findViewById(R.id.freightAmountTextView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView name = findViewById(R.id.commodityName);
        TextView specificationTextView = findViewById(R.id.specificationTextView);
        TextView priceTextView = findViewById(R.id.priceTextView);
        TextView countTextView = findViewById(R.id.count);

        // Proof images are laid out three per row.
        RecyclerView imageRecyclerView = findViewById(R.id.imageRecyclerView);
        //凭证图片列表
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PublishDemandAdapter();
        imageRecyclerView.setAdapter(mAdapter);

        // Single-commodity mode shows the fixed commodity block and hides the list; shop-order
        // mode below does the opposite.
        if (TextUtils.isEmpty(refundShopId)) {
            refundRelativeLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            name.setText(model.getCommodityName());
            specificationTextView.setText(model.getCommoditySkuName());
            // The amount is in hundredths: 1250 becomes 12.5 and shows as 退款: ¥12.5.
            priceTextView.setText("退款: ¥" + (Double.valueOf(model.getAmount()) / 100));
            countTextView.setText(model.getCommodityCount() + "件");
            Glide.with(this).load(model.getCommodityCoverImage()).into(shoppingImageView);
        } else {
            refundRelativeLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            RefundShopOrderListItemAdapter adapter = new RefundShopOrderListItemAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            // Each commodity of the shop order becomes one row in the vertical list.
            adapter.setNewData(model.getOrderCommodities());
        }
        shopNameTextView.setText(model.getShopName());
        // An Intent value of 500 shows 配送费:5.0, and the default of 0 shows 配送费:0.0.
        freightAmountTextView.setText("配送费:" + (Double.valueOf(freightAmount) / 100));
        // These fields are assigned before any query is started, since the success callbacks write
        // into them.
        titleSatus = findViewById(R.id.titleSatus);
        repealButton = findViewById(R.id.repealButton);
        updataButton = findViewById(R.id.updataButton);
        titleSatus = findViewById(R.id.titleSatus);
        refundCauseTextView = findViewById(R.id.refundCauseTextView);
        refundPriceTextview = findViewById(R.id.refundPriceTextview);
        refundCreateTimeTextView = findViewById(R.id.refundCreateTimeTextView);
        refundNumberTextView = findViewById(R.id.refundNumberTextView);
        consult = findViewById(R.id.consult);
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a query has succeeded there is no id to pass, so the tap is ignored.
                if (afterModel == null) {
                    return;
                }
                Intent intent = new Intent(RefundShopOrderDetailsActivity.this, ConsultHistoryActivity.class);
                intent.putExtra("id", afterModel.getId());
                startActivity(intent);
            }
        });
        findViewById(R.id.updataButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RefundShopOrderDetailsActivity.this, UpdataRefundShopOrderActivity.class);
                // Audit status 1, pending, opens the edit screen titled 修改申请, and 3, rejected,
                // opens it titled 重新申请. Both pass the same two ids, and any other status starts
                // nothing.
                if (afterModel.getAuditStatus() == 1) {
                    intent.putExtra("title", "修改申请");
                    intent.putExtra("refundId", refundId);
                    intent.putExtra("refundShopId", refundShopId);
                    startActivity(intent);
                } else if (afterModel.getAuditStatus() == 3) {
                    intent.putExtra("title", "重新申请");
                    intent.putExtra("refundId", refundId);
                    intent.putExtra("refundShopId", refundShopId);
                    startActivity(intent);
                }


            }
        });
        findViewById(R.id.repealButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancellation is keyed by the server id held in afterModel, not by refundId from
                // the Intent.
                AfterSaleCencalParam params = new AfterSaleCencalParam();
                params.setId(afterModel.getId());
                // Cancels the after-sale request by its server id. On success it shows a toast and
                // closes the screen. Errors and failures leave the screen open and show a message.
                ShoppingClient.getService(ShoppingServcie.class).afterSaleCencal(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, params, new AfterSaleCencalCallBack<GetCouponsModel>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                        // Closing the screen on success means no reload from onStart follows the
                        // cancellation.
                        Toast.makeText(RefundShopOrderDetailsActivity.this, "撤销申请", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        Toast.makeText(RefundShopOrderDetailsActivity.this, "撤销失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        Toast.makeText(RefundShopOrderDetailsActivity.this, "撤销失败", Toast.LENGTH_SHORT).show();
                    }

                });
            }
        });
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The single-commodity lookup goes by refundId with an empty param object; the shop-order
        // lookup goes by refundShopId.
        if (TextUtils.isEmpty(refundShopId)) {
            AfterSaleIdQueryParam param = new AfterSaleIdQueryParam();
            ShoppingClient.getService(ShoppingServcie.class).afterSaleIdQurey(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, refundId, param, new AfterSaleIdQueryCallBack<AfterSaleIdQueryModel>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(Response response, AfterSaleIdQueryModel model) {
                    // The handlers read this from now on, so edit and cancel use the record just
                    // fetched.
                    afterModel = model;
                    refundCauseTextView.setText(model.getRemark());
                    // Same hundredths rule as the commodity price: 1250 shows ¥12.5.
                    refundPriceTextview.setText("¥" + (Double.valueOf(model.getAmount()) / 100));
                    // createTime arrives as a string of epoch milliseconds. Long.parseLong throws
                    // NumberFormatException for null or for anything that is not an integer.
                    refundCreateTimeTextView.setText(stampToDate(Long.parseLong(model.getCreateTime())));
                    refundNumberTextView.setText(model.getId());
                    mImageDatas = new ArrayList<>();
                    // Here the adapter receives the list only when images exist, so a record
                    // without images leaves the grid showing whatever it had before.
                    if (!TextUtils.isEmpty(afterModel.getImages())) {
                        // Images arrive as one comma-separated string: "a.jpg,b.jpg" gives two
                        // IMAGE entries, in that order.
                        String[] imageNames = afterModel.getImages().split(",");
                        for (int i = 0; i < imageNames.length; i++) {
                            ImageModel imageModel = new ImageModel(ImageType.IMAGE, imageNames[i]);
                            mImageDatas.add(imageModel);
                        }
                        mAdapter.setNewData(mImageDatas);
                    }


                    // The overall status is checked first. 2 (approved) and 0 (withdrawn) hide
                    // cancel and edit, whatever the audit status.
                    if (model.getStatus() == 2) {
                        titleSatus.setText("您的申请已通过");
                        repealButton.setVisibility(View.GONE);
                        updataButton.setVisibility(View.GONE);
                    } else if (model.getStatus() == 0) {
                        titleSatus.setText("您的申请已撤回");
                        repealButton.setVisibility(View.GONE);
                        updataButton.setVisibility(View.GONE);
                    } else {
                        // Any other status falls through to the audit status. 1 (pending) and 3
                        // (rejected) keep cancel and edit available, and any other value is shown
                        // as approved.
                        if (model.getAuditStatus() != null) {
                            if (model.getAuditStatus() == 1) {
                                titleSatus.setText("您的申请等待审核");
                                repealButton.setVisibility(View.VISIBLE);
                                updataButton.setVisibility(View.VISIBLE);
                            } else if (model.getAuditStatus() == 3) {
                                titleSatus.setText("您的申请已驳回");
                                repealButton.setVisibility(View.VISIBLE);
                                updataButton.setVisibility(View.VISIBLE);
                            } else {
                                titleSatus.setText("您的申请已通过");
                                repealButton.setVisibility(View.GONE);
                                updataButton.setVisibility(View.GONE);
                            }
                        } else {
                            // With no audit status, the title is cleared and both buttons keep
                            // their current visibility.
                            titleSatus.setText("");
                        }
                    }
                }

                // Errors and failures do nothing, so the views keep their layout defaults or
                // earlier values.
                @Override
                public void onError(Response response, int code, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

            });
        } else {
            // The shop-order lookup takes only refundShopId, with no param object. Its callback
            // fills the same views by the same rules as the refundId callback.
            ShoppingClient.getService(ShoppingServcie.class).afterSaleOrderIdQurey(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, refundShopId, new AfterSaleIdQueryCallBack<AfterSaleIdQueryModel>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(Response response, AfterSaleIdQueryModel model) {
                    afterModel = model;
                    refundCauseTextView.setText(model.getRemark());
                    refundPriceTextview.setText("¥" + (Double.valueOf(model.getAmount()) / 100));
                    refundCreateTimeTextView.setText(stampToDate(Long.parseLong(model.getCreateTime())));
                    refundNumberTextView.setText(model.getId());
                    mImageDatas = new ArrayList<>();
                    if (!TextUtils.isEmpty(afterModel.getImages())) {
                        String[] imageNames = afterModel.getImages().split(",");
                        for (int i = 0; i < imageNames.length; i++) {
                            ImageModel imageModel = new ImageModel(ImageType.IMAGE, imageNames[i]);
                            mImageDatas.add(imageModel);
                        }
                        // As in the refundId callback, an empty image string skips this call and
                        // the grid keeps its earlier contents.
                        mAdapter.setNewData(mImageDatas);
                    }

                    // Same mapping from status and audit status to title and buttons as the
                    // refundId callback.
                    if (model.getStatus() == 2) {
                        titleSatus.setText("您的申请已通过");
                        repealButton.setVisibility(View.GONE);
                        updataButton.setVisibility(View.GONE);
                    } else if (model.getStatus() == 0) {
                        titleSatus.setText("您的申请已撤回");
                        repealButton.setVisibility(View.GONE);
                        updataButton.setVisibility(View.GONE);
                    } else {
                        if (model.getAuditStatus() != null) {
                            if (model.getAuditStatus() == 1) {
                                titleSatus.setText("您的申请等待审核");
                                repealButton.setVisibility(View.VISIBLE);
                                updataButton.setVisibility(View.VISIBLE);
                            } else if (model.getAuditStatus() == 3) {
                                titleSatus.setText("您的申请已驳回");
                                repealButton.setVisibility(View.VISIBLE);
                                updataButton.setVisibility(View.VISIBLE);
                            } else {
                                titleSatus.setText("您的申请已通过");
                                repealButton.setVisibility(View.GONE);
                                updataButton.setVisibility(View.GONE);
                            }
                        } else {
                            titleSatus.setText("");
                        }
                    }
                }

                // A failed shop-order lookup leaves afterModel null if no earlier query succeeded,
                // so consult ignores taps.
                @Override
                public void onError(Response response, int code, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

            });
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss (24-hour) in the device's default time
     * zone; 0 gives 1970-01-01 00:00:00 when that zone is UTC. A new formatter is built on each
     * call.
     */
    public String stampToDate(long time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Runs after onCreate and again whenever the screen comes back into view, such as after the
     * edit or consultation screen. The request is fetched afresh each time, so the title, buttons
     * and afterModel follow the latest server state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Same mode choice as in initDatas, so the refresh queries the same request the screen was
        // opened for.
        if (TextUtils.isEmpty(refundShopId)) {
            AfterSaleIdQueryParam param = new AfterSaleIdQueryParam();
            ShoppingClient.getService(ShoppingServcie.class).afterSaleIdQurey(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, refundId, param, new AfterSaleIdQueryCallBack<AfterSaleIdQueryModel>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(Response response, AfterSaleIdQueryModel model) {
                    // Replaces the record the handlers read, so an edit or cancel made after
                    // returning uses the refreshed audit status and id.
                    afterModel = model;
                    refundCauseTextView.setText(model.getRemark());
                    refundPriceTextview.setText("¥" + (Double.valueOf(model.getAmount()) / 100));
                    // Same millisecond parsing as the first load; a record without a numeric
                    // createTime throws here as well.
                    refundCreateTimeTextView.setText(stampToDate(Long.parseLong(model.getCreateTime())));
                    refundNumberTextView.setText(model.getId());
                    mImageDatas = new ArrayList<>();
                    // A null or empty image string gives an empty list, which replaces whatever
                    // list an earlier load gave the adapter.
                    if (!TextUtils.isEmpty(afterModel.getImages())) {
                        String[] imageNames = afterModel.getImages().split(",");
                        for (int i = 0; i < imageNames.length; i++) {
                            ImageModel imageModel = new ImageModel(ImageType.IMAGE, imageNames[i]);
                            mImageDatas.add(imageModel);
                        }
                    }
                    mAdapter.setNewData(mImageDatas);


                    // Same status mapping as the first load; an approved or withdrawn result hides
                    // buttons that an earlier pending result had shown.
                    if (model.getStatus() == 2) {
                        titleSatus.setText("您的申请已通过");
                        repealButton.setVisibility(View.GONE);
                        updataButton.setVisibility(View.GONE);
                    } else if (model.getStatus() == 0) {
                        titleSatus.setText("您的申请已撤回");
                        repealButton.setVisibility(View.GONE);
                        updataButton.setVisibility(View.GONE);
                    } else {
                        if (model.getAuditStatus() != null) {
                            if (model.getAuditStatus() == 1) {
                                titleSatus.setText("您的申请等待审核");
                                repealButton.setVisibility(View.VISIBLE);
                                updataButton.setVisibility(View.VISIBLE);
                            } else if (model.getAuditStatus() == 3) {
                                titleSatus.setText("您的申请已驳回");
                                repealButton.setVisibility(View.VISIBLE);
                                updataButton.setVisibility(View.VISIBLE);
                            } else {
                                titleSatus.setText("您的申请已通过");
                                repealButton.setVisibility(View.GONE);
                                updataButton.setVisibility(View.GONE);
                            }
                        } else {
                            // A null audit status clears the title but leaves the buttons as the
                            // previous result set them.
                            titleSatus.setText("");
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }

                // A failed refresh keeps the previously loaded record and views.
                @Override
                public void onFailure(Request request, Exception e) {

                }

            });
        } else {
            // Refresh for shop-order mode, keyed by refundShopId like its first load.
            ShoppingClient.getService(ShoppingServcie.class).afterSaleOrderIdQurey(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, refundShopId, new AfterSaleIdQueryCallBack<AfterSaleIdQueryModel>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(Response response, AfterSaleIdQueryModel model) {
                    // Updates the record used by the consult, edit and cancel handlers.
                    afterModel = model;
                    refundCauseTextView.setText(model.getRemark());
                    refundPriceTextview.setText("¥" + (Double.valueOf(model.getAmount()) / 100));
                    refundCreateTimeTextView.setText(stampToDate(Long.parseLong(model.getCreateTime())));
                    refundNumberTextView.setText(model.getId());
                    mImageDatas = new ArrayList<>();
                    if (!TextUtils.isEmpty(afterModel.getImages())) {
                        String[] imageNames = afterModel.getImages().split(",");
                        for (int i = 0; i < imageNames.length; i++) {
                            ImageModel imageModel = new ImageModel(ImageType.IMAGE, imageNames[i]);
                            mImageDatas.add(imageModel);
                        }
                    }
                    // Unlike the first-load callbacks, the adapter is reset even with no images,
                    // so a refreshed record without images clears the grid.
                    mAdapter.setNewData(mImageDatas);


                    // Status 2 or 0 hides both buttons before the audit status is looked at.
                    if (model.getStatus() == 2) {
                        titleSatus.setText("您的申请已通过");
                        repealButton.setVisibility(View.GONE);
                        updataButton.setVisibility(View.GONE);
                    } else if (model.getStatus() == 0) {
                        titleSatus.setText("您的申请已撤回");
                        repealButton.setVisibility(View.GONE);
                        updataButton.setVisibility(View.GONE);
                    } else {
                        if (model.getAuditStatus() != null) {
                            if (model.getAuditStatus() == 1) {
                                // Pending requests can still be cancelled or edited, so both
                                // buttons are shown.
                                titleSatus.setText("您的申请等待审核");
                                repealButton.setVisibility(View.VISIBLE);
                                updataButton.setVisibility(View.VISIBLE);
                            } else if (model.getAuditStatus() == 3) {
                                titleSatus.setText("您的申请已驳回");
                                repealButton.setVisibility(View.VISIBLE);
                                updataButton.setVisibility(View.VISIBLE);
                            } else {
                                titleSatus.setText("您的申请已通过");
                                repealButton.setVisibility(View.GONE);
                                updataButton.setVisibility(View.GONE);
                            }
                        } else {
                            titleSatus.setText("");
                        }
                    }
                }

                // Errors here are ignored, and the screen keeps the data from the last successful
                // load.
                @Override
                public void onError(Response response, int code, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

            });
        }
    }
}
