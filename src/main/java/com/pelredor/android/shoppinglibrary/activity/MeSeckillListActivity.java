/*
 * Lists the flash-sale items the user has set reminders for and lets the user open or toggle each
 * one. initViews shows a loading dialog, then asks remindList for the reminder list. An empty
 * result shows the emojiRelat placeholder and chains a recommendList request, whose items fill the
 * same adapter instead. Every success, error and failure callback of both requests dismisses the
 * dialog. Child clicks on a row either open ShoppingDetailsActivity or send a remind request that
 * flips the row's remindState locally on success.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.MeSeckillShoppingRefreshlayoutAdapter;
import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.RecommendSeckillListBack;
import com.pelredor.android.shoppingokhttplibrary.callback.RemindSeckillListBack;
import com.pelredor.android.shoppingokhttplibrary.callback.RemindSeckillListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.RemindSeckillListModel;
import com.pelredor.android.shoppingokhttplibrary.param.RecommendSeckillListParam;
import com.pelredor.android.shoppingokhttplibrary.param.RemindSeckillListParam;
import com.pelredor.android.shoppingokhttplibrary.param.RemindSeckillParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MeSeckillListActivity extends AppCompatActivity {

    /**
     * Holds either the reminder list or, when that is empty, the recommended list; the click
     * handler indexes into whichever is loaded.
     */
    MeSeckillShoppingRefreshlayoutAdapter meSeckillShoppingRefreshlayoutAdapter;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_me_seckill);
        initViews();
        initDatas();
    }


    private void initViews() {
        // Shown before the requests are sent and dismissed in their callbacks.
        loadingDialog=new LoadingDialog(this,R.style.CustomDialog);
        loadingDialog.show();
        RecyclerView mSeckillRecyclerView = (RecyclerView) findViewById(R.id.mSeckillRecyclerView);
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Captured by the callback; made visible only when the reminder list comes back empty.
        RelativeLayout emojiRelat=(RelativeLayout)findViewById(R.id.emojiRelat);
        meSeckillShoppingRefreshlayoutAdapter=new MeSeckillShoppingRefreshlayoutAdapter();
        mSeckillRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSeckillRecyclerView.setAdapter(meSeckillShoppingRefreshlayoutAdapter);
        ShoppingClient.getService(ShoppingServcie.class).remindList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new RemindSeckillListParam(), new RemindSeckillListCallBack<List<RemindSeckillListModel>>() {
            @Override
            public void onSuccess(Response response,List<RemindSeckillListModel> goodsList) {
                // size()<1 means no reminders: for example zero items shows the placeholder and
                // loads recommendations, while one or more hides it. The placeholder stays visible
                // while recommended items are listed under it.
                if (goodsList.size()<1){
                    emojiRelat.setVisibility(View.VISIBLE);
                    // Recommended items share the RemindSeckillListModel type, so they go into the
                    // same adapter and the same click handling.
                    ShoppingClient.getService(ShoppingServcie.class).recommendList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new RecommendSeckillListParam(), new RecommendSeckillListBack<List<RemindSeckillListModel>>() {
                        @Override
                        public void onSuccess(Response response, List<RemindSeckillListModel> goodsList) {
                            meSeckillShoppingRefreshlayoutAdapter.setNewData(goodsList);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onRequestBefore() {

                        }
                    });
                }else{
                    // The reminder list is non-empty, so it is shown directly and no second
                    // request is made.
                    loadingDialog.dismiss();
                    emojiRelat.setVisibility(View.GONE);
                    meSeckillShoppingRefreshlayoutAdapter.setNewData(goodsList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onRequestBefore() {

            }
        });
        // Position i indexes the adapter's current data, so it refers to either the reminder list
        // or the recommended list.
        meSeckillShoppingRefreshlayoutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The details button always opens the item. Any other child view opens it only
                // when buyState is true, and otherwise toggles the reminder.
                if (view.getId()==R.id.shopping_in_details){
                    // Details are identified by the row's msGoodsId, msMerchantId and skuId,
                    // passed as commodityId, shopId and skuId.
                    Intent intent=new Intent(MeSeckillListActivity.this,ShoppingDetailsActivity.class);
                    intent.putExtra("commodityId",meSeckillShoppingRefreshlayoutAdapter.getData().get(i).getMsGoodsId());
                    intent.putExtra("shopId",meSeckillShoppingRefreshlayoutAdapter.getData().get(i).getMsMerchantId());
                    intent.putExtra("skuId",meSeckillShoppingRefreshlayoutAdapter.getData().get(i).getSkuId());
                    startActivity(intent);
                }else{
                    if (meSeckillShoppingRefreshlayoutAdapter.getData().get(i).isBuyState()){
                        Intent intent=new Intent(MeSeckillListActivity.this,ShoppingDetailsActivity.class);
                        intent.putExtra("commodityId",meSeckillShoppingRefreshlayoutAdapter.getData().get(i).getMsGoodsId());
                        intent.putExtra("shopId",meSeckillShoppingRefreshlayoutAdapter.getData().get(i).getMsMerchantId());
                        intent.putExtra("skuId",meSeckillShoppingRefreshlayoutAdapter.getData().get(i).getSkuId());
                        startActivity(intent);
                    }else{

                        // The request carries the row's goods id, sku id and flash-sale id
                        // (getId); userId is sent empty.
                        RemindSeckillParam param = new RemindSeckillParam();
                        param.setGoodsId(meSeckillShoppingRefreshlayoutAdapter.getData().get(i).getMsGoodsId());
                        param.setSkuId(meSeckillShoppingRefreshlayoutAdapter.getData().get(i).getSkuId());
                        param.setMsId(meSeckillShoppingRefreshlayoutAdapter.getData().get(i).getId());
                        param.setUserId("");
                        ShoppingClient.getService(ShoppingServcie.class).remind(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new RemindSeckillListBack<GetCouponsModel>() {
                            @Override
                            public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                // The row's remindState is inverted locally instead of reloading
                                // the list, and the whole list is redrawn. Error and failure leave
                                // the row unchanged.
                                meSeckillShoppingRefreshlayoutAdapter.getData().get(i).setRemindState(!meSeckillShoppingRefreshlayoutAdapter.getData().get(i).isRemindState());
                                meSeckillShoppingRefreshlayoutAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {

                            }

                            @Override
                            public void onRequestBefore() {

                            }
                        });
                    }
                }
            }
        });
    }

    private void initDatas() {

    }


}
