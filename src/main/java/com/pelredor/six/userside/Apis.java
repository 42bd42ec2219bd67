/*
 * Holds the server root address, URL prefixes built from it and two header constants, plus
 * Retrofit interface declarations for the app's HTTP calls. Retrofit turns each interface into a
 * client. That client needs a base URL, a converter for the model classes and an RxJava 2 call
 * adapter, because every method returns a Flowable. Methods with a fixed relative path resolve
 * against the base URL. Methods taking a @Url argument get their address from the caller. The
 * static URL strings are the only shared state, and the code here enforces no call order.
 */
package com.pelredor.six.userside;

import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.six.userside.activity.merchant.ClassifyGoodsModel;
import com.pelredor.six.userside.model.AdMainModel;
import com.pelredor.six.userside.model.AddAddressModel;
import com.pelredor.six.userside.model.AddressPublishModel;
import com.pelredor.six.userside.model.ApplyDeliverymanDetailsModel;
import com.pelredor.six.userside.model.ApplyDeliverymanModel;
import com.pelredor.six.userside.model.ApplyMerchantDetailsModel;
import com.pelredor.six.userside.model.ApplyWorkerDetailsModel;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.CheckInModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.CollectServiceModel;
import com.pelredor.six.userside.model.CommentLoadModel;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.CommentsListModel;
import com.pelredor.six.userside.model.CommonProcessModel;
import com.pelredor.six.userside.model.ConfigWorkEndModel;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.ConfirmOrCancelModel;
import com.pelredor.six.userside.model.CouponCouponListModel;
import com.pelredor.six.userside.model.CouponList2Model;
import com.pelredor.six.userside.model.CouponListModel;
import com.pelredor.six.userside.model.CouponMineListModel;
import com.pelredor.six.userside.model.CouponMineOrderList;
import com.pelredor.six.userside.model.CpCouponGetCouponReceiveModel;
import com.pelredor.six.userside.model.CreatOrderModel;
import com.pelredor.six.userside.model.CreateBunchOrderModel;
import com.pelredor.six.userside.model.CreateProcessOrderModel;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
import com.pelredor.six.userside.model.EmployeeTypeInfo;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.FlRunProcessModel;
import com.pelredor.six.userside.model.FreightMatchModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.Item;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MainPayModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.NicePeopleModel;
import com.pelredor.six.userside.model.ProcessTaskModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.QueryLockModel;
import com.pelredor.six.userside.model.RechargeModel;
import com.pelredor.six.userside.model.ScoreAddModel;
import com.pelredor.six.userside.model.ScoreListModel;
import com.pelredor.six.userside.model.SelectedModel;
import com.pelredor.six.userside.model.ServiceMerchantModel;
import com.pelredor.six.userside.model.SetApplyMerchantModel;
import com.pelredor.six.userside.model.SetApplyWorkerModel;
import com.pelredor.six.userside.model.SetTransactionPswdParam;
import com.pelredor.six.userside.model.ShopCartModel;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.model.ShoppingCartAddModel;
import com.pelredor.six.userside.model.ShoppingCartDeleteModel;
import com.pelredor.six.userside.model.ShoppingCartUpdateModel;
import com.pelredor.six.userside.model.StringCodeModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.SysCommonModel;
import com.pelredor.six.userside.model.SysCommonTimeModel;
import com.pelredor.six.userside.model.UpdateAmountModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserDetailsUpdateModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.model.WfConrolBroadByIdModel;
import com.pelredor.six.userside.model.WfControlBroadModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.model.WfProcessRefundModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.model.WfProcessWashIssueOrder;
import com.pelredor.six.userside.model.WfProcessWashOpenModel;
import com.pelredor.six.userside.model.WithdrawModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.model.WxPayModel;
import com.pelredor.six.userside.model.loadScoreByIds;
import com.pelredor.six.userside.model.loadScoreByIdsModel;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.model.task.MissionInfo;
import com.pelredor.six.userside.model.task.TaskMainInfo;
import com.pelredor.six.userside.param.AuthCodeParam;
import com.pelredor.six.userside.param.BindAccounLoginParam;
import com.pelredor.six.userside.param.MobileLoginParam;
import com.pelredor.six.userside.param.PayOrderParam;
import com.pelredor.six.userside.param.RegisterParam;
import com.pelredor.six.userside.param.SocialLoginParam;
import com.pelredor.six.userside.param.UpadtaPasswordParam;
import com.pelredor.six.userside.param.UserNameLoginParam;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Serves only as a namespace with no instance members. Its nested interfaces are implicitly
 * static, so callers can write Apis.LoginService without creating an Apis instance.
 */
public class Apis {

