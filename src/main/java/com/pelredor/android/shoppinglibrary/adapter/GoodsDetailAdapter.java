/*
 * Binds a product detail page shown as one list whose rows are chosen by item type. The
 * constructor maps types 0 to 10 to layouts, and convert switches on each row's type to fill the
 * banner, flash-sale price, title, coupon and activity, spec, stylist pager, review and shop rows.
 * Several rows start ShoppingClient requests when they are bound and fill their views later in the
 * callbacks. Rows share state through fields: the banner row stores the selected SKU's pictures
 * for the review row, the discount row stores coupon and activity lists for its dialog, and the
 * price row drives a countdown. skuId picks which SKU every row describes.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.GlideImageLoader;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.TimeTools;
import com.pelredor.android.shoppinglibrary.activity.ActivityActivity;
import com.pelredor.android.shoppinglibrary.activity.DiscountDialogActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.fragment.fragmentdetails.StlylistViewpageFragment;
import com.pelredor.android.shoppinglibrary.view.CommonDialog;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppinglibrary.view.RoundImageView;
import com.pelredor.android.shoppinglibrary.view.SawtoothRelativeLayout;
import com.pelredor.android.shoppinglibrary.view.starrating.StarBar;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.CommodityDetailCouponsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CommoditySkusSearchCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DoFollowCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.QueryBySkuIdCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ScoreLoadCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShopMessageCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.SkuActivityCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.SkuQueryminNumCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommentShopModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsSeckillModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommodityDetailCouponsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditySkusSearchModel;
import com.pelredor.android.shoppingokhttplibrary.model.MerchantListModel;
import com.pelredor.android.shoppingokhttplibrary.model.QueryBySkuIdModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShopMessageModel;
import com.pelredor.android.shoppingokhttplibrary.model.SkuActivityModel;
import com.pelredor.android.shoppingokhttplibrary.model.UiModel;
import com.pelredor.android.shoppingokhttplibrary.param.CommodityDetailCouponsListParam;
import com.pelredor.android.shoppingokhttplibrary.param.CommoditySkusSearchParam;
import com.pelredor.android.shoppingokhttplibrary.param.DoFollowParam;
import com.pelredor.android.shoppingokhttplibrary.param.QueryBySkuIdParam;
import com.pelredor.android.shoppingokhttplibrary.param.ScoreLoadParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShopMessageParam;
import com.pelredor.android.shoppingokhttplibrary.param.SkuActivityParam;
import com.pelredor.android.shoppingokhttplibrary.param.SkuQueryminNumParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品详情
 *
 */
public class GoodsDetailAdapter extends BaseMultiItemQuickAdapter<UiModel, BaseViewHolder> {

    /**
     * Picture URLs of the selected SKU. The banner row refills it and the review row later reads
     * it, so the review thumbnails show only if the banner row was bound before the review request
     * returns. It is cleared before each refill, so pictures from an earlier SKU never pile up
     * here.
     */
    private ArrayList<String> imageUrlsStr = new ArrayList<>();
    /**
     * Static, so every adapter instance shares it, and each new adapter replaces the value for all
     * of them. Dialogs, the login callback and the fragment manager in case 7 use detailsActivity.
     */
    public static AppCompatActivity shoppingDetailsActivity;
    /**
     * Held per instance, unlike the static field above. Each adapter therefore keeps its own
     * activity even after a newer adapter replaces the static value.
     */
    private AppCompatActivity detailsActivity;
    /**
     * Index of the dot currently drawn wide in the stylist row. Every bind resets it to 0 to match
     * the fresh dot list, and onPageSelected moves it to the page just selected.
     */
    int topPosition = 0;
    /**
     * Guards the one-time creation of mHandler and runnable. After the first flash-sale bind sets
     * it, later binds reuse the same runnable, so removeCallbacks can find and cancel a tick that
     * is already pending.
     */
    boolean curType = false;
    /**
     * Remaining flash-sale time in milliseconds. It is set to the sale end time minus the current
     * time, and each tick of runnable lowers it by 1000 until it is no longer positive.
     */
    private long curTime = 0;
    /**
     * Last coupon list returned for the discount row. It stays null until that request succeeds,
     * and both click handlers pass it to DiscountDialogActivity together with skuAModels.
     */
    List<CommodityDetailCouponsListModel> couponsListModels;
    /**
     * Last activity list returned for the discount row. The coupon and activity requests finish in
     * no fixed order, so when a click opens the dialog this may still be null while
     * couponsListModels is already set, or the other way round.
     */
    List<SkuActivityModel> skuAModels;
    ShopMessageModel shopModel;
    /**
     * Countdown tick posted through mHandler. It is created on the first bind of a flash-sale row
     * and never replaced, so every later bind reposts this same instance.
     */
    Runnable runnable;
    /**
     * Created with the no-argument constructor while binding, so it posts to the looper of the
     * thread that binds rows, and the ticks run on that same thread.
     */
    Handler mHandler;
    /**
     * Commodity id, sent with most requests. The flash-sale lookup and the follow request parse it
     * with Long.valueOf, so it must hold a decimal number there, or those calls throw
     * NumberFormatException.
     */
    String commodityId;
    /**
     * Shop whose details the shop row loads. It is also sent with the coupon query and passed to
     * the merchant button callback.
     */
    String shopId;
    /**
     * Whether the commodity is followed. It picks the icon glyph on bind and flips only after a
     * follow request succeeds, so after an error it still matches the last confirmed state.
     */
    boolean isFollow;
    /**
     * Selected SKU id. The banner, price and spec rows compare it with the ids in getSkus(). When
     * it is null the banner and spec rows skip that matching.
     */
    String skuId;

    /**
     * Stores the ids and the activity, then registers one layout for each item type from 0 to 10.
     * A row appears only for types that the data list contains, and convert has no case for types
     * 6 and 8, so those rows show their layouts as inflated.
     */
    public GoodsDetailAdapter(List<UiModel> data, AppCompatActivity activity, String shopId, String commodityId, String skuId) {
        super(data);
        this.commodityId=commodityId;
        this.shopId =shopId;
        shoppingDetailsActivity=activity;
        this.detailsActivity = activity;
        this.skuId = skuId;
        addItemType(0, R.layout.fragment_shopping_details_banner);
        addItemType(1, R.layout.fragment_shopping_details_seckill);
        addItemType(2, R.layout.fragment_shopping_details_name);
        addItemType(3, R.layout.fragment_shopping_details_discount);
        addItemType(4, R.layout.fragment_shopping_details_activity);
        addItemType(5, R.layout.fragment_shopping_details_specification);
        addItemType(6, R.layout.fragment_shopping_details_address);
        addItemType(7, R.layout.fragment_shopping_details_stylist);
        addItemType(8, R.layout.fragment_shopping_details_case);
        addItemType(9, R.layout.fragment_shopping_details_evaluate);
        addItemType(10, R.layout.fragment_shopping_details_shop);
    }

