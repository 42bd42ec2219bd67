/*
 * Declares the contract for the shopping client's server requests: category tree, brands, goods
 * search and details, cart, coupons, seckill reminders, orders, reviews, follows, addresses,
 * activities, after-sale, payment and ads. Every method returns void and takes the caller's token
 * and userId first and a typed callback last. The only result channel declared here is therefore
 * that callback, whose generic argument fixes the model delivered. Between them sits the request
 * input: usually one param object, sometimes a String id as well, a bare id alone, or in a few
 * methods a List. The interface holds no state and declares no order between calls.
 */
package com.pelredor.android.shoppingokhttplibrary.service;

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

import java.util.List;
import java.util.Map;

/**
 * The generic argument of each callback is the contract for the decoded result, so changing a
 * model type here changes every implementation and caller together. Many write operations report
 * through GetCouponsModel instead of a model of their own, including cart delete and update,
 * createOrder, deleteOrder, cancelOrder, remind, both confirm-receipt methods, paymentZfb,
 * deleteShopOrder and afterSaleCencal. Several param types serve more than one method.
 * getUserScore takes SkuQueryminNumParam, getCommoditiesFreight takes CreateOrderParam like
 * createOrder, and AfterSaleParam feeds afterSale, afterSaleUpdta and afterSaleReplay. A change to
 * any shared type reaches every method that names it.
 */
public interface ShoppingServcie {
    /**
     * 前台分类树
     */
    void foregroundCategoriesTree(final String token, final String userId, final ForegroundCategoriesTreeParam param, final ForegroundCategoriesTreeCallBack<List<ForegroundCategoriesTreeModel>> callBack);

    /**
     * 品牌条件查询
     */
    void brandsList(final String token, final String userId, final BrandsListParam param, final BrandsListCallBack<BrandsListModel> callBack);

    /**
     * 商品条件查询
     */
    void commoditySkusSearch(final String token, final String userId, final CommoditySkusSearchParam param, final CommoditySkusSearchCallBack<CommoditySkusSearchModel> callBack);

    /**
     * 购物车条件查询
     */
    void shoppingCartsList(final String token, final String userId, final ShoppingCartsListParam param, final ShoppingCartsListCallBack<List<ShoppingCartsListModel>> callBack);

    /**
     * 购物车新增商品
     */
    void shoppingCartsAdd(final String token, final String userId, final ShoppingCartsAddParam param, final ShoppingCartsAddCallBack<ShoppingCartsAddModel> callBack);

    /**
     * 购物车删除
     */
    void shoppingCartsDelete(final String token, final String userId, final String id, final ShoppingCartsDeleteParam param, final ShoppingCartsDeleteCallBack<GetCouponsModel> callBack);

    /**
     * 购物车修改
     */
    void shoppingCartsUpdata(final String token, final String userId, final String id, final ShoppingCartsUpdataParam param, final ShoppingCartsUpdataCallBack<GetCouponsModel> callBack);

    /**
     * 为您推荐
     */
    void niceShop(final String token, final String userId, final NiceShopParam param, final NiceShopCallBack<List<NiceShopModel>> callBack);

    /**
     * 商城商品详情
     */
    void commodityDetails(final String token, final String userId, final CommodityDetailsParam param, final CommodityDetailsCallBack<CommoditiesDetailsModel> callBack);


    /**
     * 秒杀商品详情
     */
    void seckillCommodityDetails(final String token, final String userId, final SeckillCommodityDetailsParam param, final SeckillCommodityCallBack<SeckillCommodityDetailsModel> callBack);

    /**
     * 商品一键领券列表（所有可领取优惠券）
     */
    void getMecoupons(final String token, final String userId, final GetMecouponsParam param, final GetMecouponsCallBack<List<GetMecouponsModel>> callBack);

    /**
     * 领取优惠券
     */
    void getcoupons(final String token, final String userId, final GetCouponsParam param, final GetCouponsCallBack<GetCouponsModel> callBack);