    // 网络请求地址
    public static String NETWORKURL = System.getProperty("app.base.url", "https://api.app.example/");
    public static String SHARE_URL = NETWORKURL + "system/s/";
    public static String GET_SCORE_LIST = NETWORKURL + "system/api/v1/handleScore/scoreAllList/";
    public static String BASE_URL_ADVERTISING = NETWORKURL + "advertising/";
    public static String BASE_URL_SYSTEM = NETWORKURL + "system/";
    public static String BASE_URL_COUPON = NETWORKURL + "coupon/";
    public static String BASE_URL_COMMENT = NETWORKURL + "comment/";
    public static String BASE_URL_HELP = NETWORKURL + "help/";
    /**
     * Equals NETWORKURL itself, so a relative path resolved against it lands directly under the
     * server root rather than under a service prefix.
     */
    public static String BASE_OPEN_MODEL = NETWORKURL;
    public static String SHARE_TASK_URL = NETWORKURL + "s/g/";
    public static String SHARE_A_URL = NETWORKURL + "s/a/";
    public static String SHARE_SERVICE_URL = NETWORKURL + "s/s/";
    public static String SHARE_MERCHANT_URL = NETWORKURL + "s/m/";
    /**
     * A literal that does not depend on NETWORKURL. Like the URL strings it is public, static and
     * not final, so any class can reassign it.
     */
    public static String RESH = "resh";
    /**
     * Both constants hold the same literal. As static final String literals they are compile-time
     * constants that javac copies into every class reading them, so changing either value requires
     * recompiling those readers too. The Z-APP header parameters below are plain Strings, and
     * nothing in these declarations binds them to these constants.
     */
    public final static String Z_APP = "10010013";
    public final static String Z_APP_2 = "10010013";

    /**
     * The login-style calls convert their reply into UserModel, and the rest use StringModel or a
     * raw String. userDetailsBindInviter and biddingInviter send the identical POST to
     * api/v1/userDetails/bindInviter and differ only in how the reply is converted. The query key
     * comes from the annotation, not the Java parameter name. So setUserInforByInvitationCode
     * given ABC sends ?inviterCode=ABC even though its argument is called invitationCode.
     */
    public interface LoginService {
        /**
         * 登录
         *
         * @param param
         * @return
         */
        @POST("api/v2/login/username")
        Flowable<UserModel> userNameLogin(@Body UserNameLoginParam param);


        /**
         * 获取验证码
         *
         * @param param
         * @return
         */
        @POST("api/v1/sms/authCode")
        Flowable<StringModel> authCode(@Body AuthCodeParam param);

        /**
         * 注册
         *
         * @param param
         * @return
         */
        @POST("api/v2/login/register")
        Flowable<StringModel> register(@Body RegisterParam param);

        /**
         * 社会化登录
         *
         * @param param
         * @return
         */
        @POST("api/v2/login/social")
        Flowable<UserModel> socialLogin(@Body SocialLoginParam param);


        /**
         * 绑定账号
         *
         * @param param
         * @return
         */
        @POST("api/v2/login/bind")
        Flowable<UserModel> bindAccounLogin(@Body BindAccounLoginParam param);

        /**
         * 修改密码
         *
         * @param param
         * @return
         */
        @POST("api/v1/sys/sysUser/changePassword")
        Flowable<StringModel> userDetailsChangePassword(@Body UpadtaPasswordParam param);


        /**
         * 设置邀请人
         *
         * @param inviterCode
         * @return
         */
        @POST("api/v1/userDetails/bindInviter")
        Flowable<StringModel> userDetailsBindInviter(@Query("inviterCode") String inviterCode);

        /**
         * 手机号登录
         *
         * @param param
         * @return
         */
        @POST("api/v2/login/mobile")
        Flowable<UserModel> mobileLogin(@Body MobileLoginParam param);


        /**
         * 用户注销
         *
         * @param id
         * @return
         */
        @POST("api/v2/login/logout")
        Flowable<String> logOut(@Query("id") String id);

        /**
         * 设置邀请人
         *
         * @return
         */
        @GET("api/v1/userDetails/invitationCode")
        Flowable<String> setUserInforByInvitationCode(@Query("inviterCode") String invitationCode);


        /**
         * 绑定邀请人
         *
         * @param invitationCode
         * @return
         */
        @POST("api/v1/userDetails/bindInviter")
        Flowable<String> biddingInviter(@Query("inviterCode") String invitationCode);

    }

    /**
     * Merchant, deliveryman and worker onboarding follow one shape. A GET of details returns the
     * form state, a POST submits, and a POST to the /update path amends. Both write calls for a
     * role take the same body class: SetApplyMerchantModel, ApplyDeliverymanModel or
     * SetApplyWorkerModel. Merchant and deliveryman submit to the bare base path, while the worker
     * submit path ends in /apply.
     */
    public interface applyService {

        /**
         * 获取商家入驻申请页面信息
         *
         * @return
         */
        @GET("api/v1/applyMerchant/details")
        Flowable<ApplyMerchantDetailsModel> applyMerchantDetails();

        /**
         * 商家入驻
         *
         * @param param
         * @return
         */
        @POST("api/v1/applyMerchant/update")
        Flowable<StringModel> applyMerchantUpdate(@Body SetApplyMerchantModel param);

        /**
         * 商家入驻
         *
         * @param param
         * @return
         */
        @POST("api/v1/applyMerchant")
        Flowable<StringModel> applyMerchant(@Body SetApplyMerchantModel param);

        /**
         * 获取运力入住页面详情
         *
         * @return
         */
        @GET("api/v1/applyDeliveryman/details")
        Flowable<ApplyDeliverymanDetailsModel> applyDeliverymanDetails();

        /**
         * 运力入住修改
         *
         * @param param
         * @return
         */
        @POST("api/v1/applyDeliveryman/update")
        Flowable<StringModel> applyDeliverymanUpdate(@Body ApplyDeliverymanModel param);

        /**
         * 运力入住申请
         *
         * @param param
         * @return
         */
        @POST("api/v1/applyDeliveryman")
        Flowable<StringModel> applyDeliveryman(@Body ApplyDeliverymanModel param);

