/*
 * Implements ShoppingServcie as a thin request layer. Each method builds a request address and a
 * parameter payload, then hands both to the shared OkHttpHelper instance together with the
 * caller's callback and its tag and url strings, so results reach callers only through those
 * callbacks. Addresses come from appending a fixed path, and sometimes an id, to one of six static
 * base prefixes derived from ShoppingOkhttpApp.networkUrl. Most methods first flatten a param
 * object into a string map with objectMap; others pass the param object or list straight to
 * postBody. The class keeps no instance state and imposes no call order of its own.
 */
package com.pelredor.android.shoppingokhttplibrary.service;

import com.pelredor.android.okhttplibrary.network.OkHttpHelper;
import com.pelredor.android.shoppingokhttplibrary.ShoppingOkhttpApp;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityCommodityListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityModelCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityOrderUsableCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityReceptionCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityTypeDictionaryCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AddAddressCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AddressListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AdvertisingCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleCencalCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleIdLogCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleIdQueryCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleSendListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.BrandsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CancelOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CommoditiesFreightCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CommodityDetailCouponsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CommodityDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CommoditySkusSearchCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CommodityrecommendListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ConfirmOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CreateOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DeleteAddressCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DeleteOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DeleteShopOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DoFollowCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.EvaluateCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.FollowListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ForegroundCategoriesTreeCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.GetCouponsCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.GetMecouponsCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.IntegralCommodityListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.IsFollowCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ItemGoodsKeywordCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.MerchantListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.NiceShopCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.NowGoodsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.OrderDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.OrderListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.OrderShopListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.PayMentCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.PickUpCodeCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.PlatformRecommendationCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.QueryByShopOrderSequenceCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.QueryBySkuIdCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ReceptonCommodityCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.RecommendSeckillListBack;
import com.pelredor.android.shoppingokhttplibrary.callback.RemindSeckillListBack;
import com.pelredor.android.shoppingokhttplibrary.callback.RemindSeckillListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ScoreAddCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ScoreLoadCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.SeckillCommodityCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShopMessageCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShopOrderDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShopParamInfoPriceCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShoppingCartsAddCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShoppingCartsDeleteCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShoppingCartsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShoppingCartsUpdataCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.SkuActivityCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.SkuQueryminNumCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.SysCommonCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.TopNiceCommodityCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UpdataAddressCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UserConfirmOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UserScoreCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UserWorkingQueryByIdCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.WfProcessDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.WorkStateCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityCommodityListModel;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityListModel;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityModel;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityOrderUsableModel;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityReceptionModel;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityTypeDictionaryModel;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.android.shoppingokhttplibrary.model.AdvertisingModel;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleIdLogModel;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleIdQueryModel;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleListModel;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleModel;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleSendModel;
import com.pelredor.android.shoppingokhttplibrary.model.BrandsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.CollectListModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommentShopModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesFreightModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommodityDetailCouponsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditySkusSearchModel;
import com.pelredor.android.shoppingokhttplibrary.model.ConfirmOrderModel;
import com.pelredor.android.shoppingokhttplibrary.model.EvaluateModel;
import com.pelredor.android.shoppingokhttplibrary.model.ForegroundCategoriesTreeModel;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.GetUserScoreModel;
import com.pelredor.android.shoppingokhttplibrary.model.IntegralCommodityModel;
import com.pelredor.android.shoppingokhttplibrary.model.ItemGoodsKeywordModel;
import com.pelredor.android.shoppingokhttplibrary.model.LoadScoreBackModel;
import com.pelredor.android.shoppingokhttplibrary.model.MerchantListModel;
import com.pelredor.android.shoppingokhttplibrary.model.NiceShopModel;
import com.pelredor.android.shoppingokhttplibrary.model.NowGoodsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.OrderDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.OrderListModel;
import com.pelredor.android.shoppingokhttplibrary.model.OrderShopListModel;
import com.pelredor.android.shoppingokhttplibrary.model.PickUpCodeModel;
import com.pelredor.android.shoppingokhttplibrary.model.PlatformRecommendationModel;
import com.pelredor.android.shoppingokhttplibrary.model.QueryByShopOrderSequenceModel;
import com.pelredor.android.shoppingokhttplibrary.model.QueryBySkuIdModel;
import com.pelredor.android.shoppingokhttplibrary.model.ReceptionCommodityModel;
import com.pelredor.android.shoppingokhttplibrary.model.RemindSeckillListModel;
import com.pelredor.android.shoppingokhttplibrary.model.SeckillCommodityDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShopMessageModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShopOrderDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsAddModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.SkuActivityModel;
import com.pelredor.android.shoppingokhttplibrary.model.StringModel;
import com.pelredor.android.shoppingokhttplibrary.model.WfProcessDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.WorkStateModel;
import com.pelredor.android.shoppingokhttplibrary.model.WorkingModel;
import com.pelredor.android.shoppingokhttplibrary.model.WxPayModel;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityCommodityListParam;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityListParam;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityModelParam;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityOrderUsableParam;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityReceptionParam;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityTypeDictionaryParam;
import com.pelredor.android.shoppingokhttplibrary.param.AddAddressParam;
import com.pelredor.android.shoppingokhttplibrary.param.AdvertisingParam;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleCencalParam;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleIdLogParam;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleIdQueryParam;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleListParam;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleParam;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleSendParam;
import com.pelredor.android.shoppingokhttplibrary.param.BrandsListParam;
import com.pelredor.android.shoppingokhttplibrary.param.CancelOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.CommodityDetailCouponsListParam;
import com.pelredor.android.shoppingokhttplibrary.param.CommodityDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.param.CommoditySkusSearchParam;
import com.pelredor.android.shoppingokhttplibrary.param.CommodityrecommendListParam;
import com.pelredor.android.shoppingokhttplibrary.param.ConfirmOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.CreateOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteAddressParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteShopOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.DoFollowParam;
import com.pelredor.android.shoppingokhttplibrary.param.EvaluateParam;
import com.pelredor.android.shoppingokhttplibrary.param.FollowListParam;
import com.pelredor.android.shoppingokhttplibrary.param.ForegroundCategoriesTreeParam;
import com.pelredor.android.shoppingokhttplibrary.param.GetCouponsParam;
import com.pelredor.android.shoppingokhttplibrary.param.GetMecouponsModel;
import com.pelredor.android.shoppingokhttplibrary.param.GetMecouponsParam;
import com.pelredor.android.shoppingokhttplibrary.param.IntegralCommodityParam;
import com.pelredor.android.shoppingokhttplibrary.param.IsFollowParam;
import com.pelredor.android.shoppingokhttplibrary.param.ItemGoodsKeywordParam;
import com.pelredor.android.shoppingokhttplibrary.param.MerchantListParam;
import com.pelredor.android.shoppingokhttplibrary.param.NiceShopParam;
import com.pelredor.android.shoppingokhttplibrary.param.NowGoodsListParam;
import com.pelredor.android.shoppingokhttplibrary.param.OrderDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.param.OrderListParam;
import com.pelredor.android.shoppingokhttplibrary.param.OrderShopListParam;
import com.pelredor.android.shoppingokhttplibrary.param.PaymentParam;
import com.pelredor.android.shoppingokhttplibrary.param.PickUpCodeParam;
import com.pelredor.android.shoppingokhttplibrary.param.PlatformRecommendationParam;
import com.pelredor.android.shoppingokhttplibrary.param.QueryByShopOrderSequenceParam;
import com.pelredor.android.shoppingokhttplibrary.param.QueryBySkuIdParam;
import com.pelredor.android.shoppingokhttplibrary.param.ReceptionCommodityParam;
import com.pelredor.android.shoppingokhttplibrary.param.RecommendSeckillListParam;
import com.pelredor.android.shoppingokhttplibrary.param.ReiceveAddressParam;
import com.pelredor.android.shoppingokhttplibrary.param.RemindSeckillListParam;
import com.pelredor.android.shoppingokhttplibrary.param.RemindSeckillParam;
import com.pelredor.android.shoppingokhttplibrary.param.ScoreAddParam;
import com.pelredor.android.shoppingokhttplibrary.param.ScoreLoadParam;
import com.pelredor.android.shoppingokhttplibrary.param.SeckillCommodityDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShopMessageParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShopOrderDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShoppingCartsAddParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShoppingCartsDeleteParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShoppingCartsListParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShoppingCartsUpdataParam;
import com.pelredor.android.shoppingokhttplibrary.param.SkuActivityParam;
import com.pelredor.android.shoppingokhttplibrary.param.SkuQueryminNumParam;
import com.pelredor.android.shoppingokhttplibrary.param.TopNiceCommodityParam;
import com.pelredor.android.shoppingokhttplibrary.param.UserConfirmOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.UserWorkingQueryByIdParam;
import com.pelredor.android.shoppingokhttplibrary.param.WfProcessDetailsParam;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance fields, only the public static prefixes below, so all instances share them;
 * reassigning a prefix changes the address used by every method built on it.
 */
