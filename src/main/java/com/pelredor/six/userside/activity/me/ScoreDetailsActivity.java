/*
 * Shows one score record passed in the launching Intent under "scoreData": its amount,
 * description, creation time and where the points came from. initDatas reads the record into
 * mData, and initViews fills the views from it. For order-type records, a button asks the shopping
 * service for the order using the record's enlarge field. It opens ShopOrderDetailsActivity only
 * if the response carries an app id; otherwise, or when the request fails, it shows a toast.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShopOrderDetailsActivity;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ShopOrderDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.ShopOrderDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.param.ShopOrderDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.model.ScoreListModel;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 积分明细详情
 */

public class ScoreDetailsActivity extends BaseActivity {

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.score_num)
    TextView scoreNum;
    @BindView(R.id.score_source)
    TextView scoreSource;
    @BindView(R.id.arrival_time)
    TextView arrivalTime;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.text_label2)
    TextView textLabel2;
    @BindView(R.id.text_label3)
    TextView textLabel3;
    @BindView(R.id.text_label4)
    TextView textLabel4;
    @BindView(R.id.looks_orders_btn)
    TextView looksOrdersBtn;
    @BindView(R.id.score_intro)
    TextView scoreIntro;
    /**
     * Null when the Intent has no "scoreData" extra, and in that case initViews leaves every view
     * unchanged.
     */
    ScoreListModel.RecordsBean mData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initDatas() {
        initToolBar("积分详情", true);
        // The extra must be a serialized ScoreListModel.RecordsBean; an object of any other type
        // fails this cast with ClassCastException.
        mData = (ScoreListModel.RecordsBean) getIntent().getSerializableExtra("scoreData");
    }

    @Override
    protected void initViews() {
        if (mData != null){
            // A null or empty type skips the source text and the button setup, but the amount,
            // description and time below are still shown.
            if (!TextUtils.isEmpty(mData.getScoreType())){
                // Matching is exact and case-sensitive. A type other than these three leaves
                // scoreSource and the button as the layout defines them.
                if (mData.getScoreType().equals("order")){
                    scoreSource.setText("购买商品获得积分");
                    // The order behind the entry can be opened from here.
                    looksOrdersBtn.setVisibility(View.VISIBLE);
                    looksOrdersBtn.setOnClickListener(v -> {
                        ShopOrderDetailsParam param = new ShopOrderDetailsParam();
                        // The record's enlarge field is used as the order id, both for this lookup
                        // and in the Intent opened on success.
                        param.setId(mData.getEnlargeField());
                        ShoppingClient.getService(ShoppingServcie.class).getShopOrderDetails(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param ,  new ShopOrderDetailsCallBack<ShopOrderDetailsModel>() {

                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onSuccess(Response response, ShopOrderDetailsModel shopOrderDetailsModel) {
                                if (shopOrderDetailsModel != null){
                                    // A non-null app id marks the order as existing; a null model
                                    // and a missing id show the same not-found toast.
                                    if (shopOrderDetailsModel.getAppId() != null){
                                        Intent  intent = new Intent(ScoreDetailsActivity.this, ShopOrderDetailsActivity.class);
                                        intent.putExtra("id", mData.getEnlargeField());
                                        startActivity(intent);
                                    }else {
                                        Toast.makeText(ScoreDetailsActivity.this, "订单不存在", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(ScoreDetailsActivity.this, "订单不存在", Toast.LENGTH_SHORT).show();
                                }
                            }
                            @Override
                            public void onFailure(Request request, Exception exception) {
                                // onFailure receives the request and an exception, while onError
                                // receives the response and an error code, and each shows its own
                                // message.
                                Toast.makeText(ScoreDetailsActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception exception) {
                                Toast.makeText(ScoreDetailsActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    });

                }else if (mData.getScoreType().equals("mission")){
                    scoreSource.setText("完成任务获得积分");
                    // INVISIBLE hides the button but keeps its space in the layout.
                    looksOrdersBtn.setVisibility(View.INVISIBLE);
                }else if (mData.getScoreType().equals("mission_plan")){
                    scoreSource.setText("完成任务方案获得积分");
                    looksOrdersBtn.setVisibility(View.INVISIBLE);
                }
            }
            // The same amount is written to both scoreNum and score.
            scoreNum.setText(String.valueOf(mData.getAmount()));
            scoreIntro.setText(mData.getHandleText());
            arrivalTime.setText(mData.getCreateTime());
            score.setText(String.valueOf(mData.getAmount()));
        }

    }
}