        /**
         * 技工入驻修改
         *
         * @param param
         * @return
         */
        @POST("api/v1/applyWorker/update")
        Flowable<StringModel> applyWorkerUpdate(@Body SetApplyWorkerModel param);

        /**
         * 技工入驻表单信息
         *
         * @return
         */
        @GET("api/v1/applyWorker/details")
        Flowable<ApplyWorkerDetailsModel> applyWorkerDetails();

        /**
         * 技工入驻
         *
         * @param param
         * @return
         */
        @POST("api/v1/applyWorker/apply")
        Flowable<StringModel> applyWorker(@Body SetApplyWorkerModel param);


    }

    public interface systemService {

        /**
         * 获取系统固定参数
         *
         * @return
         */
        @GET("api/v1/sysCommon")
        Flowable<SysCommonModel> sysCommon();

        /**
         * 获取员工信息
         *
         * @param userId
         * @return
         */
        @GET("api/v1/userWorking/queryById")
        Flowable<WorkingModel> userWorkingQueryById(@Query("appId") String appId, @Query("userId") String userId);


        /**
         * 服务类获取当前订单信息无商户
         *
         * @param id
         * @return
         */
        @GET
        Flowable<WfConrolBroadByIdModel> wfControlBroadById(@Url String url, @Query("broadId") String id);
    }

    /**
     * createProcessOrder uses PUT while the other calls here use POST. wxpayOrder and payOrder
     * send the same PayOrderParam to the same api/v1/pay path. The only difference is on the
     * client side: the first converts the reply into WxPayModel, the second into StringModel. The
     * caller must therefore choose the method whose result type matches the reply for that
     * payment. createOrderV2 expects its reply to convert into a list of strings.
     */
    public interface payService {
        /**
         * 创建子订单
         *
         * @param params
         * @return
         */
        @PUT("api/v1/pay/createProcessOrder")
        Flowable<StringModel> createProcessOrder(@Body CreateProcessOrderModel params);

        /**
         * 创建同一批次订单 区分微信支付宝支付
         *
         * @param params
         * @return
         */
        @POST("api/v1/pay/createBunchOrder")
        Flowable<StringModel> createBunchOrder(@Body CreateBunchOrderModel params);


        /**
         * 创建订单
         *
         * @param params
         * @return
         */
        @POST("api/v1/wfProcess/store/issue")
        Flowable<List<String>> createOrderV2(@Body CreatOrderModel params);


        /**
         * 微信支付
         *
         * @param params
         * @return
         */
        @POST("api/v1/pay")
        Flowable<WxPayModel> wxpayOrder(@Body PayOrderParam params);


        /**
         * 支付宝
         *
         * @param params
         * @return
         */
        @POST("api/v1/pay")
        Flowable<StringModel> payOrder(@Body PayOrderParam params);


        /**
         * 余额支付
         *
         * @param params
         * @return
         */
        @POST("api/v1/pay/payBySelf")
        Flowable<StringModel> mainpayOrder(@Body MainPayModel params);


    }

    public interface addressService {
        /**
         * 收货地址列表
         *
         * @return
         */
        @GET("api/v1/reiceveAddress")
        Flowable<List<AddressListModel>> reiceveAddress();

        /**
         * 添加修改地址
         *
         * @param addAddressModel
         * @return
         */
        @PUT("api/v1/reiceveAddress")
        Flowable<StringModel> reiceveAddressAdd(@Body AddAddressModel addAddressModel);

        /**
         * 删除地址
         *
         * @param confirmEndWorkModel
         * @return
         */
        @HTTP(method = "DELETE", path = "api/v1/reiceveAddress", hasBody = true)
        Flowable<StringModel> reiceveAddressDelete(@Body ConfirmEndWorkModel confirmEndWorkModel);


        /**
         * 添加地址
         *
         * @param addAddressModel
         * @return
         */
        @POST("api/v1/reiceveAddress")
        Flowable<StringModel> reiceveAddressUpdate(@Body AddAddressModel addAddressModel);


    }

    /**
     * The list call pages with pageNum and pageSize. Both are primitive ints and so are always
     * sent: 1 and 10 yield ?pageNum=1&pageSize=10. Delete uses the same DELETE-with-body pattern
     * as address deletion. Edit posts to its own api/v1/item/cart/edit path instead of the shared
     * cart path.
     */
    public interface shoppingCartService {
        /**
         * 购物车列表
         *
         * @param pageNum
         * @param pageSize
         * @return
         */
        @GET("api/v1/item/cart/shoppingCart")
        Flowable<ShopCartModel> shoppingCart(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        /**
         * 加入购物车
         *
         * @param cartModel
         * @return
         */
        @POST("api/v1/item/cart/shoppingCart")
        Flowable<StringModel> shoppingCartAdd(@Body ShoppingCartAddModel cartModel);

        /**
         * 删除购物车
         *
         * @param cartModel
         * @return
         */
        @HTTP(method = "DELETE", path = "api/v1/item/cart/shoppingCart", hasBody = true)
        Flowable<StringModel> shoppingCartDelete(@Body ShoppingCartDeleteModel cartModel);

        /**
         * 修改购物车
         *
         * @param cartModel
         * @return
         */
        @POST("api/v1/item/cart/edit")
        Flowable<StringModel> shoppingCartUpdate(@Body ShoppingCartUpdateModel cartModel);
    }

    public interface discountService {