    /**
     * 商品对应优惠券列表
     */
    void commodityDetailcouponsList(final String token, final String userId, final CommodityDetailCouponsListParam param, final CommodityDetailCouponsListCallBack<List<CommodityDetailCouponsListModel>> callBack);

    /**
     * 创建订单
     */
    void createOrder(final String token, final String userId, final CreateOrderParam param, final CreateOrderCallBack<GetCouponsModel> callBack);

    /**
     * 订单列表
     */
    void orderList(final String token, final String userId, final OrderListParam param, final OrderListCallBack<OrderListModel> callBack);

    /**
     * 订单详情
     */
    void getOrderDetails(final String token, final String userId, final OrderDetailsParam param, final OrderDetailsCallBack<OrderDetailsModel> callBack);

    /**
     * 店铺订单详情
     */
    void getShopOrderDetails(final String token, final String userId, final ShopOrderDetailsParam param, final ShopOrderDetailsCallBack<ShopOrderDetailsModel> callBack);

    /**
     * 订单删除
     */
    void deleteOrder(final String token, final String userId, final DeleteOrderParam param, final DeleteOrderCallBack<GetCouponsModel> callBack);

    /**
     * 订单取消
     */
    void cancelOrder(final String token, final String userId, final CancelOrderParam param, final CancelOrderCallBack<GetCouponsModel> callBack);

    /**
     * 确认订单详情页
     */
    void confirmOrder(final String token, final String userId, final ConfirmOrderParam param, final ConfirmOrderCallBack<ConfirmOrderModel> callBack);

    /**
     * 取货码
     */
    void pickUpCode(final String token, final String userId, final PickUpCodeParam param, final PickUpCodeCallBack<PickUpCodeModel> callBack);

    /**
     * 积分商品列表
     */
    void integralCommodity(final String token, final String userId, final IntegralCommodityParam param, final IntegralCommodityListCallBack<List<IntegralCommodityModel>> callBack);

    /**
     * 查看用户积分
     */
    void getUserScore(final String token, final String userId, final SkuQueryminNumParam param, final UserScoreCallBack<GetUserScoreModel> callBack);

    /**
     * 秒杀提醒
     */
    void remind(final String token, final String userId, final RemindSeckillParam param, final RemindSeckillListBack<GetCouponsModel> callBack);

    /**
     * 秒杀提醒列表
     */
    void remindList(final String token, final String userId, final RemindSeckillListParam param, final RemindSeckillListCallBack<List<RemindSeckillListModel>> callBack);

    /**
     * 查询用户当前耗材
     */
    void nowGoodsList(final String token, final String userId, final NowGoodsListParam param, final NowGoodsListCallBack<NowGoodsListModel> callBack);

    /**
     * 用户信息
     */
    void userWorkingQueryById(final String token, final String userId, final UserWorkingQueryByIdParam param, final UserWorkingQueryByIdCallBack<WorkingModel> callBack);

    /**
     * 推荐秒杀列表
     */
    void recommendList(final String token, final String userId, final RecommendSeckillListParam param, final RecommendSeckillListBack<List<RemindSeckillListModel>> callBack);

    /**
     * 评论中心-分页列表
     */
    void scoreLoad(final String token, final String userId, final ScoreLoadParam param, final ScoreLoadCallBack<List<CommentShopModel>> callBack);

    /**
     * 评论中心-分页列表
     */
    void scoreLoadScoreBack(final String token, final String userId, final ScoreLoadParam param, final ScoreLoadCallBack<LoadScoreBackModel> callBack);

    /**
     * 新增评论中心
     */
    void scoreAdd(final String token, final String userId, final ScoreAddParam param, final ScoreAddCallBack<StringModel> callBack);