    /**
     * Reports the follow flag as last set here or by a successful follow request.
     */
    public boolean getFollow(){
        return  isFollow;
    }

    /**
     * Only assigns the flag. The icon changes on the next bind of the title row, so callers must
     * refresh that row to see it.
     */
    public void  setFollow(boolean isFollow){
        this.isFollow = isFollow;
    }

    public String getSkuId(){
        return  skuId;
    }

    /**
     * Only assigns the id. Banner, price, spec, coupon and activity content for the new SKU
     * appears after the affected rows are bound again, so callers must refresh them.
     */
    public void setSkuId(String skuId){
        this.skuId = skuId;
    }

    /**
     * Called by the base adapter each time a row is bound. It dispatches on the item type. Rows
     * that start requests send them again on every bind, and each callback writes into the holder
     * and views it captured at the time of that bind.
     */
    @Override
    protected void convert( BaseViewHolder helper, UiModel uiModel) {
        // May be null. Most cases check it before use, and the type 4, 7, 9 and 10 cases do not
        // read it at all.
        CommoditiesDetailsModel commoditiesDetailsModel =uiModel.getCommoditiesDetailsModel();
        switch (uiModel.getItemType()) {
            case 0:
                // Banner row. Every SKU whose id equals skuId is handled, so if ids repeat, the
                // last match decides the pictures and the colour. If no SKU matches, the banner
                // and the layout colour are left unchanged.
                SawtoothRelativeLayout sawtoothRelativeLayout = helper.getView(R.id.sawtoothRelativeLayout);
                if(commoditiesDetailsModel!=null){
                    if(!TextUtils.isEmpty(commoditiesDetailsModel.getAlbumPics())){
                    }
                    if(commoditiesDetailsModel.getSkus()!=null&&skuId!=null){
                        for (int i=0;i<commoditiesDetailsModel.getSkus().size();i++){
                            if(skuId.equals(commoditiesDetailsModel.getSkus().get(i).getId())){
                                //轮播图适配赋值
                                if(!TextUtils.isEmpty(commoditiesDetailsModel.getSkus().get(i).getImages())){
                                    // String.split drops trailing empty pieces, so "a,b," gives
                                    // two entries. An empty middle piece, as in "a,,b", stays as
                                    // an empty URL.
                                    String[] fitImages = commoditiesDetailsModel.getSkus().get(i).getImages().split(",");
                                    // The banner starts with style 0, a 5000 ms delay between
                                    // pages and the Glide loader. With "a,b" it shows two pages
                                    // that change every five seconds.
                                    imageUrlsStr.clear();
                                    for(int k=0;k<fitImages.length;k++){
                                        imageUrlsStr.add(fitImages[k]);
                                    }
                                    ((Banner) helper.getView(R.id.banner)).setImages(imageUrlsStr)
                                            .setBannerStyle(0)
                                            .setDelayTime(5000)
                                            .setImageLoader(new GlideImageLoader())
                                            .start();
                                }
                                // The sawtooth uses the accent #F65A41 only when the SKU has a
                                // seckill, its msBuyState is 1 and msGoodsNowCount is above 0. For
                                // example, state 1 with a count of 0 gives white, as does any
                                // state other than 1 or a missing seckill.
                                if( commoditiesDetailsModel.getSkus().get(i).getSeckill()!=null) {
                                    if (commoditiesDetailsModel.getSkus().get(i).getSeckill().getMsBuyState() == 1) {
                                        if (commoditiesDetailsModel.getSkus().get(i).getSeckill().getMsGoodsNowCount() > 0) {
                                            sawtoothRelativeLayout.setColor(Color.parseColor("#F65A41"));
                                        } else {
                                            sawtoothRelativeLayout.setColor(Color.parseColor("#FFFFFF"));
                                        }
                                    } else {
                                        sawtoothRelativeLayout.setColor(Color.parseColor("#FFFFFF"));
                                    }
                                } else {
                                    sawtoothRelativeLayout.setColor(Color.parseColor("#FFFFFF"));
                                }
                            }
                        }
                    }
                }
                break;
            // Flash-sale and price row. It first shows the SKU's market and sale prices and
            // strikes through the old price, keeping the paint's other flags by OR-ing them. It
            // then asks the server for a minimum number, which decides between points pricing and
            // the seckill countdown, and also sends an activity query.
            case 1: {
                TextView mTvDay1 = helper.getView(R.id.relat);
                TextView seckillOldMoney = helper.getView(R.id.seckillOldMoney);
                TextView seckillMoney = helper.getView(R.id.seckillMoney);
                TextView seckillType = helper.getView(R.id.seckillType);
                RelativeLayout seckillRelativeBg = helper.getView(R.id.seckillRelativeBg);
                RelativeLayout seckillRelativeLayout = helper.getView(R.id.seckillRelativeLayout);
                //设置中间线
                seckillOldMoney.getPaint().setFlags(seckillOldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if(commoditiesDetailsModel!=null){
                    for (int i=0;i<commoditiesDetailsModel.getSkus().size();i++){
                        if(skuId.equals(commoditiesDetailsModel.getSkus().get(i).getId())){
                            // Both prices are divided by 100 before concatenation. The market
                            // price gets a suffix, and the sale price gets a leading ¥ sign.
                            seckillOldMoney.setText(commoditiesDetailsModel.getSkus().get(i).getMarketPrice()/100+"起");
                            seckillMoney.setText("¥"+commoditiesDetailsModel.getSkus().get(i).getSalePrice()/100);
                        }
                    }
                }
                // The runnable keeps the TextView of the bind that created it, and later binds
                // reuse that runnable. Every tick therefore writes into that first view.
                if(!curType){
                    curType = true;
                    mHandler = new Handler();
                    // Each tick formats curTime with TimeTools.getCountTimeByLong and writes it to
                    // the captured view.
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Each tick subtracts one second before formatting, so the first value
                            // shown is one second below the value computed at post time. It
                            // reposts only while the remainder is still positive and the screen
                            // is neither finishing nor destroyed. For example,
                            // curTime 2500 becomes 1500 and reposts, then 500 and reposts, then
                            // -500, which is formatted and stops.
                            curTime = curTime - 1000;
                            String curTimeDate = TimeTools.getCountTimeByLong(curTime);
                            mTvDay1.setText(curTimeDate);
                            if(curTime>0&&ContextUtils.isValidContextForGlide(mContext)){
                                mHandler.postDelayed(this, 1000);
                            }
                        }
                    };
                }
                // skuId is set only when it is non-null. commodityId is always set.
                SkuQueryminNumParam skuQueryminNumParam =new SkuQueryminNumParam();
                if(skuId!=null){
                    skuQueryminNumParam.setSkuId(skuId);
                }
                skuQueryminNumParam.setCommodityId(commodityId);
                ShoppingClient.getService(ShoppingServcie.class).skuQueryminNum(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, "",skuQueryminNumParam, new SkuQueryminNumCallBack<Integer>() {

                    // A result above 0 selects the points path, which makes a second query. A
                    // result of 0 or less goes straight to the ordinary price and seckill path in
                    // the else branch.
                    @Override
                    public void onSuccess(Response response, Integer skuQueryminNumModel) {
                        boolean isIntegralType = skuQueryminNumModel > 0 ? true : false;
                        if(isIntegralType){
                            // Parses both ids with Long.valueOf, so commodityId and skuId must
                            // both be numeric and non-null when this runs.
                            ShoppingClient.getService(ShoppingServcie.class).queryBySkuId(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,"", new QueryBySkuIdParam(Long.valueOf(commodityId),Long.valueOf(skuId)), new QueryBySkuIdCallBack<QueryBySkuIdModel>() {
                                @Override
                                public void onSuccess(Response response, QueryBySkuIdModel skuIntegralModel) {
                                    // Points pricing applies only when the response and its
                                    // integral value are both non-null. Otherwise the method falls
                                    // back to the same price and seckill logic as the outer else
                                    // branch.
                                    boolean integralType = skuIntegralModel!=null&&skuIntegralModel.getIntegral()!=null?true:false;
                                    // In points mode the old price is hidden, the new price shows
                                    // the points value with its suffix in the accent colour on a
                                    // white background, and the countdown block is hidden. No
                                    // countdown is started here.
                                    if(integralType){
                                        seckillOldMoney.setVisibility(View.GONE);
                                        seckillMoney.setText(skuIntegralModel.getIntegral()+"积分");
                                        seckillOldMoney.setTextColor(Color.parseColor("#F65A41"));
                                        seckillMoney.setTextColor(Color.parseColor("#F65A41"));
                                        seckillRelativeBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                        seckillRelativeLayout.setVisibility(View.GONE);
                                    } else {
                                        // Resets the row to the SKU prices, accent text and white
                                        // background with the countdown hidden, then lets a
                                        // matching seckill override that. The block repeats the
                                        // outer else branch, so any change must be made in both
                                        // places.
                                        if(commoditiesDetailsModel!=null){
                                            for (int i=0;i<commoditiesDetailsModel.getSkus().size();i++){
                                                if(skuId.equals(commoditiesDetailsModel.getSkus().get(i).getId())){
                                                    seckillOldMoney.setText(commoditiesDetailsModel.getSkus().get(i).getMarketPrice()/100+"起");
                                                    seckillMoney.setText("¥"+commoditiesDetailsModel.getSkus().get(i).getSalePrice()/100);
                                                }
                                            }
                                        }
                                        seckillOldMoney.setTextColor(Color.parseColor("#F65A41"));
                                        seckillMoney.setTextColor(Color.parseColor("#F65A41"));
                                        seckillRelativeBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                        seckillRelativeLayout.setVisibility(View.GONE);
                                        // Scans the commodity's seckill list for entries whose
                                        // skuId equals the selected one. Only an entry with
                                        // msGoodsNowCount above 0 switches the row to white text
                                        // on the accent background and starts the countdown.
                                        if(commoditiesDetailsModel!=null&&commoditiesDetailsModel.getSeckill()!=null&&skuId!=null){
                                            for (int i=0;i<commoditiesDetailsModel.getSeckill().size();i++){
                                                if(skuId.equals(commoditiesDetailsModel.getSeckill().get(i).getSkuId())){
                                                    if(commoditiesDetailsModel.getSeckill().get(i)!=null){
                                                        CommoditiesDetailsSeckillModel seckillModel = commoditiesDetailsModel.getSeckill().get(i);
                                                        if(seckillModel!=null){
                                                            if( seckillModel.getMsGoodsNowCount()>0){
                                                                long mSecondDate = seckillModel.getMsEndTime();
                                                                seckillOldMoney.setTextColor(Color.parseColor("#FFFFFF"));
                                                                seckillMoney.setTextColor(Color.parseColor("#FFFFFF"));
                                                                seckillRelativeBg.setBackgroundColor(Color.parseColor("#F65A41"));
                                                                seckillType.setText("抢购中");
                                                                long mBhourTime = System.currentTimeMillis();
                                                                // Remaining time as sale end minus now. With an end
                                                                // one hour ahead, curTime becomes 3,600,000 ms.
                                                                curTime = mSecondDate-mBhourTime;
                                                                // Cancels any pending tick before posting a new one.
                                                                // Without this, each rebind would add another chain
                                                                // of ticks and the countdown would drop by several
                                                                // seconds per second.
                                                                mHandler.removeCallbacks(runnable);
                                                                mHandler.postDelayed(runnable, 1000);
                                                                seckillRelativeLayout.setVisibility(View.VISIBLE);
                                                                // Seckill prices, divided by 100, replace the SKU
                                                                // prices set just above.
                                                                seckillOldMoney.setText(seckillModel.getMsPrice()/100+"起");
                                                                seckillMoney.setText("¥"+seckillModel.getMsSeckillPrice()/100);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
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
                        } else {
                            // Used when the minimum number is 0 or less. It shows the SKU prices
                            // with the default colours and a hidden countdown, then applies a
                            // matching seckill with stock as in the points-query fallback.
                            if(commoditiesDetailsModel!=null){
                                for (int i=0;i<commoditiesDetailsModel.getSkus().size();i++){
                                    if(skuId.equals(commoditiesDetailsModel.getSkus().get(i).getId())){
                                        seckillOldMoney.setText(commoditiesDetailsModel.getSkus().get(i).getMarketPrice()/100+"起");
                                        seckillMoney.setText("¥"+commoditiesDetailsModel.getSkus().get(i).getSalePrice()/100);
                                    }
                                }
                            }
                            seckillOldMoney.setTextColor(Color.parseColor("#F65A41"));
                            seckillMoney.setTextColor(Color.parseColor("#F65A41"));
                            seckillRelativeBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            seckillRelativeLayout.setVisibility(View.GONE);
                            if(commoditiesDetailsModel!=null&&commoditiesDetailsModel.getSeckill()!=null&&skuId!=null){
                                for (int i=0;i<commoditiesDetailsModel.getSeckill().size();i++){
                                    if(skuId.equals(commoditiesDetailsModel.getSeckill().get(i).getSkuId())){
                                        if(commoditiesDetailsModel.getSeckill().get(i)!=null){
                                            CommoditiesDetailsSeckillModel seckillModel = commoditiesDetailsModel.getSeckill().get(i);
                                            if(seckillModel!=null){
                                                if( seckillModel.getMsGoodsNowCount()>0){
                                                    long mSecondDate = seckillModel.getMsEndTime();
                                                    seckillOldMoney.setTextColor(Color.parseColor("#FFFFFF"));
                                                    seckillMoney.setTextColor(Color.parseColor("#FFFFFF"));
                                                    seckillRelativeBg.setBackgroundColor(Color.parseColor("#F65A41"));
                                                    seckillType.setText("抢购中");
                                                    long mBhourTime = System.currentTimeMillis();
                                                    curTime = mSecondDate-mBhourTime;
                                                    // Same cancel-then-post step as in the points
                                                    // fallback, so only one tick chain runs however many
                                                    // times the row is rebound.
                                                    mHandler.removeCallbacks(runnable);
                                                    mHandler.postDelayed(runnable, 1000);
                                                    seckillRelativeLayout.setVisibility(View.VISIBLE);
                                                    seckillOldMoney.setText(seckillModel.getMsPrice()/100+"起");
                                                    seckillMoney.setText("¥"+seckillModel.getMsSeckillPrice()/100);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Errors and failures change nothing, so the row keeps the prices set before
                    // the request.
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
                // The SKU id is set only when skuId matches an id in getSkus(), so an unknown
                // skuId leaves it unset and only the commodity id is sent.
                SkuActivityParam skuAParam = new SkuActivityParam();
                skuAParam.setCommodityId(commodityId);
                if(skuId!=null){
                    for(int i=0;i<commoditiesDetailsModel.getSkus().size();i++){
                        if(skuId.equals(commoditiesDetailsModel.getSkus().get(i).getId())){
                            skuAParam.setCommoditySkuId(commoditiesDetailsModel.getSkus().get(i).getId());
                        }
                    }
                }
                ShoppingClient.getService(ShoppingServcie.class).skuactivity(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, skuAParam, new SkuActivityCallBack<List<SkuActivityModel>>() {
                    @Override
                    public void onSuccess(Response response, List<SkuActivityModel> skuAModel) {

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
                break;
            }
            // Title row. It sets the title, the free-shipping line, the introduction, the follow
            // icon and the weighing hint, then wires the follow click.
            case 2:
                if (commoditiesDetailsModel != null) {
                    /** 店鋪名称 */
                    if(commoditiesDetailsModel.getBrandName()!=null) {
                        // The brand is shown in brackets before the title only when the brand name
                        // is non-null and isTitleBrandStatus is true. With brand "B" and title "T"
                        // the text is "[B]T". Otherwise it is just "T".
                        if (commoditiesDetailsModel.isTitleBrandStatus()) {
                            helper.setText(R.id.shopName, "["+commoditiesDetailsModel.getBrandName()+"]"+commoditiesDetailsModel.getTitle());
                        } else {
                            helper.setText(R.id.shopName, commoditiesDetailsModel.getTitle());
                        }
                    } else {
                        helper.setText(R.id.shopName,commoditiesDetailsModel.getTitle());
                    }
                   // The free-shipping line shows only for the freight template id "0", with the
                   // freight distance followed by a suffix. A null id or any other id hides it.
                   if(commoditiesDetailsModel.getFreightTemplateId()!=null){
                       if(commoditiesDetailsModel.getFreightTemplateId().equals("0")){
                           helper.getView(R.id.exemptionLinearLayout).setVisibility(View.VISIBLE);
                           helper.setText(R.id.exemption_loction, uiModel.getCommoditiesDetailsModel().getFreightDistance()+"公里之内包邮");
                       } else {
                           helper.getView(R.id.exemptionLinearLayout).setVisibility(View.GONE);
                       }
                   } else {
                       helper.getView(R.id.exemptionLinearLayout).setVisibility(View.GONE);
                   }
                    /** 简介 */
                    if (!TextUtils.isEmpty(commoditiesDetailsModel.getIntroduction())) {
                        // Set only when non-empty. An empty introduction leaves whatever text the
                        // view already held.
                        helper.setText(R.id.shopContent, commoditiesDetailsModel.getIntroduction());
                    }
                    // The glyph follows isFollow at bind time: the filled string when followed,
                    // the outline string when not.
                    IconFontTextview followIcon = helper.getView(R.id.followIcon);
                    if(isFollow){
                        followIcon.setText(R.string.like_fille668);
                    } else {
                        followIcon.setText(R.string.likee669);
                    }

                    // A value of 0 hides both the weighing label and its info icon. Any other
                    // value shows both and makes the icon open a single-button dialog with only a
                    // title set, which either button dismisses.
                    if (uiModel.getCommoditiesDetailsModel().getIsWeightGoods() == 0) {
                        helper.getView(R.id.isWeigh).setVisibility(View.GONE);
                        helper.getView(R.id.issueImageview).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.isWeigh).setVisibility(View.VISIBLE);
                        helper.getView(R.id.issueImageview).setVisibility(View.VISIBLE);
                        helper.getView(R.id.issueImageview).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final CommonDialog dialog = new CommonDialog(detailsActivity);
                                dialog.setTitle("称重规则")
                                        .setSingle(true)
                                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                            @Override
                                            public void onPositiveClick() {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onNegtiveClick() {
                                                dialog.dismiss();
                                            }

                                        }).show();
                            }
                        });
                    }
                    // Without a token, only the login callback runs and no request is sent. With a
                    // token, one request with classify type 3, the commodity id, the cover image
                    // and the title is sent for both following and unfollowing, and the local
                    // state flips only on success.
                    followIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(ShoppingUIApp.token)) {
                                ShoppingUIApp.loginCallBack.loginCallBack(detailsActivity);
                            } else {
                                DoFollowParam doFollowParam = new DoFollowParam();
                                doFollowParam.setClassifyType(3);
                                doFollowParam.setOperateId(Long.valueOf(commodityId));
                                /** 封面图 */
                                doFollowParam.setOperateImage(commoditiesDetailsModel.getCoverImage());
                                /** 标题*/
                                doFollowParam.setOperateTitle(commoditiesDetailsModel.getTitle());
                                ShoppingClient.getService(ShoppingServcie.class).doFollow(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, doFollowParam, new DoFollowCallBack<MerchantListModel>() {
                                    @Override
                                    public void onSuccess(Response response, MerchantListModel doFollowModel) {
                                        // Flips both the glyph and isFollow together. Errors and
                                        // failures skip this, so the two stay consistent.
                                        if(isFollow){
                                            followIcon.setText(R.string.likee669);
                                            isFollow = false;
                                        } else {
                                            followIcon.setText(R.string.like_fille668);
                                            isFollow = true;
                                        }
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
                    });
                }
                break;

            // Discount row. Two independent requests run here: the coupon query fills the
            // horizontal coupon strip, and the activity query fills the activity list. Both store
            // their results in fields for DiscountDialogActivity.
            case 3:
                if(commoditiesDetailsModel!=null) {
                    /** 优惠券 */
                    CommodityDetailCouponsListParam commDetailCouListParam = new CommodityDetailCouponsListParam(commodityId,skuId,commoditiesDetailsModel.getCategoryId(),shopId);
                    // The coupon query is keyed by commodity, SKU, category and shop ids.
                    ShoppingClient.getService(ShoppingServcie.class).commodityDetailcouponsList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, commDetailCouListParam, new CommodityDetailCouponsListCallBack<List<CommodityDetailCouponsListModel>>() {
                        @Override
                        public void onSuccess(Response response, List<CommodityDetailCouponsListModel> couponsListModel) {
                            // A null list leaves the row untouched. An empty list hides the more
                            // button and shows an empty strip.
                            if(couponsListModel!=null){
                                couponsListModels = couponsListModel;
                                View moreIconTextView = helper.getView(R.id.moreIconTextView);
                                if(couponsListModels.size()==0){
                                    moreIconTextView.setVisibility(View.GONE);
                                } else {
                                    moreIconTextView.setVisibility(View.VISIBLE);
                                }
                                RecyclerView couponsRecyclerView = (RecyclerView) helper.getView(R.id.couponsRecyclerView);
                                // Overrides canScrollVertically to return false and lays coupons
                                // out horizontally, so the strip never scrolls vertically inside
                                // the outer list.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                layoutManager.setSmoothScrollbarEnabled(true);
                                layoutManager.setAutoMeasureEnabled(true);
                                couponsRecyclerView.setLayoutManager(layoutManager);
                                //使其不滚动
                                couponsRecyclerView.setHasFixedSize(false);
                                // Not focusable and no nested scrolling, so the inner list does
                                // not take focus or scroll gestures from the outer one.
                                couponsRecyclerView.setFocusable(false);
                                couponsRecyclerView.setNestedScrollingEnabled(false);
                                // A new adapter is built on each success. Only indexes 0 and 1 are
                                // added, so five coupons show two in the strip, while the more
                                // button still passes all five.
                                DiscountAdapter discountAdapter = new DiscountAdapter();
                                couponsRecyclerView.setAdapter(discountAdapter);
                                for (int i = 0; i < couponsListModel.size(); i++) {
                                    if (i < 2) {
                                        discountAdapter.addData(couponsListModel.get(i));
                                    }
                                }
                                discountAdapter.notifyDataSetChanged();
                                // Passes the full coupon list and the current activity list as
                                // Serializable extras. The activity list may still be null if its
                                // request has not returned.
                                helper.getView(R.id.moreIconTextView).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, DiscountDialogActivity.class);
                                        intent.putExtra("couponsListModels", (Serializable) couponsListModels);
                                        intent.putExtra("skuAModels", (Serializable) skuAModels);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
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
                    /** 获取活动 */
                    SkuActivityParam skuAParam = new SkuActivityParam();
                    // The SKU id is added only when skuId is found in getSkus(), as in the price
                    // row.
                    skuAParam.setCommodityId(commodityId);
                    if(skuId!=null){
                        for(int i=0;i<commoditiesDetailsModel.getSkus().size();i++){
                            if(skuId.equals(commoditiesDetailsModel.getSkus().get(i).getId())){
                                skuAParam.setCommoditySkuId(commoditiesDetailsModel.getSkus().get(i).getId());
                            }
                        }
                    }
                    ShoppingClient.getService(ShoppingServcie.class).skuactivity(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, skuAParam, new SkuActivityCallBack<List<SkuActivityModel>>() {
                        @Override
                        public void onSuccess(Response response, List<SkuActivityModel> skuAModel) {
                            // Stored before the null check, so a null response clears the previous
                            // list passed to the dialog.
                            skuAModels = skuAModel;
                            RecyclerView activityRecyclerView = (RecyclerView) helper.getView(R.id.activityRecyclerView);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            layoutManager.setSmoothScrollbarEnabled(true);
                            layoutManager.setAutoMeasureEnabled(true);
                            activityRecyclerView.setLayoutManager(layoutManager);
                            //使其不滚动
                            activityRecyclerView.setHasFixedSize(false);
                            activityRecyclerView.setFocusable(false);
                            activityRecyclerView.setNestedScrollingEnabled(false);
                            // Built with no data. Rows appear only after setNewData, which is
                            // skipped for a null response.
                            ActivityRecyclerViewAdapter mActivityRecyclerViewAdapter = new ActivityRecyclerViewAdapter(null);
                            activityRecyclerView.setAdapter(mActivityRecyclerViewAdapter);
                            if(skuAModel!=null){
                              for(int i=0; i<skuAModel.size();i++){
                                    // Both branches set item type 0, so every activity renders
                                    // with the same layout whatever getType returns.
                                    if (skuAModel.get(i).getType() == 1||skuAModel.get(i).getType() == 2||skuAModel.get(i).getType() == 3) {
                                        skuAModel.get(i).setMultiItemType(0);
                                    } else {
                                        skuAModel.get(i).setMultiItemType(0);
                                    }
                                }
                                mActivityRecyclerViewAdapter.setNewData(skuAModel);
                            }
                            // Any child click, whatever its position, opens the same dialog with
                            // both stored lists.
                            mActivityRecyclerViewAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                // 点击回调事件
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(mContext, DiscountDialogActivity.class);
                                    intent.putExtra("couponsListModels", (Serializable) couponsListModels);
                                    intent.putExtra("skuAModels", (Serializable) skuAModels);
                                    mContext.startActivity(intent);
                                }
                            });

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
                break;
            // Activity row. It only wires the button to open ActivityActivity with no extras.
            case 4:
                helper.getView(R.id.getActivity).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      Intent activityIntent = new Intent(mContext,ActivityActivity.class);
                      mContext.startActivity(activityIntent);
                    }
                });
                break;
            // Spec row. It shows the name and sold count of each SKU matching skuId, then
            // registers select_standard as a child view. Its clicks go to the base adapter's child
            // click listener.
            case 5:
                if(commoditiesDetailsModel!=null){
                    if(commoditiesDetailsModel.getSkus()!=null&&skuId!=null){
                        for (int i=0;i<commoditiesDetailsModel.getSkus().size();i++){
                            if(skuId.equals(commoditiesDetailsModel.getSkus().get(i).getId())){
                                helper.setText(R.id.specName,commoditiesDetailsModel.getSkus().get(i).getName());
                                helper.setText(R.id.salesTextView,"已销  "+commoditiesDetailsModel.getSkus().get(i).getSale()+"件");
                            }
                        }
                    }
                    helper.addOnClickListener(R.id.select_standard);
                }
                break;
            // Stylist row. Each bind builds a fresh pager and a dot strip from two fixed entries,
            // one page and one dot per entry.
            case 7:
                List<String> images = new ArrayList<>();
                images.add("hfjsd");
                images.add("hfjsd");
                final ViewPager viewPager = (ViewPager) helper.getView(R.id.viewpage);
                RecyclerView dot_recyclerView = (RecyclerView) helper.getView(R.id.dot_recyclerView);
                LinearLayoutManager dot_layoutManager = new LinearLayoutManager(mContext);
                dot_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                dot_recyclerView.setLayoutManager(dot_layoutManager);
                final DotAdapter dotAdapter = new DotAdapter();
                dot_recyclerView.setAdapter(dotAdapter);
                ArrayList<String> dots = new ArrayList<>();
                // The first dot gets the long space string and the others the short one. The
                // strip's width difference marks the selected page: two entries give [long,
                // short].
                for (int i = 0; i < images.size(); i++) {
                    if(i==0){
                        dots.add("         ");
                    } else {
                        dots.add("   ");
                    }
                }
                dotAdapter.setNewData(dots);
                topPosition = 0;
                // Uses this adapter's activity's fragment manager, so the pages live in that activity.
                viewPager.setAdapter(new GoodsDetailAdapter.PictureSlidePagerAdapter(detailsActivity.getSupportFragmentManager(), images));
                // Clears listeners left by earlier binds before adding one, so old listeners do
                // not keep updating dot adapters that are no longer shown.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    // Widens the selected dot and then narrows the previous one. Moving from page
                    // 0 to 1 turns [long, short] into [short, long], and topPosition becomes 1.
                    @Override
                    public void onPageSelected(int position) {
                        dotAdapter.getData().set(position,"         ");
                        dotAdapter.getData().set(topPosition,"   ");
                        topPosition = position;
                        dotAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                break;
            case 9:
                // Review row. It requests page 1 with 4 entries and score level 0 for this
                // commodity, using a fixed app code and main type code "2". It sends null headers,
                // unlike the other requests.
                ScoreLoadParam scoreLoadParam = new ScoreLoadParam();
                scoreLoadParam.setAppCode("10010013");
                scoreLoadParam.setScoreLevel(0);
                scoreLoadParam.setMainTypeCode("2");
                scoreLoadParam.setToItemCode(commodityId);
                scoreLoadParam.setPageNumber(1);
                scoreLoadParam.setPageSize(4);
                ShoppingClient.getService(ShoppingServcie.class).scoreLoad(null, null, scoreLoadParam, new ScoreLoadCallBack<List<CommentShopModel>>() {
                    // A null list leaves the row untouched. An empty list hides the divider view.
                    // Otherwise the first entry supplies the star mark, score and text, and the
                    // count shows the number of entries returned.
                    @Override
                    public void onSuccess(Response response, List<CommentShopModel> data) {
                        if(data!=null){
                            View view = helper.getView(R.id.view);
                            StarBar starBar = helper.getView(R.id.starBar);
                            if(data.size()>0){
                                starBar.setClickAble(false);
                                starBar.setIntegerMark(false);
                                starBar.setStarMark(data.get(0).getScore());
                                helper.setText(R.id.evaluate_score,data.get(0).getScore()+"");
                                view.setVisibility(View.VISIBLE);
                                helper.setText(R.id.evaluate_content,data.get(0).getBak());
                                helper.setText(R.id.evaluate_count,data.size()+"人");
                                CustomRoundAngleImageView evaluate_one = helper.getView(R.id.evaluate_one);
                                CustomRoundAngleImageView evaluate_two = helper.getView(R.id.evaluate_two);
                                CustomRoundAngleImageView evaluate_three = helper.getView(R.id.evaluate_three);
                                CustomRoundAngleImageView evaluate_four = helper.getView(R.id.evaluate_four);
                                RoundImageView iv_item_image_one = helper.getView(R.id.head_image_roundImageView1);
                                RoundImageView iv_item_image_two = helper.getView(R.id.head_image_roundImageView2);
                                RoundImageView iv_item_image_three = helper.getView(R.id.head_image_roundImageView3);
                                RoundImageView iv_item_image_four = helper.getView(R.id.head_image_roundImageView4);
                                RoundImageView iv_item_image_five = helper.getView(R.id.head_image_roundImageView5);
                                // Glide is used only while the context is valid, so nothing loads
                                // into a finishing or destroyed screen.
                                if (ContextUtils.isValidContextForGlide(mContext)) {
                                    // The thumbnails come from imageUrlsStr, the banner's pictures
                                    // of the selected SKU, not from the reviews. One to four URLs
                                    // fill that many slots in order. Zero or more than four fill
                                    // none.
                                    if (imageUrlsStr.size() == 1) {
                                        Glide.with(mContext)
                                                .load(imageUrlsStr.get(0))
                                                .into(evaluate_one);
                                    } else if (imageUrlsStr.size() == 2) {
                                        Glide.with(mContext)
                                                .load(imageUrlsStr.get(0))
                                                .into(evaluate_one);

                                        Glide.with(mContext)
                                                .load(imageUrlsStr.get(1))
                                                .into(evaluate_two);
                                    } else if (imageUrlsStr.size() == 3) {
                                        Glide.with(mContext)
                                                .load(imageUrlsStr.get(0))
                                                .into(evaluate_one);
                                        Glide.with(mContext)
                                                .load(imageUrlsStr.get(1))
                                                .into(evaluate_two);
                                        Glide.with(mContext)
                                                .load(imageUrlsStr.get(2))
                                                .into(evaluate_three);
                                    } else if (imageUrlsStr.size() == 4) {
                                        Glide.with(mContext)
                                                .load(imageUrlsStr.get(0))
                                                .into(evaluate_one);
                                        Glide.with(mContext)
                                                .load(imageUrlsStr.get(1))
                                                .into(evaluate_two);
                                        Glide.with(mContext)
                                                .load(imageUrlsStr.get(2))
                                                .into(evaluate_three);
                                        Glide.with(mContext)
                                                .load(imageUrlsStr.get(3))
                                                .into(evaluate_four);
                                    }
                                    // Avatars follow the number of entries: five or more fill all
                                    // five slots from the first five, and one to four fill that
                                    // many. An empty head URL falls back to logo_seller.
                                    if(data.size()>=5){
                                        if (TextUtils.isEmpty(data.get(0).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_one);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(0).getFromUserHead())
                                                    .into(iv_item_image_one);
                                        }

                                        if (TextUtils.isEmpty(data.get(1).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_two);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(1).getFromUserHead())
                                                    .into(iv_item_image_two);
                                        }


                                        if (TextUtils.isEmpty(data.get(2).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_three);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(2).getFromUserHead())
                                                    .into(iv_item_image_three);
                                        }


                                        if (TextUtils.isEmpty(data.get(3).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_four);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(3).getFromUserHead())
                                                    .into(iv_item_image_four);
                                        }

                                        if (TextUtils.isEmpty(data.get(4).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_five);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(4).getFromUserHead())
                                                    .into(iv_item_image_five);
                                        }
                                    } else if(data.size()==1){
                                        if (TextUtils.isEmpty(data.get(0).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_one);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(0).getFromUserHead())
                                                    .into(iv_item_image_one);
                                        }
                                    } else if(data.size()==2){
                                        if (TextUtils.isEmpty(data.get(0).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_one);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(0).getFromUserHead())
                                                    .into(iv_item_image_one);
                                        }
                                        if (TextUtils.isEmpty(data.get(1).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_two);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(1).getFromUserHead())
                                                    .into(iv_item_image_two);
                                        }
                                    } else if(data.size() == 3){
                                        if (TextUtils.isEmpty(data.get(0).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_one);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(0).getFromUserHead())
                                                    .into(iv_item_image_one);
                                        }
                                        if (TextUtils.isEmpty(data.get(1).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_two);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(1).getFromUserHead())
                                                    .into(iv_item_image_two);
                                        }
                                        if (TextUtils.isEmpty(data.get(2).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_three);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(2).getFromUserHead())
                                                    .into(iv_item_image_three);
                                        }
                                    }  else if(data.size() == 4){
                                        if (TextUtils.isEmpty(data.get(0).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_one);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(0).getFromUserHead())
                                                    .into(iv_item_image_one);
                                        }
                                        if (TextUtils.isEmpty(data.get(1).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_two);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(1).getFromUserHead())
                                                    .into(iv_item_image_two);
                                        }
                                        if (TextUtils.isEmpty(data.get(2).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_three);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(2).getFromUserHead())
                                                    .into(iv_item_image_three);
                                        }
                                        if (TextUtils.isEmpty(data.get(3).getFromUserHead())) {
                                            Glide.with(mContext)
                                                    .load(R.drawable.logo_seller)
                                                    .into(iv_item_image_four);
                                        } else {
                                            Glide.with(mContext)
                                                    .load(data.get(3).getFromUserHead())
                                                    .into(iv_item_image_four);
                                        }
                                    }
                                }
                            } else {
                                // Reached only for an empty list. It hides the divider and leaves
                                // the stars and texts as they were.
                                view.setVisibility(View.GONE);
                            }
                        }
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
                break;
            case 10:
                // Shop row. It loads the shop by shopId, then searches that shop's SKUs. The two
                // requests run in sequence because the second needs the shop id from the first
                // response.
                ShopMessageParam shopMessageParam =new ShopMessageParam();
                shopMessageParam.setId(shopId);
                ShoppingClient.getService(ShoppingServcie.class).shopMessage(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, shopMessageParam, new ShopMessageCallBack<ShopMessageModel>() {
                    @Override
                    public void onSuccess(Response response, ShopMessageModel shopMessageModel) {
                        if(shopMessageModel!=null){
                            // The merchant button is wired only after a non-null shop response, so
                            // until then a tap does nothing. It hands mContext and shopId to the
                            // app-wide button callback.
                            helper.getView(R.id.upMerchant).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                   ShoppingUIApp.buttonCallBack.upMerchantCallBack(mContext,shopId);
                                }
                            });
                            shopModel = shopMessageModel;
                            CustomRoundAngleImageView shopImage = helper.getView(R.id.img);
                            CustomRoundAngleImageView shopImageOne = helper.getView(R.id.shopImageOne);
                            CustomRoundAngleImageView shopImageTwo = helper.getView(R.id.shopImageTwo);
                            CustomRoundAngleImageView shopImageThree = helper.getView(R.id.shopImageThree);
                            CustomRoundAngleImageView shopImageFour = helper.getView(R.id.shopImageFour);
                            if (ContextUtils.isValidContextForGlide(mContext)) {
                                Glide.with(mContext)
                                        .load(shopMessageModel.getLogo())
                                        .into(shopImage);
                            }
                         helper.setText(R.id.shopName,shopMessageModel.getName());
                         helper.setText(R.id.shopContent,shopMessageModel.getIntroduction());
                            // Filters the search to published SKUs with verify status "1" in the
                            // returned shop.
                            CommoditySkusSearchParam commoditySkusSearchParam = new CommoditySkusSearchParam();
                            commoditySkusSearchParam.setShopId(shopMessageModel.getId()+"");
                            commoditySkusSearchParam.setPublishStatus(true);
                            commoditySkusSearchParam.setVerifyStatus("1");
                            ShoppingClient.getService(ShoppingServcie.class).commoditySkusSearch(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, commoditySkusSearchParam, new CommoditySkusSearchCallBack<CommoditySkusSearchModel>() {
                                @Override
                                public void onSuccess(Response response, CommoditySkusSearchModel commoditySkusSearchModel) {
                                    if (ContextUtils.isValidContextForGlide(mContext)) {
                                        // Four or more records fill four slots from the first
                                        // four, and one to three fill that many. An empty record
                                        // list fills none. An empty transparent-image URL falls
                                        // back to logo_seller.
                                        if(commoditySkusSearchModel.getRecords().size()>=4){
                                            if (TextUtils.isEmpty(commoditySkusSearchModel.getRecords().get(0).getSkuLucencyImage())) {
                                                Glide.with(mContext)
                                                        .load(R.drawable.logo_seller)
                                                        .into(shopImageOne);
                                            } else {
                                                Glide.with(mContext)
                                                        .load(commoditySkusSearchModel.getRecords().get(0).getSkuLucencyImage())
                                                        .into(shopImageOne);
                                            }
                                            if (TextUtils.isEmpty(commoditySkusSearchModel.getRecords().get(1).getSkuLucencyImage())) {
                                                Glide.with(mContext)
                                                        .load(R.drawable.logo_seller)
                                                        .into(shopImageTwo);
                                            } else {
                                                Glide.with(mContext)
                                                        .load(commoditySkusSearchModel.getRecords().get(1).getSkuLucencyImage())
                                                        .into(shopImageTwo);
                                            }
                                            if (TextUtils.isEmpty(commoditySkusSearchModel.getRecords().get(2).getSkuLucencyImage())) {
                                                Glide.with(mContext)
                                                        .load(R.drawable.logo_seller)
                                                        .into(shopImageThree);
                                            } else {
                                                Glide.with(mContext)
                                                        .load(commoditySkusSearchModel.getRecords().get(2).getSkuLucencyImage())
                                                        .into(shopImageThree);
                                            }
                                            if (TextUtils.isEmpty(commoditySkusSearchModel.getRecords().get(3).getSkuLucencyImage())) {
                                                Glide.with(mContext)
                                                        .load(R.drawable.logo_seller)
                                                        .into(shopImageFour);
                                            } else {
                                                Glide.with(mContext)
                                                        .load(commoditySkusSearchModel.getRecords().get(3).getSkuLucencyImage())
                                                        .into(shopImageFour);
                                            }
                                        } else if(commoditySkusSearchModel.getRecords().size()==1){
                                            if (TextUtils.isEmpty(commoditySkusSearchModel.getRecords().get(0).getSkuLucencyImage())) {
                                                Glide.with(mContext)
                                                        .load(R.drawable.logo_seller)
                                                        .into(shopImageOne);
                                            } else {
                                                Glide.with(mContext)
                                                        .load(commoditySkusSearchModel.getRecords().get(0).getSkuLucencyImage())
                                                        .into(shopImageOne);
                                            }
                                        } else if(commoditySkusSearchModel.getRecords().size()==2){
                                            if (TextUtils.isEmpty(commoditySkusSearchModel.getRecords().get(0).getSkuLucencyImage())) {
                                                Glide.with(mContext)
                                                        .load(R.drawable.logo_seller)
                                                        .into(shopImageOne);
                                            } else {
                                                Glide.with(mContext)
                                                        .load(commoditySkusSearchModel.getRecords().get(0).getSkuLucencyImage())
                                                        .into(shopImageOne);
                                            }
                                            if (TextUtils.isEmpty(commoditySkusSearchModel.getRecords().get(1).getSkuLucencyImage())) {
                                                Glide.with(mContext)
                                                        .load(R.drawable.logo_seller)
                                                        .into(shopImageTwo);
                                            } else {
                                                Glide.with(mContext)
                                                        .load(commoditySkusSearchModel.getRecords().get(1).getSkuLucencyImage())
                                                        .into(shopImageTwo);
                                            }
                                        } else if(commoditySkusSearchModel.getRecords().size()==3){
                                            if (TextUtils.isEmpty(commoditySkusSearchModel.getRecords().get(0).getSkuLucencyImage())) {
                                                Glide.with(mContext)
                                                        .load(R.drawable.logo_seller)
                                                        .into(shopImageOne);
                                            } else {
                                                Glide.with(mContext)
                                                        .load(commoditySkusSearchModel.getRecords().get(0).getSkuLucencyImage())
                                                        .into(shopImageOne);
                                            }
                                            if (TextUtils.isEmpty(commoditySkusSearchModel.getRecords().get(1).getSkuLucencyImage())) {
                                                Glide.with(mContext)
                                                        .load(R.drawable.logo_seller)
                                                        .into(shopImageTwo);
                                            } else {
                                                Glide.with(mContext)
                                                        .load(commoditySkusSearchModel.getRecords().get(1).getSkuLucencyImage())
                                                        .into(shopImageTwo);
                                            }
                                            if (TextUtils.isEmpty(commoditySkusSearchModel.getRecords().get(2).getSkuLucencyImage())) {
                                                Glide.with(mContext)
                                                        .load(R.drawable.logo_seller)
                                                        .into(shopImageThree);
                                            } else {
                                                Glide.with(mContext)
                                                        .load(commoditySkusSearchModel.getRecords().get(2).getSkuLucencyImage())
                                                        .into(shopImageThree);
                                            }
                                        }

                                    }
                                    // Set even when the context check fails. Each slot opens a new
                                    // detail screen for its record only if that record exists, so
                                    // tapping an unfilled slot does nothing.
                                    shopImageOne.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if(commoditySkusSearchModel.getRecords().size()>=1){
                                                Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                                                intent.putExtra("commodityId", commoditySkusSearchModel.getRecords().get(0).getCommodityId());
                                                intent.putExtra("shopId", commoditySkusSearchModel.getRecords().get(0).getShopId());
                                                intent.putExtra("skuId",commoditySkusSearchModel.getRecords().get(0).getId());
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    });
                                    shopImageTwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The second slot needs at least two records and opens
                                            // a detail screen with that record's commodity, shop
                                            // and SKU ids.
                                            if(commoditySkusSearchModel.getRecords().size()>=2){
                                                Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                                                intent.putExtra("commodityId", commoditySkusSearchModel.getRecords().get(1).getCommodityId());
                                                intent.putExtra("shopId", commoditySkusSearchModel.getRecords().get(1).getShopId());
                                                intent.putExtra("skuId",commoditySkusSearchModel.getRecords().get(1).getId());
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    });
                                    shopImageThree.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if(commoditySkusSearchModel.getRecords().size()>=3){
                                                Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                                                intent.putExtra("commodityId", commoditySkusSearchModel.getRecords().get(2).getCommodityId());
                                                intent.putExtra("shopId", commoditySkusSearchModel.getRecords().get(2).getShopId());
                                                intent.putExtra("skuId",commoditySkusSearchModel.getRecords().get(2).getId());
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    });
                                    shopImageFour.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if(commoditySkusSearchModel.getRecords().size()>=4){
                                                Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                                                intent.putExtra("commodityId", commoditySkusSearchModel.getRecords().get(3).getCommodityId());
                                                intent.putExtra("shopId", commoditySkusSearchModel.getRecords().get(3).getShopId());
                                                intent.putExtra("skuId",commoditySkusSearchModel.getRecords().get(3).getId());
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    });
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

                    // If the shop request fails or errors, no search runs and the row keeps its
                    // layout defaults.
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
                break;
        }

    }

    /**
     * Pager adapter for the stylist row that makes one fragment per string in its list. Fragments
     * are created and destroyed by the state pager as pages scroll.
     */
    private class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {
        List<String> list;
        public PictureSlidePagerAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            // Called by the pager when page i is needed, and passes that page's string to the
            // fragment factory.
            return StlylistViewpageFragment.newInstance(list.get(i));
        }

        @Override
        public int getCount() {
            // One page per list entry, so the two fixed entries give two pages.
            return list.size();
        }
        /**
         * Returning POSITION_NONE makes the pager treat every page as changed, so
         * notifyDataSetChanged recreates all pages instead of keeping old fragments.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