        /**
         * 可用优惠券列表
         *
         * @return
         */
        @POST()
        Flowable<CouponListModel> couponMineOrderList(@Url String url, @Body CouponMineOrderList params);

        /**
         * 获取优惠券
         *
         * @return
         */
        @POST()
        Flowable<CouponListModel> couponMineList(@Url String url, @Body CouponMineListModel params);

        /**
         * 优惠券领取
         *
         * @return
         */
        @POST()
        Flowable<StringCodeModel> cpCouponGetCouponReceive(@Url String url, @Body CpCouponGetCouponReceiveModel params);

        /**
         * 优惠劵列表
         *
         * @param params
         * @return
         */
        @POST()
        Flowable<CouponList2Model> couponCouponList(@Url String url, @Body CouponCouponListModel params);


        /**
         * 优惠券详情
         *
         * @return
         */
        @POST()
        Flowable<StringModel> couponCouponDetail(@Url String url, @Body ConfirmEndWorkModel params);
    }


    /**
     * freightMatch sends coordinates as primitive doubles, which are always present, but volume
     * and weight as boxed Long values. Retrofit leaves out a query parameter whose value is null,
     * so a null weight drops weight= from the URL rather than sending it empty. The two cancel
     * calls take the same ConfirmEndWorkModel and differ only by path, so the path alone carries
     * the paid or unpaid distinction.
     */
    public interface pushAddressService {
        /**
         * 确认收货
         *
         * @return
         */
        @POST("api/v1/wfProcess/express/confirmOrder")
        Flowable<StringModel> confirmEndWork(@Body ConfirmEndWorkModel flRunExpressModel);

        /**
         * 发布提货订单
         *
         * @return
         */
        @POST("api/v1/wfProcess/express/issue")
        Flowable<StringModel> flRunExpresspublish(@Body AddressPublishModel flRunExpressModel);

        /**
         * 运费预估
         *
         * @return
         */
        @GET("api/v1/freight/match")
        Flowable<FreightMatchModel> freightMatch(@Query("fromLat") double fromLat, @Query("fromLon") double fromLon, @Query("toLat") double toLat, @Query("toLon") double toLon, @Query("volume") Long volume, @Query("weight") Long weight);

        /**
         * 取消 未支付
         *
         * @return
         */
        @POST("api/v1/wfProcess/express/cancel")
        Flowable<StringModel> expressCancel(@Body ConfirmEndWorkModel flRunExpressModel);

        /**
         * 取消 已支付
         *
         * @return
         */
        @POST("api/v1/wfProcess/express/cancelOrder")
        Flowable<StringModel> expressCancelOrder(@Body ConfirmEndWorkModel flRunExpressModel);


    }

    public interface evaluateService {
        /**
         * 确认订单完成
         *
         * @param merchantEvaluateModel
         * @return
         */
        @POST("api/v1/wfProcess/all/evaluateProcess")
        Flowable<StringModel> commonProcess(@Body CommonProcessModel merchantEvaluateModel);

        /**
         * @param url          /api/v1/score/loadItem
         * @param appCode      二级服务编码
         * @param mainTypeCode 业务类型
         * @param toItemCode   商品id
         * @return
         */
        @GET()
        Flowable<EvaluateLoaditemModel> scoreloadItem(@Url String url, @Query("appCode") String appCode, @Query("mainTypeCode") String mainTypeCode, @Query("toItemCode") String toItemCode);


        /**
         * 服务订单完成评论
         */
        @POST()
        Flowable<StringModel> scoreAdd(@Header("Z-APP") String z_aPP, @Url String url, @Body ScoreAddModel serviceOrderModel);

        /**
         * 商品评论
         */
        @GET()
        Flowable<List<CommentModel>> scoreLoad(@Url String url, @Query("appCode") String appCode, @Query("mainTypeCode") String mainTypeCode, @Query("toItemCode") String toItemCode, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("scoreLevel") int scoreLevel);


        /**
         * 用户评论
         */
        @GET()
        Flowable<List<CommentModel>> scoreLoadUser(@Url String url, @Query("appCode") String appCode, @Query("mainTypeCode") String mainTypeCode, @Query("formUserId") String formUserId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("merchantId") String merchantId, @Query("scoreLevel") String scoreLevel, @Query("searchType") String searchType);


        /**
         * 待完成服务列表
         *
         * @return
         */
        @GET("api/v1/wfProcessTask/list")
        Flowable<List<WfProcessTaListModel>> wfProcessTaskList(@Query("processId") String processId);
    }

    /**
     * wfProcessSlist and wfProcessList take the same filters and both convert into
     * WfProcessListModel, but they hit different paths, and only wfProcessList adds processType.
     * isAll is a primitive boolean, so it always goes out as isAll=true or isAll=false.
     * orderStatus, payStatus and processType are Strings left off the URL when null.
     */
    public interface orderService {

        /**
         * 获取当前配置时间
         *
         * @return
         */
        @GET("api/v1/sysCommon")
        Flowable<SysCommonTimeModel> sysCommon();

        /**
         * 服务
         *
         * @param isAll
         * @param orderStatus
         * @param pageNum
         * @param pageSize
         * @param payStatus
         * @return
         */
        @GET("api/v1/wfProcess/sList")
        Flowable<WfProcessListModel> wfProcessSlist(@Query("isAll") boolean isAll, @Query("orderStatus") String orderStatus, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("payStatus") String payStatus);