public class ShoppingImplService implements ShoppingServcie {
    /**
     * Each prefix is computed once, when the class is initialized, by plain text concatenation
     * with no separator added. A later change to networkUrl is not seen here unless the field is
     * reassigned, whereas scoreLoad and scoreLoadScoreBack read networkUrl on every call. Example:
     * HTTP_URL plus "foregroundCategories/tree" gives networkUrl followed by
     * commodity/v1/foregroundCategories/tree.
     */
    public static String HTTP_URL = ShoppingOkhttpApp.networkUrl + "commodity/v1/";
    public static String HTTP_URL_CART = ShoppingOkhttpApp.networkUrl + "order/v1/";
    /**
     * Ends in operation/, and seckillCommodityDetails uses this prefix with nothing appended,
     * while nowGoodsList, remindList, remind and recommendList append their own names.
     */
    public static String HTTP_URL_SECKILL = ShoppingOkhttpApp.networkUrl + "seckill/v1/operation/";
    public static String HTTP_URL_COUPONS = ShoppingOkhttpApp.networkUrl+"promotion/v1/";
    public static String HTTP_URL_FOLLOW = ShoppingOkhttpApp.networkUrl+"follow/v1/";
    /**
     * Besides v1/reiceveAddress, this prefix also serves the itemGoodsKeyword, wfProcess,
     * userWorking, sysCommon and userScore paths below.
     */
    public static String BASE_URL_ADDRESS = ShoppingOkhttpApp.networkUrl+"system/api/";
    //转换map集合
    public static Map<String, String> objectMap(Object o){
        // Builds the request parameters by reflection. Each non-null field declared directly on
        // the object's class becomes one entry, keyed by the Java field name, with String.valueOf
        // of the value. Example: fields pageNum = 1 (Integer) and keyword = null give the single
        // entry pageNum -> "1". The result is a new HashMap, so entry order carries no meaning.
        Map<String, String> map = new HashMap<>();
        // A null param gives an empty map rather than null, so callers can always pass the result
        // on without a check.
        if (o == null){
            return map;
        }
        // getDeclaredFields returns private and static fields of this exact class but none
        // inherited from a superclass. Fields of a parent param class are therefore never sent,
        // and static fields of the class are copied like any other.
        Field[] fields = o.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                // Needed because param fields are usually private; without it field.get throws
                // IllegalAccessException and the catch below ends the loop.
                field.setAccessible(true);
                // Null fields are skipped, so they produce no key at all rather than a "null"
                // string. Primitive fields are boxed and never null, so an int left at 0 is still
                // sent as "0".
                if (field.get(o) != null){
                    field.get(o);
                    // Nested objects and lists are not expanded; they are stored as whatever their
                    // toString returns.
                    map.put(field.getName(), String.valueOf(field.get(o)));
                }
            }
        } catch (Exception e) {
            // Any failure stops the loop, and the map is returned holding only the entries added
            // before it. The caller is not told; only the stack trace is printed.
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Flattens the param with objectMap and sends the map through postBody to the seckill prefix
     * plus nowGoodsList. Like most methods here, the caller's url argument is forwarded in the
     * helper's last slot, the slot advertising fills with its token, not used as the address.
     */
    @Override
    public void nowGoodsList(String tag, String url, NowGoodsListParam nowGoodsListParam, NowGoodsListCallBack<NowGoodsListModel> nowGoodsListNowGoodsListCallBack) {
        Map<String, String> par = objectMap(nowGoodsListParam);

        OkHttpHelper.getinstance().postBody(HTTP_URL_SECKILL+"nowGoodsList",par,nowGoodsListNowGoodsListCallBack,tag,url);


    }

    /**
     * Sends the flattened map through get to the commodity prefix plus foregroundCategories/tree.
     * A null param still yields an empty map, not null.
     */
    @Override
    public void foregroundCategoriesTree(String tag, String url, ForegroundCategoriesTreeParam foregroundCategoriesTreeParam, ForegroundCategoriesTreeCallBack<List<ForegroundCategoriesTreeModel>> listForegroundCategoriesTreeCallBack) {
        Map<String, String> par = objectMap(foregroundCategoriesTreeParam);
        OkHttpHelper.getinstance().get(HTTP_URL + "foregroundCategories/tree", par, listForegroundCategoriesTreeCallBack, tag, url);
    }

    /**
     * Uses getSprit on the commodity prefix plus "commodities" with no id in the path. Whatever
     * identifies the commodity must therefore travel in the param's non-null fields.
     */
    @Override
    public void commodityDetails(String tag, String url, CommodityDetailsParam commodityDetailsParam, CommodityDetailsCallBack<CommoditiesDetailsModel> commoditiesDetailsModelCallBack) {
        Map<String, String> par = objectMap(commodityDetailsParam);
        OkHttpHelper.getinstance().getSprit(HTTP_URL + "commodities", par, commoditiesDetailsModelCallBack, tag, url);

    }

    /**
     * Calls get on search/skuCommodity under the commodity prefix. Only non-null fields of the
     * search param become entries, so leaving a filter null omits it from the map.
     */
    @Override
    public void commoditySkusSearch(String tag, String url, CommoditySkusSearchParam commoditySkusSearchParam, CommoditySkusSearchCallBack<CommoditySkusSearchModel> commoditySkusSearchModelCommoditySkusSearchCallBack) {
        Map<String, String> par = objectMap(commoditySkusSearchParam);
        OkHttpHelper.getinstance().get(HTTP_URL  + "search/skuCommodity",par,commoditySkusSearchModelCommoditySkusSearchCallBack,tag,url);
    }

    /**
     * Uses getSprit on the commodity prefix plus "shops". merchantList uses the same address
     * through get, so the helper method, not the path, is what separates the two calls.
     */
    @Override
    public void shopMessage(String tag, String url, ShopMessageParam shopMessageParam, ShopMessageCallBack<ShopMessageModel> shopMessageModelCallBack) {
        Map<String, String> par = objectMap(shopMessageParam);
        OkHttpHelper.getinstance().getSprit(HTTP_URL + "shops", par, shopMessageModelCallBack, tag, url);
    }

    /**
     * Calls get on the promotion prefix plus merchant/activity/skuactivity; the callback is typed
     * with a list of SkuActivityModel.
     */
    @Override
    public void skuactivity(String tag, String url, SkuActivityParam skuActivityParam, SkuActivityCallBack<List<SkuActivityModel>> listSkuActivityCallBack) {
        Map<String, String> par = objectMap(skuActivityParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS + "merchant/activity/skuactivity", par, listSkuActivityCallBack, tag, url);

    }

    /**
     * Calls getSprit on the bare seckill prefix, ending in operation/, with no path of its own, so
     * the address depends on that prefix keeping its trailing segment.
     */
    @Override
    public void seckillCommodityDetails(String tag, String url, SeckillCommodityDetailsParam seckillCommodityDetailsParam, SeckillCommodityCallBack<SeckillCommodityDetailsModel> seckillCommodityDetailsModelSeckillCommodityCallBack) {
        Map<String, String> par = objectMap(seckillCommodityDetailsParam);
        OkHttpHelper.getinstance().getSprit(HTTP_URL_SECKILL, par, seckillCommodityDetailsModelSeckillCommodityCallBack, tag, url);
    }

    /**
     * Calls get on coupons/commodityDetail under the promotion prefix; the callback expects a list
     * of CommodityDetailCouponsListModel.
     */
    @Override
    public void commodityDetailcouponsList(String tag, String url, CommodityDetailCouponsListParam commodityDetailCouponsListParam, CommodityDetailCouponsListCallBack<List<CommodityDetailCouponsListModel>> listCommodityDetailCouponsListCallBack) {
        Map<String, String> par = objectMap(commodityDetailCouponsListParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS + "coupons/commodityDetail", par, listCommodityDetailCouponsListCallBack, tag, url);


    }

    /**
     * Calls get on coupons/recommend; its callback reuses the CommodityDetailCouponsListModel list
     * type from commodityDetailcouponsList.
     */
    @Override
    public void commodityrecommendList(String tag, String url, CommodityrecommendListParam commodityrecommendListParam, CommodityrecommendListCallBack<List<CommodityDetailCouponsListModel>> listCommodityrecommendListCallBack) {
        Map<String, String> par = objectMap(commodityrecommendListParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS + "coupons/recommend", par, listCommodityrecommendListCallBack, tag, url);
    }

    /**
     * Sends the flattened map through postSprit to coupons/user under the promotion prefix.
     */
    @Override
    public void getcoupons(String tag, String url, GetCouponsParam getCouponsParam, GetCouponsCallBack<GetCouponsModel> getCouponsModelGetCouponsCallBack) {
        Map<String, String> par = objectMap(getCouponsParam);
        OkHttpHelper.getinstance().postSprit(HTTP_URL_COUPONS + "coupons/user", par, getCouponsModelGetCouponsCallBack, tag, url);
    }

    /**
     * Calls get on coupon/records/myCoupon. Note the singular "coupon" segment, unlike the
     * coupons/... paths used elsewhere under the same prefix.
     */
    @Override
    public void getMecoupons(String tag, String url, GetMecouponsParam getMecouponsParam, GetMecouponsCallBack<List<GetMecouponsModel>> listGetMecouponsCallBack) {
        Map<String, String> par = objectMap(getMecouponsParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS + "coupon/records/myCoupon", par, listGetMecouponsCallBack, tag, url);
    }

    /**
     * The only method whose address comes from the caller: url is used unchanged as the full
     * address with no prefix added, and token goes in the final slot where other methods pass
     * their url argument.
     */
    @Override
    public void advertising(String tag, String token, String url, AdvertisingParam advertisingParam, AdvertisingCallBack<List<AdvertisingModel>> listAdvertisingCallBack) {
        Map<String, String> par = objectMap(advertisingParam);
        OkHttpHelper.getinstance().get(url, par, listAdvertisingCallBack, tag, token);
    }

    /**
     * Passes the CreateOrderParam object itself to postBody instead of flattening it with
     * objectMap. Null fields and nested values are therefore left to postBody rather than dropped
     * or turned into strings here. getCommoditiesFreight posts the same param type.
     */
    @Override
    public void createOrder(String tag, String url, CreateOrderParam createOrderParam, CreateOrderCallBack<GetCouponsModel> getCouponsModelCreateOrderCallBack) {
        OkHttpHelper.getinstance().postBody(HTTP_URL_CART+"orders",createOrderParam,getCouponsModelCreateOrderCallBack,tag,url);


    }

    /**
     * Calls get on the order prefix plus shoppingCarts. Adding posts to the same path, while
     * update and delete append the cart entry id.
     */
    @Override
    public void shoppingCartsList(String tag, String url, ShoppingCartsListParam shoppingCartsListParam, ShoppingCartsListCallBack<List<ShoppingCartsListModel>> listShoppingCartsListCallBack) {
        Map<String, String> par = objectMap(shoppingCartsListParam);
        OkHttpHelper.getinstance().get(HTTP_URL_CART + "shoppingCarts", par, listShoppingCartsListCallBack, tag, url);
    }

    /**
     * Flattens the add param and sends it through postBody to shoppingCarts, the same path the
     * list request reads with get.
     */
    @Override
    public void shoppingCartsAdd(String tag, String url, ShoppingCartsAddParam shoppingCartsAddParam, ShoppingCartsAddCallBack<ShoppingCartsAddModel> shoppingCartsAddModelShoppingCartsAddCallBack) {
        Map<String, String> par = objectMap(shoppingCartsAddParam);
        OkHttpHelper.getinstance().postBody(HTTP_URL_CART+"shoppingCarts",par,shoppingCartsAddModelShoppingCartsAddCallBack,tag,url);

    }

    /**
     * Adding an address uses putBody on v1/reiceveAddress. Update, delete and list all hit that
     * same path and differ only in the helper used: postBody, deleteBody or get.
     */
    @Override
    public void reiceveAddressAdd(String tag, String url, AddAddressParam addAddressParam, AddAddressCallBack<StringModel> stringModelAddAddressCallBack) {
        Map<String, String> par = objectMap(addAddressParam);
        OkHttpHelper.getinstance().putBody(BASE_URL_ADDRESS+"v1/reiceveAddress",par,stringModelAddAddressCallBack,tag,url);

    }

    /**
     * Update goes through postBody while add goes through putBody on the same path. Swapping these
     * helpers would swap the operation performed.
     */
    @Override
    public void reiceveAddressUpdate(String tag, String url, AddAddressParam addAddressParam, UpdataAddressCallBack<StringModel> stringModelUpdataAddressCallBack) {
        Map<String, String> par = objectMap(addAddressParam);
        OkHttpHelper.getinstance().postBody(BASE_URL_ADDRESS+"v1/reiceveAddress",par,stringModelUpdataAddressCallBack,tag,url);

    }

    /**
     * Sends the flattened delete param through deleteBody, so any id must be carried as a field of
     * the param rather than in the path.
     */
    @Override
    public void reiceveAddressDelete(String tag, String url, DeleteAddressParam deleteAddressParam, DeleteAddressCallBack<StringModel> stringModelDeleteAddressCallBack) {
        Map<String, String> par = objectMap(deleteAddressParam);
        OkHttpHelper.getinstance().deleteBody(BASE_URL_ADDRESS+"v1/reiceveAddress",par,stringModelDeleteAddressCallBack,tag,url);

    }

    /**
     * Lists addresses with get on the shared v1/reiceveAddress path, using the flattened
     * ReiceveAddressParam as the parameters.
     */
    @Override
    public void reiceveAddressList(String tag, String url, ReiceveAddressParam reiceveAddressParam, AddressListCallBack<List<AddressListModel>> listAddressListCallBack) {
        Map<String, String> par = objectMap(reiceveAddressParam);
        OkHttpHelper.getinstance().get(BASE_URL_ADDRESS+"v1/reiceveAddress",par,listAddressListCallBack,tag,url);
    }

    /**
     * Calls get on platform/activity/list under the promotion prefix with the flattened param.
     */
    @Override
    public void activityList(String tag, String url, ActivityListParam activityListParam, ActivityListCallBack<List<ActivityListModel>> listActivityListCallBack) {
        Map<String, String> par = objectMap(activityListParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS+"platform/activity/list",par,listActivityListCallBack,tag,url);

    }

    /**
     * Calls get on platform/activity/typeDictionary; the callback expects a single
     * ActivityTypeDictionaryModel rather than a list.
     */
    @Override
    public void activityTypeDictionary(String tag, String url, ActivityTypeDictionaryParam activityTypeDictionaryParam, ActivityTypeDictionaryCallBack<ActivityTypeDictionaryModel> activityTypeDictionaryModelActivityTypeDictionaryCallBack) {
        Map<String, String> par = objectMap(activityTypeDictionaryParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS+"platform/activity/typeDictionary",par,activityTypeDictionaryModelActivityTypeDictionaryCallBack,tag,url);
    }

    /**
     * Posts the param object itself, not an objectMap result, to platform/activity/wantCommodity.
     */
    @Override
    public void activityCommodityList(String tag, String url, ActivityCommodityListParam activityCommodityListParam, ActivityCommodityListCallBack<List<ActivityCommodityListModel>> listActivityCommodityListCallBack) {
        OkHttpHelper.getinstance().postBody(HTTP_URL_COUPONS+"platform/activity/wantCommodity",activityCommodityListParam,listActivityCommodityListCallBack,tag,url);

    }

    /**
     * Appends orderSpu to the path and sends the flattened payment param through postUrl. Example:
     * orderSpu "A1" gives the order prefix plus orders/payment/A1. A null orderSpu becomes the
     * text "null" in the path, by Java string concatenation.
     */
    @Override
    public void payment(String tag, String url, String orderSpu,PaymentParam paymentParam, PayMentCallBack<WxPayModel> wxPayModelPayMentCallBack) {
        Map<String, String> par = objectMap(paymentParam);
        OkHttpHelper.getinstance().postUrl(HTTP_URL_CART+"orders/payment/"+orderSpu,par,wxPayModelPayMentCallBack,tag,url);

    }

    /**
     * Builds the same address and calls the same postUrl as payment. The only difference is the
     * callback's declared model type, GetCouponsModel here instead of WxPayModel.
     */
    @Override
    public void paymentZfb(String tag, String url, String orderSpu, PaymentParam paymentParam, PayMentCallBack<GetCouponsModel> getCouponsModelPayMentCallBack) {
        Map<String, String> par = objectMap(paymentParam);
        OkHttpHelper.getinstance().postUrl(HTTP_URL_CART+"orders/payment/"+orderSpu,par,getCouponsModelPayMentCallBack,tag,url);

    }

    /**
     * The cart entry id goes into the path, for example "42" giving shoppingCarts/42, and the
     * flattened param is sent through putUrl.
     */
    @Override
    public void shoppingCartsUpdata(String tag, String url, String id, ShoppingCartsUpdataParam shoppingCartsUpdataParam, ShoppingCartsUpdataCallBack<GetCouponsModel> getCouponsModelShoppingCartsUpdataCallBack) {
        Map<String, String> par = objectMap(shoppingCartsUpdataParam);
        OkHttpHelper.getinstance().putUrl(HTTP_URL_CART+"shoppingCarts/"+id,par,getCouponsModelShoppingCartsUpdataCallBack,tag,url);
    }

    /**
     * Uses the same shoppingCarts/id address as shoppingCartsUpdata, but through deleteUrl.
     */
    @Override
    public void shoppingCartsDelete(String tag, String url, String id, ShoppingCartsDeleteParam shoppingCartsDeleteParam, ShoppingCartsDeleteCallBack<GetCouponsModel> getCouponsModelShoppingCartsDeleteCallBack) {
        Map<String, String> par = objectMap(shoppingCartsDeleteParam);
        OkHttpHelper.getinstance().deleteUrl(HTTP_URL_CART+"shoppingCarts/"+id,par,getCouponsModelShoppingCartsDeleteCallBack,tag,url);
    }

    /**
     * Uses getSprit on "brands/" with a trailing slash, unlike the other getSprit paths in this
     * class such as "commodities" and "shops".
     */
    @Override
    public void brandsList(String tag, String url, BrandsListParam brandsListParam, BrandsListCallBack<BrandsListModel> brandsListModelBrandsListCallBack) {
        Map<String, String> par = objectMap(brandsListParam);
        OkHttpHelper.getinstance().getSprit(HTTP_URL+"brands/", par, brandsListModelBrandsListCallBack, tag, url);
    }

    /**
     * Calls get on platform/activity/model; the callback expects a list of ActivityModel.
     */
    @Override
    public void activityModel(String tag, String url, ActivityModelParam activityModelParam, ActivityModelCallBack<List<ActivityModel>> listActivityModelCallBack) {
        Map<String, String> par = objectMap(activityModelParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS+"platform/activity/model",par,listActivityModelCallBack,tag,url);
    }

    /**
     * Calls get on the order prefix plus "orders". createOrder posts, getOrderDetails uses
     * getSprit and deleteOrder uses deleteSprit on this same path.
     */
    @Override
    public void orderList(String tag, String url, OrderListParam orderListParam, OrderListCallBack<OrderListModel> orderListModelOrderListCallBack) {
        Map<String, String> par = objectMap(orderListParam);
        OkHttpHelper.getinstance().get(HTTP_URL_CART+"orders",par,orderListModelOrderListCallBack,tag,url);
    }

    /**
     * Calls get on shop/orders. getShopOrderDetails and deleteShopOrder reach the same path
     * through getSprit and deleteSprit.
     */
    @Override
    public void orderShopList(String tag, String url, OrderShopListParam orderShopListParam, OrderShopListCallBack<OrderShopListModel> orderShopListModelOrderShopListCallBack) {
        Map<String, String> par = objectMap(orderShopListParam);
        OkHttpHelper.getinstance().get(HTTP_URL_CART+"shop/orders",par,orderShopListModelOrderShopListCallBack,tag,url);
    }

    /**
     * Sends the flattened confirm param through postSprit to orders/confirm.
     */
    @Override
    public void confirmOrder(String tag, String url, ConfirmOrderParam confirmOrderParam, ConfirmOrderCallBack<ConfirmOrderModel> confirmOrderModelConfirmOrderCallBack) {
        Map<String, String> par = objectMap(confirmOrderParam);
        OkHttpHelper.getinstance().postSprit(HTTP_URL_CART+"orders/confirm",par,confirmOrderModelConfirmOrderCallBack,tag,url);
    }

    /**
     * Calls get on the seckill prefix plus remindList with the flattened param.
     */
    @Override
    public void remindList(String tag, String url, RemindSeckillListParam remindSeckillListParam, RemindSeckillListCallBack<List<RemindSeckillListModel>> listRemindSeckillListCallBack) {
        Map<String, String> par = objectMap(remindSeckillListParam);
        OkHttpHelper.getinstance().get(HTTP_URL_SECKILL+"remindList",par,listRemindSeckillListCallBack,tag,url);
    }

    /**
     * Flattens the remind param and sends it through postBody to the seckill prefix plus remind.
     */
    @Override
    public void remind(String tag, String url, RemindSeckillParam remindSeckillParam, RemindSeckillListBack<GetCouponsModel> getCouponsModelRemindSeckillListBack) {
        Map<String, String> par = objectMap(remindSeckillParam);
        OkHttpHelper.getinstance().postBody(HTTP_URL_SECKILL+"remind",par,getCouponsModelRemindSeckillListBack,tag,url);
    }

    /**
     * Calls get on recommendList; its callback reuses RemindSeckillListModel as its element type.
     */
    @Override
    public void recommendList(String tag, String url, RecommendSeckillListParam recommendSeckillListParam, RecommendSeckillListBack<List<RemindSeckillListModel>> listRecommendSeckillListBack) {
        Map<String, String> par = objectMap(recommendSeckillListParam);
        OkHttpHelper.getinstance().get(HTTP_URL_SECKILL+"recommendList",par,listRecommendSeckillListBack,tag,url);
    }

    /**
     * Posts the whole list to platform/activity/orderUsable without flattening, so each element
     * reaches postBody as an object, one per entry.
     */
    @Override
    public void activityOrderUsable(String tag, String url, List<ActivityOrderUsableParam> listActivityOrderUsableParam, ActivityOrderUsableCallBack<List<ActivityOrderUsableModel>> listActivityOrderUsableCallBack) {

        OkHttpHelper.getinstance().postBody(HTTP_URL_COUPONS+"platform/activity/orderUsable",listActivityOrderUsableParam,listActivityOrderUsableCallBack,tag,url);
    }

    /**
     * Calls get on the commodity prefix plus "shops", the address shopMessage reaches through
     * getSprit.
     */
    @Override
    public void merchantList(String tag, String url, MerchantListParam merchantListParam, MerchantListCallBack<MerchantListModel> merchantListModelMerchantListCallBack) {
        Map<String, String> par = objectMap(merchantListParam);
        OkHttpHelper.getinstance().get(HTTP_URL+"shops",par,merchantListModelMerchantListCallBack,tag,url);

    }

    /**
     * Posts the DoFollowParam object itself to the follow prefix plus doFollow.
     */
    @Override
    public void doFollow(String tag, String url, DoFollowParam doFollowParam, DoFollowCallBack<MerchantListModel> merchantListModelDoFollowCallBack) {

        OkHttpHelper.getinstance().postBody(HTTP_URL_FOLLOW+"doFollow",doFollowParam,merchantListModelDoFollowCallBack,tag,url);

    }

    /**
     * Posts the IsFollowParam object to isFollow; the callback is typed Boolean.
     */
    @Override
    public void isFollow(String tag, String url, IsFollowParam isFollowParam, IsFollowCallBack<Boolean> booleanIsFollowCallBack) {
        OkHttpHelper.getinstance().postBody(HTTP_URL_FOLLOW+"isFollow", isFollowParam, booleanIsFollowCallBack, tag, url);
    }

    /**
     * Uses getSprit on shop/orders, so the shop order identifier must come from the param's
     * fields.
     */
    @Override
    public void getShopOrderDetails(String tag, String url, ShopOrderDetailsParam shopOrderDetailsParam, ShopOrderDetailsCallBack<ShopOrderDetailsModel> shopOrderDetailsModelShopOrderDetailsCallBack) {
        Map<String, String> par = objectMap(shopOrderDetailsParam);
        OkHttpHelper.getinstance().getSprit(HTTP_URL_CART + "shop/orders", par, shopOrderDetailsModelShopOrderDetailsCallBack, tag, url);
    }

    /**
     * Uses getSprit on "orders" under the order prefix, with the flattened OrderDetailsParam.
     */
    @Override
    public void getOrderDetails(String tag, String url, OrderDetailsParam orderDetailsParam, OrderDetailsCallBack<OrderDetailsModel> orderDetailsModelOrderDetailsCallBack) {
        Map<String, String> par = objectMap(orderDetailsParam);
        OkHttpHelper.getinstance().getSprit(HTTP_URL_CART + "orders", par, orderDetailsModelOrderDetailsCallBack, tag, url);
    }

    /**
     * Calls get on v1/itemGoodsKeyword under BASE_URL_ADDRESS with the flattened param.
     */
    @Override
    public void getItemGoodsKeyword(String tag, String url, ItemGoodsKeywordParam itemGoodsKeywordParam, ItemGoodsKeywordCallBack<ItemGoodsKeywordModel> itemGoodsKeywordModelItemGoodsKeywordCallBack) {
        Map<String, String> par = objectMap(itemGoodsKeywordParam);
        OkHttpHelper.getinstance().get(BASE_URL_ADDRESS+"v1/itemGoodsKeyword", par, itemGoodsKeywordModelItemGoodsKeywordCallBack, tag, url);

    }

    /**
     * Sends the flattened param through putSprit to shop/orders/receivedStatus. userConfirmOrder2
     * instead puts the order id in the path.
     */
    @Override
    public void userConfirmOrder(String tag, String url, UserConfirmOrderParam userConfirmOrderParam, UserConfirmOrderCallBack<GetCouponsModel> getCouponsModelUserConfirmOrderCallBack) {
        Map<String, String> par = objectMap(userConfirmOrderParam);
        OkHttpHelper.getinstance().putSprit(HTTP_URL_CART+"shop/orders/receivedStatus",par,getCouponsModelUserConfirmOrderCallBack,tag,url);
    }

    /**
     * Calls get on v1/wfProcess/express/queryByShopOrderSequence with the flattened param.
     */
    @Override
    public void queryByShopOrderSequence(String tag, String url, QueryByShopOrderSequenceParam queryByShopOrderSequenceParam, QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel> queryByShopOrderSequenceModelQueryByShopOrderSequenceCallBack) {
        Map<String, String> par = objectMap(queryByShopOrderSequenceParam);
        OkHttpHelper.getinstance().get(BASE_URL_ADDRESS+"v1/wfProcess/express/queryByShopOrderSequence", par, queryByShopOrderSequenceModelQueryByShopOrderSequenceCallBack, tag, url);

    }

    /**
     * Calls get on v1/wfProcess/details under BASE_URL_ADDRESS.
     */
    @Override
    public void wfProcessDetails(String tag, String url, WfProcessDetailsParam wfProcessDetailsParam, WfProcessDetailsCallBack<WfProcessDetailsModel> wfProcessDetailsModelWfProcessDetailsCallBack) {
        Map<String, String> par = objectMap(wfProcessDetailsParam);
        OkHttpHelper.getinstance().get(BASE_URL_ADDRESS+"v1/wfProcess/details", par, wfProcessDetailsModelWfProcessDetailsCallBack, tag, url);
    }

    /**
     * Calls get on v1/userWorking/queryById, so the id to look up travels in the param's fields.
     */
    @Override
    public void userWorkingQueryById(String tag, String url, UserWorkingQueryByIdParam userWorkingQueryByIdParam, UserWorkingQueryByIdCallBack<WorkingModel> workingModelUserWorkingQueryByIdCallBack) {
        Map<String, String> par = objectMap(userWorkingQueryByIdParam);
        OkHttpHelper.getinstance().get(BASE_URL_ADDRESS+"v1/userWorking/queryById", par, workingModelUserWorkingQueryByIdCallBack, tag, url);
    }

    /**
     * Sends the flattened param through deleteSprit to "orders".
     */
    @Override
    public void deleteOrder(String tag, String url, DeleteOrderParam deleteOrderParam, DeleteOrderCallBack<GetCouponsModel> getCouponsModelDeleteOrderCallBack) {
        Map<String, String> par = objectMap(deleteOrderParam);
        OkHttpHelper.getinstance().deleteSprit(HTTP_URL_CART+"orders",par,getCouponsModelDeleteOrderCallBack,tag,url);
    }

    /**
     * Same pattern as deleteOrder, but on shop/orders.
     */
    @Override
    public void deleteShopOrder(String tag, String url, DeleteShopOrderParam deleteShopOrderParam, DeleteShopOrderCallBack<GetCouponsModel> getCouponsModelDeleteShopOrderCallBack) {
        Map<String, String> par = objectMap(deleteShopOrderParam);
        OkHttpHelper.getinstance().deleteSprit(HTTP_URL_CART+"shop/orders",par,getCouponsModelDeleteShopOrderCallBack,tag,url);

    }

    /**
     * Posts the FollowListParam object itself to followList; the callback expects one
     * CollectListModel.
     */
    @Override
    public void followList(String tag, String url, FollowListParam followListParam, FollowListCallBack<CollectListModel> collectListModelFollowListCallBack) {
        OkHttpHelper.getinstance().postBody(HTTP_URL_FOLLOW+"followList",followListParam,collectListModelFollowListCallBack,tag,url);
    }

    /**
     * Reads only getOrderId from the param and appends it to receivedStatus/, for example "7"
     * giving shop/orders/receivedStatus/7. It sends an empty raw HashMap as the parameters. A null
     * param throws NullPointerException before any request is made.
     */
    @Override
    public void userConfirmOrder2(String tag, String url, UserConfirmOrderParam userConfirmOrderParam, UserConfirmOrderCallBack<GetCouponsModel> getCouponsModelUserConfirmOrderCallBack) {
        Map par = new HashMap();
        OkHttpHelper.getinstance().putUrl(HTTP_URL_CART+"shop/orders/receivedStatus/"+userConfirmOrderParam.getOrderId(),par,getCouponsModelUserConfirmOrderCallBack,tag,url);

    }

    /**
     * Sends the flattened cancel param through postSprit to orders/status.
     */
    @Override
    public void cancelOrder(String tag, String url, CancelOrderParam cancelOrderParam, CancelOrderCallBack<GetCouponsModel> getCouponsModelCancelOrderCallBack) {
        Map<String, String> par = objectMap(cancelOrderParam);
        OkHttpHelper.getinstance().postSprit(HTTP_URL_CART + "orders/status", par, getCouponsModelCancelOrderCallBack, tag, url);

    }

    /**
     * Uses getSprit on the order prefix plus "code"; the callback expects a PickUpCodeModel.
     */
    @Override
    public void pickUpCode(String tag, String url, PickUpCodeParam pickUpCodeParam, PickUpCodeCallBack<PickUpCodeModel> pickUpCodeModelPickUpCodeCallBack) {
        Map<String, String> par = objectMap(pickUpCodeParam);
        OkHttpHelper.getinstance().getSprit(HTTP_URL_CART + "code", par, pickUpCodeModelPickUpCodeCallBack, tag, url);
    }

    /**
     * Uses getSprit on platform/activity/integralCommodity under the promotion prefix.
     */
    @Override
    public void integralCommodity(String tag, String url, IntegralCommodityParam integralCommodityParam, IntegralCommodityListCallBack<List<IntegralCommodityModel>> listIntegralCommodityListCallBack) {
        Map<String, String> par = objectMap(integralCommodityParam);
        OkHttpHelper.getinstance().getSprit(HTTP_URL_COUPONS + "platform/activity/integralCommodity", par, listIntegralCommodityListCallBack, tag, url);
    }

    /**
     * Uses getSprit on the commodity prefix plus niceShop; the callback expects a list of
     * NiceShopModel.
     */
    @Override
    public void niceShop(String tag, String url, NiceShopParam niceShopParam, NiceShopCallBack<List<NiceShopModel>> listNiceShopCallBack) {
        Map<String, String> par = objectMap(niceShopParam);
        OkHttpHelper.getinstance().getSprit(HTTP_URL  + "niceShop", par, listNiceShopCallBack, tag, url);
    }

    /**
     * Builds its address from networkUrl at call time rather than from a static prefix, so it
     * follows later changes to networkUrl. The path is comment/v1/comment/cmScore/load.
     */
    @Override
    public void scoreLoad(String tag, String url, ScoreLoadParam commentShopModelLoadParam, ScoreLoadCallBack<List<CommentShopModel>> listScoreLoadCallBack) {
        Map<String, String> par = objectMap(commentShopModelLoadParam);
        OkHttpHelper.getinstance().get(ShoppingOkhttpApp.networkUrl + "comment/v1/comment/cmScore/load", par, listScoreLoadCallBack, tag, url);
    }

    /**
     * Takes the same ScoreLoadParam and the same call-time address building as scoreLoad, but
     * targets loadScoreBack and expects one LoadScoreBackModel.
     */
    @Override
    public void scoreLoadScoreBack(String tag, String url, ScoreLoadParam commentShopModelLoadParam, ScoreLoadCallBack<LoadScoreBackModel> loadScoreBackModelScoreLoadCallBack) {
        Map<String, String> par = objectMap(commentShopModelLoadParam);
        OkHttpHelper.getinstance().get(ShoppingOkhttpApp.networkUrl + "comment/v1/comment/cmScore/loadScoreBack", par, loadScoreBackModelScoreLoadCallBack, tag, url);
    }

    /**
     * Flattens the score param and posts it through postBody to v1/wfProcess/evaluate under
     * BASE_URL_ADDRESS.
     */
    @Override
    public void scoreAdd(String tag, String url, ScoreAddParam scoreAddParam, ScoreAddCallBack<StringModel> scoreAddModelScoreAddCallBack) {
        Map<String, String> par = objectMap(scoreAddParam);
        OkHttpHelper.getinstance().postBody(BASE_URL_ADDRESS + "v1/wfProcess/evaluate", par, scoreAddModelScoreAddCallBack, tag, url);
    }

    /**
     * Posts the AfterSaleParam object itself to afterSale; the callback expects a list of
     * AfterSaleModel.
     */
    @Override
    public void afterSale(String tag, String url, AfterSaleParam afterSaleParam, AfterSaleCallBack<List<AfterSaleModel>> getCouponsModelAfterSaleCallBack) {
        OkHttpHelper.getinstance().postBody(HTTP_URL_CART+"afterSale",afterSaleParam,getCouponsModelAfterSaleCallBack,tag,url);

    }

    /**
     * Sends the flattened cancel param through postSprit to afterSale/cancel.
     */
    @Override
    public void afterSaleCencal(String tag, String url, AfterSaleCencalParam afterSaleCencalParam, AfterSaleCencalCallBack<GetCouponsModel> getCouponsModelAfterSaleCencalCallBack) {
        Map<String, String> par = objectMap(afterSaleCencalParam);
        OkHttpHelper.getinstance().postSprit(HTTP_URL_CART + "afterSale/cancel", par, getCouponsModelAfterSaleCencalCallBack, tag, url);
    }

    /**
     * Appends id to afterSale/replay/ and posts the AfterSaleParam object unflattened.
     */
    @Override
    public void afterSaleReplay(String tag, String url,String id, AfterSaleParam afterSaleParam, AfterSaleCallBack<AfterSaleModel> getCouponsModelAfterSaleCallBack) {
        OkHttpHelper.getinstance().postBody(HTTP_URL_CART+"afterSale/replay/"+id,afterSaleParam,getCouponsModelAfterSaleCallBack,tag,url);

    }

    /**
     * Posts the AfterSaleParam object to afterSale/id, the same address afterSaleIdQurey reads
     * with get.
     */
    @Override
    public void afterSaleUpdta(String tag, String url,String id, AfterSaleParam afterSaleParam, AfterSaleCallBack<AfterSaleModel> getCouponsModelAfterSaleCallBack) {
        OkHttpHelper.getinstance().postBody(HTTP_URL_CART+"afterSale/"+id,afterSaleParam,getCouponsModelAfterSaleCallBack,tag,url);
    }

    /**
     * Calls get on afterSale/id with the flattened query param.
     */
    @Override
    public void afterSaleIdQurey(String tag, String url, String id, AfterSaleIdQueryParam afterSaleIdQueryParam, AfterSaleIdQueryCallBack<AfterSaleIdQueryModel> afterSaleIdQueryModelAfterSaleIdQueryCallBack) {
        Map<String, String> par = objectMap(afterSaleIdQueryParam);
        OkHttpHelper.getinstance().get(HTTP_URL_CART+"afterSale/"+id, par, afterSaleIdQueryModelAfterSaleIdQueryCallBack, tag, url);
    }

    /**
     * Takes only an id, appended to afterSale/order/, and passes null instead of a map to get.
     */
    @Override
    public void afterSaleOrderIdQurey(String tag, String url, String id, AfterSaleIdQueryCallBack<AfterSaleIdQueryModel> afterSaleIdQueryModelAfterSaleIdQueryCallBack) {
        OkHttpHelper.getinstance().get(HTTP_URL_CART+"afterSale/order/"+id, null, afterSaleIdQueryModelAfterSaleIdQueryCallBack, tag, url);
    }

    /**
     * Calls get on afterSale, the path afterSale posts to; the callback expects one
     * AfterSaleListModel.
     */
    @Override
    public void getAfterSaleList(String tag, String url, AfterSaleListParam afterSaleListParam, AfterSaleListCallBack<AfterSaleListModel> listAfterSaleListCallBack) {
        Map<String, String> par = objectMap(afterSaleListParam);
        OkHttpHelper.getinstance().get(HTTP_URL_CART + "afterSale",par,listAfterSaleListCallBack,tag,url);
    }

    /**
     * Appends id to afterSale/send/ and posts the AfterSaleSendParam object unflattened.
     */
    @Override
    public void afterSaleSend(String tag, String url, String id, AfterSaleSendParam afterSaleSendParam, AfterSaleSendListCallBack<AfterSaleSendModel> listAfterSaleSendListCallBack) {
        OkHttpHelper.getinstance().postBody(HTTP_URL_CART+"afterSale/send/"+id,afterSaleSendParam,listAfterSaleSendListCallBack,tag,url);
    }

    /**
     * Calls get on the fixed merchant/activity/skuIntegral address; the query is built only from
     * the flattened param.
     */
    @Override
    public void queryBySkuId(String tag, String url, String id, QueryBySkuIdParam queryBySkuIdParam, QueryBySkuIdCallBack<QueryBySkuIdModel> queryBySkuIdModelQueryBySkuIdCallBack) {
        Map<String, String> par = objectMap(queryBySkuIdParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS + "merchant/activity/skuIntegral", par, queryBySkuIdModelQueryBySkuIdCallBack, tag, url);
    }

    /**
     * Calls get on platform/activity/phoneReception with the flattened ActivityReceptionParam.
     */
    @Override
    public void getActivityReception(String tag, String url, String id, ActivityReceptionParam activityReceptionParam, ActivityReceptionCallBack<List<ActivityReceptionModel>> listActivityReceptionModelActivityReceptionCallBack) {
        Map<String, String> par = objectMap(activityReceptionParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS + "platform/activity/phoneReception", par, listActivityReceptionModelActivityReceptionCallBack, tag, url);
    }

    /**
     * Calls get on platform/activity/receptionCommodity; the callback expects a list of
     * ReceptionCommodityModel.
     */
    @Override
    public void receptionCommodity(String tag, String url, ReceptionCommodityParam receptionCommodityParam, ReceptonCommodityCallBack<List<ReceptionCommodityModel>> listReceptionCommodityModelReceptonCommodityCallBack) {
        Map<String, String> par = objectMap(receptionCommodityParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS + "platform/activity/receptionCommodity", par, listReceptionCommodityModelReceptonCommodityCallBack, tag, url);

    }

    /**
     * Calls get on platform/activity/topNiceCommodity; its callback reuses
     * ActivityCommodityListModel as the element type.
     */
    @Override
    public void topNiceCommodity(String tag, String url, TopNiceCommodityParam topNiceCommodityParam, TopNiceCommodityCallBack<List<ActivityCommodityListModel>> listTopNiceCommodityCallBack) {
        Map<String, String> par = objectMap(topNiceCommodityParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS + "platform/activity/topNiceCommodity", par, listTopNiceCommodityCallBack, tag, url);

    }

    /**
     * Posts the list of EvaluateParam directly to shop/orders/evaluate, one element per evaluated
     * item, without flattening.
     */
    @Override
    public void evaluateShop(String tag, String url, List<EvaluateParam> listEvaluateParam, EvaluateCallBack<EvaluateModel> evaluateModelEvaluateCallBack) {

        OkHttpHelper.getinstance().postBody(HTTP_URL_CART+"shop/orders/evaluate",listEvaluateParam,evaluateModelEvaluateCallBack,tag,url);
    }

    /**
     * Calls get on platform/activity/platformRecommendation with the flattened param.
     */
    @Override
    public void getPlatformRecommendation(String tag, String url, PlatformRecommendationParam platformRecommendationParam, PlatformRecommendationCallBack<List<PlatformRecommendationModel>> listPlatformRecommendationModelPlatformRecommendationCallBack) {
        Map<String, String> par = objectMap(platformRecommendationParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS + "platform/activity/platformRecommendation", par, listPlatformRecommendationModelPlatformRecommendationCallBack, tag, url);
    }

    /**
     * Appends id to afterSale/log/ and sends the flattened param through get.
     */
    @Override
    public void afterSaleIdLog(String tag, String url, String id, AfterSaleIdLogParam afterSaleIdLogParam, AfterSaleIdLogCallBack<List<AfterSaleIdLogModel>> listAfterSaleIdLogModelAfterSaleIdLogCallBack) {
        Map<String, String> par = objectMap(afterSaleIdLogParam);
        OkHttpHelper.getinstance().get(HTTP_URL_CART + "afterSale/log/" +id,par,listAfterSaleIdLogModelAfterSaleIdLogCallBack,tag,url);
    }

    /**
     * Calls get on platform/activity/minNum with the flattened param; the callback is typed
     * Integer.
     */
    @Override
    public void skuQueryminNum(String tag, String url, String id, SkuQueryminNumParam skuQueryminNumParam, SkuQueryminNumCallBack<Integer> integerSkuQueryminNumCallBack) {
        Map<String, String> par = objectMap(skuQueryminNumParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COUPONS + "platform/activity/minNum", par, integerSkuQueryminNumCallBack, tag, url);
    }

    /**
     * Appends id to v1/sysCommon/ and passes null instead of a parameter map; the callback is
     * typed Integer.
     */
    @Override
    public void sysCommon(String tag, String url, String id, SysCommonCallBack<Integer> integerSysCommonCallBack) {
        OkHttpHelper.getinstance().get(BASE_URL_ADDRESS+"v1/sysCommon/"+id,null,integerSysCommonCallBack,tag,url);
    }

    /**
     * Posts the raw list of strings to v1/userWorking/workState; the callback expects a list of
     * WorkStateModel.
     */
    @Override
    public void workState(String tag, String url, List<String> list, WorkStateCallBack<List<WorkStateModel>> workStateModelWorkStateCallBack) {

        OkHttpHelper.getinstance().postBody(BASE_URL_ADDRESS + "v1/userWorking/workState", list, workStateModelWorkStateCallBack, tag, url);
    }

    /**
     * Calls get on v1/userScore with null as the parameter map.
     */
    @Override
    public void getUserScore(String tag, String url, SkuQueryminNumParam skuQueryminNumParam, UserScoreCallBack<GetUserScoreModel> getUserScoreModelUserScoreCallBack) {
        OkHttpHelper.getinstance().get(BASE_URL_ADDRESS + "v1/userScore", null, getUserScoreModelUserScoreCallBack, tag, url);
    }

    /**
     * Posts the CreateOrderParam object to commodities/freight under the commodity prefix, the
     * same param type createOrder sends to orders.
     */
    @Override
    public void getCommoditiesFreight(String tag, String url, CreateOrderParam createOrderParam, CommoditiesFreightCallBack<CommoditiesFreightModel> commoditiesFreightModelCommoditiesFreightCallBack) {
        OkHttpHelper.getinstance().postBody(HTTP_URL+"commodities/freight",createOrderParam,commoditiesFreightModelCommoditiesFreightCallBack,tag,url);
    }

    /**
     * Posts the list of strings to shops/ShopParamInfo; the callback is typed as a map from String
     * to Integer.
     */
    @Override
    public void postShopParamInfoPrice(String tag, String url, List<String> list, ShopParamInfoPriceCallBack<Map<String,Integer>> mapShopParamInfoPriceCallBack) {
        OkHttpHelper.getinstance().postBody(HTTP_URL+"shops/ShopParamInfo",list,mapShopParamInfoPriceCallBack,tag,url);

    }
}