    /**
     * Takes one ReceptionCommodityParam and reports a List of ReceptionCommodityModel through its
     * callback. There is no id argument, so any selector for which goods come back has to travel
     * inside the param object. Several other requests here also return goods lists, such as
     * niceShop, getPlatformRecommendation, commodityrecommendList and topNiceCommodity. Each of
     * those declares a different element type, so their results are not interchangeable at compile
     * time, and code that displays one list cannot take another without conversion.
     */
    void receptionCommodity(final String token, final String userId, final ReceptionCommodityParam param, final ReceptonCommodityCallBack<List<ReceptionCommodityModel>> callBack);

    /**
     * 获取平台推荐商品
     */
    void getPlatformRecommendation(final String token, final String userId, final PlatformRecommendationParam param, final PlatformRecommendationCallBack<List<PlatformRecommendationModel>> callBack);

    /**
     * 关注
     */
    void doFollow(final String token, final String userId, final DoFollowParam param, final DoFollowCallBack<MerchantListModel> callBack);

    /**
     * 条件查询商家列表
     */
    void merchantList(final String token, final String userId, final MerchantListParam param, final MerchantListCallBack<MerchantListModel> callBack);

    /**
     * 商城是否关注
     */
    void isFollow(final String token, final String userId, final IsFollowParam param, final IsFollowCallBack<Boolean> callBack);

    /***
     * 获取用户的收货地址
     */
    void reiceveAddressList(final String token, final String userId, final ReiceveAddressParam param, final AddressListCallBack<List<AddressListModel>> callBack);

    /**
     * Address update request. It takes the same AddAddressParam type as reiceveAddressAdd and
     * reports a StringModel through UpdataAddressCallBack. The signature has no separate id
     * argument, so whatever tells the implementation which stored address to change can only come
     * from inside the param object or from token and userId. A caller that reuses a param built
     * for adding must make sure it carries that identity. Otherwise the update and add calls
     * receive the same kind of input and differ only in which method was called.
     */
    void reiceveAddressUpdate(final String token, final String userId, final AddAddressParam param, final UpdataAddressCallBack<StringModel> callBack);

    /**
     * Address delete request, reporting a StringModel through DeleteAddressCallBack. Apart from
     * token and userId, the DeleteAddressParam is the only input, so the address to remove has to
     * be identified inside it. reiceveAddressList delivers addresses as AddressListModel, a
     * different type from this input. The caller therefore builds the DeleteAddressParam itself
     * rather than passing back an item from the list result. The update, delete and add requests
     * share the StringModel result type but each has its own callback interface.
     */
    void reiceveAddressDelete(final String token, final String userId, final DeleteAddressParam param, final DeleteAddressCallBack<StringModel> callBack);

    /**
     * Adds an address from an AddAddressParam and reports a StringModel through
     * AddAddressCallBack. It shares both its input and result types with reiceveAddressUpdate, so
     * a change to AddAddressParam or StringModel affects both requests at once. Which of the two
     * operations runs depends only on the method called, not on anything in the declared types.
     * Like the other address requests, it is scoped by the token and userId passed first, and it
     * has no separate id argument.
     */
    void reiceveAddressAdd(final String token, final String userId, final AddAddressParam param, final AddAddressCallBack<StringModel> callBack);

    /****
     * 校验是否已领取
     * **/
    void getActivityReception(final String token, final String userId, final String id, final ActivityReceptionParam param, final ActivityReceptionCallBack<List<ActivityReceptionModel>> callBack);

    /***
     * 商品满减无门槛活动列表
     * **/
    void activityCommodityList(final String token, final String userId, final ActivityCommodityListParam param, final ActivityCommodityListCallBack<List<ActivityCommodityListModel>> callBack);

    /***
     * 首页推荐商品
     * **/
    void commodityrecommendList(final String token, final String userId, final CommodityrecommendListParam param, final CommodityrecommendListCallBack<List<CommodityDetailCouponsListModel>> callBack);

    /***
     * 满减规则
     * **/
    void activityModel(final String token, final String userId, final ActivityModelParam param, final ActivityModelCallBack<List<ActivityModel>> callBack);