        /**
         * 服务
         *
         * @param isAll
         * @param orderStatus
         * @param pageNum
         * @param pageSize
         * @param payStatus
         * @param processType
         * @return
         */
        @GET("api/v1/wfProcess/list")
        Flowable<WfProcessListModel> wfProcessList(@Query("isAll") boolean isAll, @Query("orderStatus") String orderStatus, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("payStatus") String payStatus, @Query("processType") String processType);
    }

    /**
     * userScoreList uses the relative path handleScore with no api/v1 prefix, so its final address
     * depends entirely on the base URL of the Retrofit instance that creates this interface. Its
     * merchantId is a boxed Integer and is omitted when null. handleType, pageNum and pageSize are
     * ints and are always sent. The remaining methods read or change profile, score, wallet and
     * inviter data, and the paged ones take pageNum and pageSize.
     */
    public interface userService {

        /**
         * 获取服务页面
         *
         * @param workerId
         * @param appId
         * @return
         */
        @GET("api/v1/applyWorker/workerDetail")
        Flowable<EmployeeTypeInfo> workerDetail(@Query("workerId") String workerId, @Query("appId") String appId);

        /**
         * 获取用户信息
         *
         * @return
         */
        @GET("api/v1/userDetails")
        Flowable<UserDetailsModel> userDetails();

        /**
         * 修改用户信息
         *
         * @param userDetailsUpdateModel
         * @return
         */
        @POST("api/v1/userDetails")
        Flowable<StringModel> userDetailsUpdate(@Body UserDetailsUpdateModel userDetailsUpdateModel);

        /**
         * 抽成设置
         *
         * @return
         */
        @GET("api/v1/userScore")
        Flowable<UserScoreModel> userScore();