    /***
     * 活动费用类型
     * **/
    void activityTypeDictionary(final String token, final String userId, final ActivityTypeDictionaryParam param, final ActivityTypeDictionaryCallBack<ActivityTypeDictionaryModel> callBack);

    /***
     * 校验订单是否可以使用活动
     * **/
    void activityOrderUsable(final String token, final String userId, final List<ActivityOrderUsableParam> param, final ActivityOrderUsableCallBack<List<ActivityOrderUsableModel>> callBack);

    /***
     * 活动列表-分页
     * **/
    void activityList(final String token, final String userId, final ActivityListParam param, final ActivityListCallBack<List<ActivityListModel>> callBack);

    /***
     * 校验sku是否有等级属主
     * **/
    void skuQueryminNum(final String token, final String userId, final String id, final SkuQueryminNumParam param, final SkuQueryminNumCallBack<Integer> callBack);

    /**
     * 商家活动
     */
    void skuactivity(final String token, final String userId, final SkuActivityParam param, final SkuActivityCallBack<List<SkuActivityModel>> callBack);

    /**
     * 线下提货 订单物流信息查询
     */
    void queryByShopOrderSequence(final String token, final String userId, final QueryByShopOrderSequenceParam param, final QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel> callBack);

    /**
     * 获取收藏列表
     */
    void followList(final String token, final String userId, final FollowListParam param, final FollowListCallBack<CollectListModel> callBack);

    /****
     * 商家留言信息
     * **/
    void shopMessage(final String token, final String userId, final ShopMessageParam param, final ShopMessageCallBack<ShopMessageModel> callBack);

    /***
     * 查询商家信息
     * **/
    void queryBySkuId(final String token, final String userId, final String id, final QueryBySkuIdParam param, final QueryBySkuIdCallBack<QueryBySkuIdModel> callBack);

    /****
     * 订单评价
     * **/
    void evaluateShop(final String token, final String userId, final List<EvaluateParam> param, final EvaluateCallBack<EvaluateModel> callBack);

    /***
     * 订单列表
     * **/
    void orderShopList(final String token, final String userId, final OrderShopListParam param, final OrderShopListCallBack<OrderShopListModel> callBack);

    /*****
     * 获取运费
     ***/
    void getCommoditiesFreight(final String token, final String userId, final CreateOrderParam param, final CommoditiesFreightCallBack<CommoditiesFreightModel> callBack);

    /****
     * 确认收货
     * **/
    void userConfirmOrder(final String token, final String userId, final UserConfirmOrderParam param, final UserConfirmOrderCallBack<GetCouponsModel> callBack);

    /*** 申请售后列表
     * **/
    void afterSaleOrderIdQurey(String token, String userId, final String id, AfterSaleIdQueryCallBack<AfterSaleIdQueryModel> callBack);

    /***
     * 售后详情
     **/
    void afterSaleIdQurey(String token, String userId, final String id, final AfterSaleIdQueryParam param, AfterSaleIdQueryCallBack<AfterSaleIdQueryModel> callBack);

    /*****
     * 售后进度
     **/
    void afterSaleIdLog(String token, String userId, final String id, final AfterSaleIdLogParam param, AfterSaleIdLogCallBack<List<AfterSaleIdLogModel>> callBack);

    /*****
     * 修改售后
     **/
    void afterSaleUpdta(String token, String userId, final String id, final AfterSaleParam param, final AfterSaleCallBack<AfterSaleModel> callBack);

    /*****
     * 申请售后
     **/
    void afterSale(String token, String userId, final AfterSaleParam param, final AfterSaleCallBack<List<AfterSaleModel>> callBack);

    /*****
     * 售后回复
     **/
    void afterSaleReplay(String token, String userId, final String id, final AfterSaleParam param, final AfterSaleCallBack<AfterSaleModel> callBack);