        /**
         * 抽成日志
         *
         * @param pageNum
         * @param pageSize
         * @return
         */
        @GET("api/v1/userScoreLog")
        Flowable<UserScoreLogModel> userScoreLog(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        /**
         * 获取钱包信息
         *
         * @return
         */
        @GET("api/v1/userWallet")
        Flowable<UserWalletDetailsModel> userWallet();

        /**
         * 获取保证金
         *
         * @return
         */
        @GET("api/v1/userWalletLog/cashPill")
        Flowable<UserWalletLogCashPillModel> userWalletLogCashPill();

        /**
         * 钱包消费记录明细
         *
         * @param pageNum
         * @param pageSize
         * @return
         */
        @GET("api/v1/userWalletLog/current")
        Flowable<UserWalletLOGcurrentModel> userWalletLogCurrent(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


        /**
         * 邀请记录
         *
         * @param pageNum
         * @param pageSize
         * @return
         */
        @GET("api/v1/userDetails/inviterList")
        Flowable<InviteIntegralModel> inviterList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


        /**
         * 积分明细
         */
        @GET("handleScore")
        Flowable<UserScoreListModel> userScoreList(@Query("handleType") int handleType,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("userId") String userId,
                                                   @Query("merchantId") Integer merchantId);

    }

    /**
     * wfCommentsGoodsList filters by goodsId and by starType, an int that is always sent, and
     * pages with pageNum and pageSize; wfCommentsList only pages. Both convert their reply into
     * CommentsListModel, so one class receives both lists.
     */
    public interface meService {

        /**
         * 待评价列表
         *
         * @return
         */
        @GET("api/v1/wfComments/goodsList")
        Flowable<CommentsListModel> wfCommentsGoodsList(@Query("goodsId") String goodsId, @Query("starType") int starType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        /**
         * 已评价列表
         *
         * @return
         */
        @GET("api/v1/wfComments/list")
        Flowable<CommentsListModel> wfCommentsList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    }


    /**
     * Both calls look up a merchant but hit different paths and return ShopDetailsModel and
     * ShopMessageDetails. The identifier is sent under the query key id in the first and
     * merchantId in the second.
     */
    public interface shopService {

        /**
         * 店家详情
         *
         * @param id
         * @return
         */
        @GET("api/v1/itemMerchant")
        Flowable<ShopDetailsModel> itemMerchant(@Query("id") String id);

        /**
         * 通过商家id 查询商家信息
         *
         * @param merchantId
         * @return
         */
        @GET("api/v1/userMerchantRel/getUserByMerchantId")
        Flowable<ShopMessageDetails> getUserByMerchantId(@Query("merchantId") String merchantId);

    }


    /**
     * flRunProcess publishes an order that others can take. processTask and workers read who has
     * taken it by processId and type, selected picks a worker, updateAmount changes the price,
     * confirmOrCancel cancels and configWorkEnd confirms. This interface does not enforce that
     * sequence. wfProcessDetails and wfProcessExpressDetails read from different paths into the
     * same WfProcessDetailsModel, so one class receives both general and express details.
     */
    public interface pushService {


        /**
         * 确认订单
         *
         * @return
         */
        @POST("api/v1/wfProcess/all/confirmProcess")
        Flowable<StringModel> configWorkEnd(@Body ConfigWorkEndModel model);

        /**
         * 订单详情
         *
         * @param id
         * @return
         */
        @GET("api/v1/wfProcess/details")
        Flowable<WfProcessDetailsModel> wfProcessDetails(@Query("id") String id);

        /**
         * 快递运送详情
         *
         * @param id
         * @return
         */
        @GET("api/v1/wfProcess/express/details")
        Flowable<WfProcessDetailsModel> wfProcessExpressDetails(@Query("id") String id);

        /**
         * 取消
         *
         * @return
         */
        @POST("api/v1/wfProcess/publish/cancelOrder")
        Flowable<StringModel> confirmOrCancel(@Body ConfirmOrCancelModel flRunProcessModel);

        /**
         * 抢单服务修改价格
         *
         * @return
         */
        @POST("api/v1/wfProcess/publish/updateAmount")
        Flowable<StringModel> updateAmount(@Body UpdateAmountModel flRunProcessModel);

        /**
         * 服务选择人员
         *
         * @return
         */
        @POST("api/v1/wfProcess/publish/select")
        Flowable<StringModel> selected(@Body SelectedModel flRunProcessModel);

        /**
         * 抢单服务发布订单
         *
         * @return
         */
        @POST("api/v1/wfProcess/publish/issue")
        Flowable<StringModel> flRunProcess(@Body FlRunProcessModel flRunProcessModel);


        /**
         * 抢单中人员
         *
         * @return
         */
        @GET("api/v1/wfProcessTask")
        Flowable<ProcessTaskModel> processTask(@Query("processId") String processId, @Query("type") String type);

        /**
         * 抢单人列表
         *
         * @return
         */
        @GET("api/v1/wfProcessTask/workers")
        Flowable<List<DialogPopSelectShopModel>> workers(@Query("processId") String processId, @Query("type") String type);
    }

    /**
     * loadGoodsByClassify carries fourteen query parameters. latitude and longitude are boxed
     * Doubles, omitted when null. parentClassify, isAsc, isGoods, pageNum and pageSize are
     * primitives that are always sent, so isAsc=false still appears in the URL. String filters
     * such as keyWord, name or merchantId drop out when null.
     * merchantNewService.loadGoodsByClassify calls this same path with a narrower parameter set.
     */
    public interface classfyService {


        /**
         * 获取服务分类列表
         *
         * @return
         */
        @GET("api/v1/item/classify/getServiceClassifyList")
        Flowable<List<GetServiceClassifyListModel>> getServiceClassifyList();


        /**
         * 根据父id服务标签的子集合数据
         *
         * @param classify_id
         * @return
         */
        @GET("api/v1/item/classify/getTagByClassify")
        Flowable<List<ClassfyModel>> getTagByClassify(@Query("classify_id") String classify_id);

        /**
         * 医护服务 车辆匹配车型
         *
         * @return
         */
        @GET("api/v1/wfVehicleModels")
        Flowable<List<CarListModel>> dataCode();

        /**
         * 直接获取所有分类和信息
         *
         * @return
         */
        @GET("api/v1/item/classify/loadClassByPath")
        Flowable<List<LoadClassByPathModel>> loadClassByPath(@Query("id") String id);


        /**
         * 通过条件加载商品 商品分页查询
         *
         * @return
         */
        @GET("api/v1/item/goods/queryGoods")
        Flowable<LoadGoodsByClassifyModel> loadGoodsByClassify(@Query("cityCode") String cityCode, @Query("districtCode") String districtCode, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("parentClassify") boolean parentClassify, @Query("isAsc") boolean isAsc, @Query("orderBy") String orderBy, @Query("classifyId") String classifyId, @Query("keyWord") String keyWord, @Query("name") String name, @Query("merchantId") String merchantId, @Query("isGoods") int isGoods, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        /**
         * 根据商品id查询商品信息
         *
         * @param id
         * @return
         */
        @GET("api/v1/item/goods/loadGoodsById")
        Flowable<LoadGoodsByIdModel> loadGoodsById(@Query("id") String id);

        /**
         * 商家查询
         *
         * @param pageNum
         * @param pageSize
         * @return
         */
        @GET("api/v1/itemMerchant/query")
        Flowable<MerchantQueryModel> merchantQuery(@Query("name") String name, @Query("cityCode") String cityCode, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


        /**
         * 主页服务列表
         *
         * @param cityCode
         * @param districtCode
         * @return
         */
        @GET("api/v1/item/goods/homeServiceList")
        Flowable<List<HomeServiceListModel>> homeServiceList(@Query("cityCode") String cityCode, @Query("districtCode") String districtCode);
    }

    public interface newWfGoods {
        /**
         * 附近保洁商户
         *
         * @param cityCode
         * @param distrCode
         * @param longitude
         * @param latitude
         * @param current
         * @param size
         * @return
         */
        @GET("/system/api/v1/applyMerchant/serviceMerchant")
        Flowable<ServiceMerchantModel> serviceMerchant(@Query("cityCode") String cityCode, @Query("districtCode") String distrCode,
                                                       @Query("longitude") Double longitude, @Query(("latitude")) Double latitude,
                                                       @Query("current") int current, @Query("size") int size);
    }

    public interface helpService {

        /**
         * 服务清单
         *
         * @param type
         * @return
         */
        @GET("api/v1/wfProcess/publish/ing")
        Flowable<WfProcessListModel.RecordsBean> publishIng(@Query("type") Integer type);

        /**
         * 跑腿大厅
         *
         * @return
         */
        @GET()
        Flowable<List<QuerNearModel>> userWfControlBroadQueryNear(@Url String url, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("distance") Integer distance, @Query("limit") Integer limit);


        /**
         * 医护大厅
         *
         * @return
         */
        @GET("api/v1/userWorking/queryNear")
        Flowable<List<QuerNearModel>> userWorkingQueryNear(@Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("distance") Integer distance, @Query("limit") Integer limit);


        /**
         * 获取弹框
         *
         * @param type
         * @return
         */
        @GET()
        Flowable<HpMainDialogModel> hpMain(@Url String url, @Query("id") Integer id, @Query("code") String code, @Query("appId") String appId, @Query("type") String type);


    }

    /**
     * A general cancel path, separate from the express, publish and wash cancel paths declared in
     * the other interfaces. It takes ConfirmEndWorkModel as the express and wash cancels do, while
     * the publish cancel in pushService takes ConfirmOrCancelModel.
     */
    public interface cancelOrderService {
        /**
         * 取消订单
         *
         * @param confirmEndWorkModel
         * @return
         */
        @POST("api/v1/wfProcess/cancelOrder")
        Flowable<StringModel> cancelOrder(@Body ConfirmEndWorkModel confirmEndWorkModel);
    }

    /**
     * adMain sends its position argument under the query key positionode, the name in the
     * annotation, so a value X becomes ?positionode=X. loadScoreByIds posts a loadScoreByIds body
     * to a caller-supplied address and expects a list of loadScoreByIdsModel. item takes area,
     * city and province codes, each dropped from the query when null.
     */
    public interface advertisingService {


        /**
         * 获取广告
         *
         * @param
         * @return
         */
        @GET("api/v1/adMain")
        Flowable<List<AdMainModel>> adMain(@Query("positionode") String position);

        /**
         * 批量加载评分
         *
         * @param
         * @return
         */
        @POST()
        Flowable<List<loadScoreByIdsModel>> loadScoreByIds(@Url String url, @Body loadScoreByIds loadScoreByIds);
        /**
         * 获取markers
         *
         * @param
         * @return
         */
        @GET()
        Flowable<List<Item>> item(@Url String url, @Query("areaCode") String areaCode,@Query("cityCode") String cityCode,@Query("provinceCode") String provinceCode);
    }


    /**
     * download sends its first argument as the RANGE header. HTTP header names are
     * case-insensitive, so servers read it as Range. A value such as bytes=1024- asks for
     * everything from byte offset 1024 onward, which allows a partial file to be resumed. A null
     * start omits the header and requests the whole resource. The url is used as given and
     * resolved against the base URL only when it is relative.
     */
    public interface DownloadService {
        @Streaming
        @GET
        Flowable<ResponseBody> download(@Header("RANGE") String start, @Url() String url);
    }


    /**
     * wfProcessWashIssue publishes a wash order with its own body class. takeAwayWash,
     * wfProcessWashOpen, wfProcessWashConfirmOrder and wfProcessWashCancelOrder all act on an
     * existing order through ConfirmEndWorkModel. wfProcessWashGetAddAmount reads by id into a
     * StringModel. wfControlBroad takes latitude and longitude as Strings rather than Doubles, so
     * the caller decides their textual format, and it sends status as an int that is always
     * present.
     */
    public interface clothingRinseService {

        /**
         * 送洗订单
         *
         * @param confirmEndWorkModel
         * @return
         */
        @POST("api/v1/wfProcess/takeAwayWash")
        Flowable<StringModel> takeAwayWash(@Body ConfirmEndWorkModel confirmEndWorkModel);

        /**
         * 取消洗衣订单
         *
         * @param confirmEndWorkModel
         * @return
         */
        @POST("api/v1/wfProcess/wash/cancelOrder")
        Flowable<StringModel> wfProcessWashCancelOrder(@Body ConfirmEndWorkModel confirmEndWorkModel);


        /**
         * 确认洗衣订单
         *
         * @param confirmEndWorkModel
         * @return
         */
        @POST("api/v1/wfProcess/wash/confirmOrder")
        Flowable<StringModel> wfProcessWashConfirmOrder(@Body ConfirmEndWorkModel confirmEndWorkModel);

        /**
         * 获取附加费用
         *
         * @param id
         * @return
         */
        @GET("api/v1/wfProcess/wash/getAddAmount")
        Flowable<StringModel> wfProcessWashGetAddAmount(@Query("id") String id);


        /**
         * 洗衣发布订单
         *
         * @param wfProcessWashIssueOrder
         * @return
         */
        @POST("api/v1/wfProcess/wash/issue")
        Flowable<StringModel> wfProcessWashIssue(@Body WfProcessWashIssueOrder wfProcessWashIssueOrder);

        /**
         * 洗衣订单开启
         *
         * @param wfProcessWashIssueOrder
         * @return
         */
        @POST("api/v1/wfProcess/wash/open")
        Flowable<WfProcessWashOpenModel> wfProcessWashOpen(@Body ConfirmEndWorkModel wfProcessWashIssueOrder);

        /**
         * 衣物保洁：查询附近保洁人员
         *
         * @return
         */
        @GET()
        Flowable<List<WfControlBroadModel>> wfControlBroad(@Url String url, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("merchantId") String merchantId, @Query("userId") String userId, @Query("appId") String appId, @Query("status") int status);


    }

    /**
     * Every method here converts its reply into StringModel, so password checks, password setting,
     * withdrawal, recharge and refund replies all pass through the same class. Withdrawal and
     * recharge post to moneyOut and moneyIn with their own body classes. The refund request uses
     * PUT rather than POST.
     */
    public interface userWalletService {

        /**
         * 检测用户是否设置交易密码
         *
         * @return
         */
        @GET("api/v1/userSecret/check")
        Flowable<StringModel> checkTransactionPswd();

        /**
         * 设置交易密码
         *
         * @param param
         * @return
         */
        @POST("api/v1/userSecret/set")
        Flowable<StringModel> setTransactionPswd(@Body SetTransactionPswdParam param);

        /**
         * 用户钱包提现操作
         *
         * @param withdrawModel
         * @return
         */
        @POST("api/v1/userWallet/moneyOut")
        Flowable<StringModel> userWalletWithdraw(@Body WithdrawModel withdrawModel);

        /**
         * 用户钱包充值
         *
         * @param rechargeModel
         * @return
         */
        @POST("api/v1/userWallet/moneyIn")
        Flowable<StringModel> userWalletRecharge(@Body RechargeModel rechargeModel);


        /**
         * 申请退款
         */
        @PUT("api/v1/wfProcessRefund")
        Flowable<StringModel> wfProcessRefund(@Body WfProcessRefundModel wfProcessRefundModel);

    }

    public interface collectService {

        /**
         * 判断商品是否已收藏
         *
         * @return
         */
        @GET("api/v1/itemGoodsCollect/check")
        Flowable<StringModel> itemGoodsCollectCheck(@Query("goodsId") String goodsId);


        /**
         * 添加收藏
         *
         * @return
         */
        @PUT("api/v1/itemGoodsCollect")
        Flowable<StringModel> itemGoodsCollectAdd(@Query("id") String id);

        /**
         * 分页查看收藏商品列表
         *
         * @return
         */
        @GET("api/v1/itemGoodsCollect")
        Flowable<CollectServiceModel> itemGoodsCollect(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        /**
         * 根据id移除(取消)收藏
         *
         * @return
         */
        @DELETE("api/v1/itemGoodsCollect")
        Flowable<StringModel> itemGoodsCollectDelete(@Query("id") String id);


    }

    /**
     * queryLockByOrderId sends its queryLock argument under the key processId. getClassifyGoods
     * uses a path with a leading slash, so it ignores the base URL path just as newWfGoods does.
     * It sends classifyId as a primitive int, always present, and merchantId, which is dropped
     * when null.
     */
    public interface classifyGoodsService {


        /**
         * 查询订单锁定状态
         *
         * @param queryLock
         * @return
         */
        @GET("api/v1/wfProcess/lock")
        Flowable<QueryLockModel> queryLockByOrderId(@Query("processId") String queryLock);


        /**
         * 根据分类查询商家商品
         *
         * @param classifyId
         * @return
         */
        @GET("/system/api/v1/item/goods/classifyGoods")
        Flowable<List<ClassifyGoodsModel>> getClassifyGoods(
                @Query("classifyId") int classifyId, @Query("merchantId") String merchantId);
    }

    public interface MissionService {

        /**
         * 签到列表和任务列表
         */
        @GET()
        Flowable<TaskMainInfo> scoreAllType(@Url String url, @Query("userId") String userId);


        /**
         * 加载任务信息
         */
        @GET()
        Flowable<MissionInfo> loadMissionInfo(@Header("Z-APP") String z_app,@Url String url);


        /**
         * 获取推荐人员
         */
        @GET("api/v1/userMerchantRel/recList")
        Flowable<List<NicePeopleModel>> nicePeople(@Header("Z-APP") String z_app);

    }

    /**
     * loadGoodsByClassify reaches the same queryGoods path as the classfyService method of that
     * name but sends only six parameters. The four primitives are always present, and classifyId
     * or merchantId drop out when null. scoreMerchant posts a CommentLoadModel to a
     * caller-supplied address. The three shop calls are GETs whose whole request, including any
     * paging values, lives in the url argument, and Z-APP is their only other input.
     */
    public interface merchantNewService {

        /**
         * 根据分类查询商品
         *
         * @param classifyId
         * @return
         */
        @GET("api/v1/item/goods/queryGoods")
        Flowable<LoadGoodsByClassifyModel> loadGoodsByClassify(@Query("parentClassify") boolean parentClassify,
                                                               @Query("classifyId") String classifyId,
                                                               @Query("merchantId") String merchantId,
                                                               @Query("isGoods") int isGoods,
                                                               @Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize);


        /**
         * 商家评分
         */
        @POST
        Flowable<CommentModel> scoreMerchant(@Url String url, @Body CommentLoadModel commentLoadModel);

        /**
         * 商家基本信息
         */
        @GET()
        Flowable<ShopNewBaseInfo> shopBaseInfo(@Header("Z-APP") String z_app, @Url String url);

        /**
         * 商家详情
         */
        @GET()
        Flowable<ShopInfoNew> shopDetail(@Header("Z-APP") String z_app, @Url String url);

        /**
         * 分页查询商品信息
         */
        @GET()
        Flowable<PageDataRoot> loadMerchantGoods(@Header("Z-APP") String z_app, @Url String url);

    }

    public interface taskService {

        /**
         * 签到
         */
        @POST()
        Flowable<CheckInModel> checkIn(@Header("Z-APP") String z_app, @Url String url);
        /**
         * 查看今天是否已签到
         */
        @GET()
        Flowable<Boolean> queryTodayCheck(@Header("Z-APP") String z_app, @Url String url);

        /**
         * 查看签到记录
         */
        @GET()
        Flowable<List<CheckInModel>> getCheckInRecord(@Header("Z-APP") String z_app, @Url String url);

        /**
         * 积分记录
         */
        @GET()
        Flowable<ScoreListModel> getScoreList(@Header("Z-APP") String z_app, @Url String url,@Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize,@Query("handleType") int handleType);

    }
}