    /*****
     * 售后快速操作下嵌套待寄送
     **/
    void afterSaleSend(String token, String userId, final String id, final AfterSaleSendParam param, final AfterSaleSendListCallBack<AfterSaleSendModel> callBack);

    /***
     * 售后的——处理店铺信息
     ***/
    void getAfterSaleList(String token, String userId, final AfterSaleListParam param, final AfterSaleListCallBack<AfterSaleListModel> callBack);

    /*****
     * 系统参数取值
     **/
    void sysCommon(String token, String userId, final String id, final SysCommonCallBack<Integer> callBack);

    /*****
     * 线上提货支付
     **/
    void payment(final String token, final String userId, final String id, final PaymentParam param, final PayMentCallBack<WxPayModel> callBack);

    /**
     * Declared with exactly the same inputs as payment: token, userId, a String id and a
     * PaymentParam. Both also report through PayMentCallBack. They differ only in the callback's
     * type argument. payment delivers a WxPayModel, while this method delivers a GetCouponsModel,
     * the model that many of the write operations here use. A caller choosing between the two
     * therefore receives a differently shaped result and needs a callback typed for each, even
     * though the request data it prepares can be identical.
     */
    void paymentZfb(final String token, final String userId, final String id, final PaymentParam param, final PayMentCallBack<GetCouponsModel> callBack);

    /***
     * 删除店铺所有订单
     **/
    void deleteShopOrder(String token, String userId, final DeleteShopOrderParam param, final DeleteShopOrderCallBack<GetCouponsModel> callBack);

    /***
     * 查询商品详情返回运费信息
     **/
    void  postShopParamInfoPrice(final String token, final String userId, final List<String> param, final ShopParamInfoPriceCallBack<Map<String, Integer>> callBack);

    /***
     * 取消申请售后
     **/
    void  afterSaleCencal(final String token, final String userId, final AfterSaleCencalParam param, final AfterSaleCencalCallBack<GetCouponsModel> callBack);

    /***
     * 广告
     * **/
    void  advertising(String token, String userId, final String id, final AdvertisingParam advertisingParam, AdvertisingCallBack<List<AdvertisingModel>> callBack);

    /**
     * Takes only a WfProcessDetailsParam, with no separate id argument, and reports a single
     * WfProcessDetailsModel rather than a list. Any key selecting which process to describe
     * therefore has to be carried inside the param. Like the after-sale requests, it declares
     * token and userId without final. On an interface method that modifier has no effect on the
     * contract, so implementations may declare their parameters final or not regardless of how
     * they appear here.
     */
    void wfProcessDetails(String token, String userId, final WfProcessDetailsParam param, final WfProcessDetailsCallBack<WfProcessDetailsModel> callBack);

    /*****
     *查询用户是否有耗材
     *
     * **/
    void workState(String token, String userId, final List<String> param, final WorkStateCallBack<List<WorkStateModel>> callBack);


    /**
     * Reports a List of ActivityCommodityListModel, the same element type that
     * activityCommodityList delivers. Code written to handle one of these results can therefore
     * take the other, and a change to that model reaches both requests. The inputs differ: this
     * request takes a TopNiceCommodityParam, while activityCommodityList takes an
     * ActivityCommodityListParam. Only the result side is shared, and each request keeps its own
     * callback interface.
     */
    void topNiceCommodity(String token, String userId, final TopNiceCommodityParam param, final TopNiceCommodityCallBack<List<ActivityCommodityListModel>> callBack);

    /**
     * 确认收货
     * **/
    void userConfirmOrder2(String token, String userId, final UserConfirmOrderParam param, final UserConfirmOrderCallBack<GetCouponsModel> callBack);

    /**
     * 商品关键字查询
     * **/
    void getItemGoodsKeyword(String token, String userId, final ItemGoodsKeywordParam param, final ItemGoodsKeywordCallBack<ItemGoodsKeywordModel>  callBack);
}
