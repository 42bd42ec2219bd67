/*
 * Shows the details of one delivery order, chosen by the processId intent extra. The screen has a
 * map with start, merchant and courier markers, the amount breakdown, a status line, and an action
 * button that changes with the order and process status. Loading runs as a chain. The details
 * reply triggers the task-list and merchant requests, and the merchant reply can request the
 * courier. Each reply fills fields that the click handlers read later. Location fixes after the
 * first, onStart, a receipt confirmation and an RxBus refresh message all re-request details, and
 * every reload clears the map and rebuilds its markers.
 */
package com.pelredor.six.userside.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.info.EmployeeInfoActivity;
import com.pelredor.six.userside.activity.me.EvaluateActivity;
import com.pelredor.six.userside.activity.me.OrderDetailsFinishActivity;
import com.pelredor.six.userside.activity.me.OrderTailAfterActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.contract.OrderServiceContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.contract.SystemContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.ConfigWorkEndModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.EvaluateModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.ProcessTaskModel;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.SysCommonModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.model.WfConrolBroadByIdModel;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionBeanModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.presenter.EvaluatePresenter;
import com.pelredor.six.userside.presenter.OrderServicePresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.presenter.SystemPresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.LogUtils;
import com.pelredor.six.userside.utils.TextViewUtils;
import com.pelredor.six.userside.utils.TimeUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;
import com.netease.nim.uikit.api.NimUIKit;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for five presenters and as the map's location source. Each presenter is
 * attached in initDatas and detached in onDestroy, and its replies come back through the contract
 * callbacks below, many of which have empty bodies here.
 */
public class ScCityOrderDetailsActivity extends BaseActivity implements EvaluateContract.View, ShopContract.View, SystemContract.View, UserDetailsContract.View, AMapLocationListener, LocationSource, OrderServiceContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.predict_time)
    TextView predictTime;
    @BindView(R.id.send_message)
    TextView sendMessage;
    @BindView(R.id.phone_relat_audit)
    TextView phoneRelatAudit;
    @BindView(R.id.audit_userhead)
    CircleImageView auditUserhead;
    @BindView(R.id.audit_username)
    TextView auditUsername;
    @BindView(R.id.audit_text)
    TextView auditText;
    @BindView(R.id.audit)
    RelativeLayout audit;
    @BindView(R.id.audit_view)
    View auditView;
    @BindView(R.id.service_userhead)
    CircleImageView serviceUserhead;
    @BindView(R.id.service_username)
    TextView serviceUsername;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.service_view)
    View serviceView;
    @BindView(R.id.ks_service_userhead)
    CircleImageView ksServiceUserhead;
    @BindView(R.id.ks_service_username)
    TextView ksServiceUsername;
    @BindView(R.id.ks_message)
    TextView ksMessage;
    @BindView(R.id.huafei_title)
    TextView huafeiTitle;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.shangmenfei)
    TextView shangmenfei;
    @BindView(R.id.night)
    TextView night;
    @BindView(R.id.order_details)
    TextView orderDetails;
    @BindView(R.id.money_details)
    RelativeLayout moneyDetails;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.relat_layout)
    RelativeLayout relatLayout;
    @BindView(R.id.shenchayuan)
    TextView shenchayuan;
    @BindView(R.id.relat_bar)
    RelativeLayout relatBar;
    @BindView(R.id.view_button)
    View viewButton;
    @BindView(R.id.type_button)
    TextView typeButton;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.service_image)
    ImageView serviceImage;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.phone_relat_service)
    RelativeLayout phoneRelatService;
    /**
     * Requests the process task list after every details load; its reply sets the arrival
     * estimate.
     */
    EvaluatePresenter evaluatePresenter;
    /**
     * Used for a single userDetails request whose reply supplies userId.
     */
    UserDetailsPresenter userDetailsPresenter;
    /**
     * Requests the courier record once a worker id is present on the order.
     */
    SystemPresenter systemPresenter;
    /**
     * Requests the merchant record when the order has a non-zero merchant id.
     */
    ShopPresenter shopPresenter;
    /*定位*/
    private AMapLocationClient mLocationClient = null; //声明mLocationClient对象
    /**
     * Holds the high-accuracy, continuous, 5000 ms settings built in location(); kept after the
     * client is configured.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Obtained once in onCreate. Every marker and camera move goes through it, and
     * wfProcessDetailsSuccess clears it before re-adding markers.
     */
    private AMap aMap;
    //声明定位回调监听器
    private LocationSource.OnLocationChangedListener mListener = null;
    //用于判断是否为第一次定位
    private boolean isFirstLoc = true;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private Dialog dialog;
    private ImageView closeImageView;
    private TextView evaluateTextView;
    private ScaleRatingBar ratingBar;
    private EditText content;
    private View inflate;
    /**
     * Set from userDetailsSuccess and forwarded to the evaluation screen; it is still null if the
     * evaluate button is tapped before that reply arrives.
     */
    private String userId;

    /**
     * Loads order details and sends the receipt confirmation; its details reply starts the whole
     * load chain.
     */
    OrderServicePresenter mPresenter;
    /**
     * Latest details reply. itemMerchantSuccess reads its process status, worker id and worker app
     * id, so it must be assigned before the merchant request goes out.
     */
    WfProcessDetailsModel mData;
    /**
     * Public so it stays reachable after initDatas reads it from the intent; every reload,
     * after-sale request and evaluation request uses this value.
     */
    public String processId;
    /**
     * Courier record from userWorkingQueryByIdSuccess. It is null until that reply arrives, which
     * keeps the chat button inert and leaves the courier out of the evaluation list.
     */
    WorkingModel workingModel;

    @Override
    protected int getLayoutId() {
        return R.layout.city_order_details;
    }

    @Override
    protected void initDatas() {
        // processId is this screen's own, from its intent. All reloads, after-sale and evaluation
        // requests use it.
        processId = getIntent().getStringExtra("processId");
        // Starts the load chain; the details reply then triggers the task-list and merchant
        // requests on the other presenters.
        mPresenter = new OrderServicePresenter();
        mPresenter.takeView(this);
        mPresenter.wfProcessDetails(processId);
        evaluatePresenter = new EvaluatePresenter();
        evaluatePresenter.takeView(this);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        systemPresenter = new SystemPresenter();
        systemPresenter.takeView(this);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        // Fetches the signed-in user's id, which only the evaluation screens need.
        userDetailsPresenter.userDetails();
        // The chat button does nothing until a courier has been loaded into workingModel.
        ksMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (workingModel != null
                ) {
                    // If the chat SDK login did not succeed, a non-cancellable dialog offers to
                    // log in again. Accepting opens the login screen and closes this one;
                    // declining just dismisses the dialog.
                    if (!App.uikitLoginSuccess) {
                        new CircleDialog.Builder(ScCityOrderDetailsActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("初始化聊天失败,请重新登录再试!\r\n" +
                                        "是否重新登录?")
                                .setWidth(0.8f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        BaseApplication.startLoginActivity();
                                        finish();
                                    }
                                })
                                .show();
                        return;
                    }
                    // The chat account is the courier's user id and app id joined by an
                    // underscore; for example, user id 42 with app id 6 gives the account 42_6.
                    NimUIKit.startP2PSession(ScCityOrderDetailsActivity.this, workingModel.getUserId() + "_" + workingModel.getAppId());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        initToolBar("订单详情", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive each lifecycle call; this one is paired with the forwards in
        // onResume, onPause and onDestroy below.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // Configures the map only once. It registers this activity as the location source so fixes
        // feed the my-location layer, and it hides the zoom, scale and compass controls while
        // keeping the my-location button.
        if (aMap == null) {
            aMap = mMapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            aMap.setLocationSource(this);
            uiSettings.setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大缩小
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.getUiSettings().setScaleControlsEnabled(false);//隐藏比例尺
            aMap.getUiSettings().setCompassEnabled(false);
        }
        // Registers for RxBus events handled by onMoonEvent; the matching unregister is in
        // onDestroy.
        RxBus.getDefault().register(this);
        // Called after aMap is assigned, because location() applies the my-location style to it.
        location();
    }


    /**
     * Starts continuous high-accuracy positioning with one fix about every 5 seconds, delivered to
     * onLocationChanged. It also styles the my-location marker with a custom icon and a
     * transparent fill and stroke, so only the icon shows.
     */
    private void location() {
        // Built on the application context rather than the activity; stopped and destroyed in
        // onDestroy.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //该方法默认为false，是否只定位一次,false代表 连续定位
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(5000);//连续定时的时间
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Positioning starts before the style is applied; the style only affects how the dot is
        // drawn once fixes reach the map.
        mLocationClient.startLocation();
        //获取定位图层样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.oval));// 设置小蓝点的图标
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));// 设置圆形的填充颜色
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /*
   定位回调函数*/
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null fixes are ignored, and only fixes with error code 0 are used; any other code is
        // logged with its error info.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // The first good fix zooms to level 15, centres on the device and passes the fix
                // to the map's listener to draw the dot. Later fixes ignore the position and
                // reload the order details while a user is logged in, so with the 5000 ms interval
                // the screen polls the order about every 5 seconds.
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    // mListener is supplied through activate, which the map calls once my-location
                    // is enabled with this activity as its source.
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    //获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(aMapLocation.getCountry() + "" + aMapLocation.getProvince() + "" + aMapLocation.getCity() + "" + aMapLocation.getProvince() + "" + aMapLocation.getDistrict() + "" + aMapLocation.getStreet() + "" + aMapLocation.getStreetNum());
                    // Cleared only after the first good fix, so every later fix takes the reload
                    // branch.
                    isFirstLoc = false;
                }else {
                    if (App.user != null){
                        mPresenter.wfProcessDetails(processId);
                    }
                }
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("定位失败", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Stores the map's callback for drawing the my-location dot; onLocationChanged uses it
        // only on the first fix.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // Cleared when the map stops using this activity as its location source.
        mListener = null;
    }

    /**
     * Opens either the after-sale screen, keyed by this order's processId, or the full-details
     * screen.
     */
    @OnClick({2131298266, R.id.shenchayuan, R.id.order_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shenchayuan:
                //售后
                Intent intent = new Intent(ScCityOrderDetailsActivity.this, OrderTailAfterActivity.class);
                intent.putExtra("processId", processId);
                startActivity(intent);
                break;
            case R.id.order_details:
                //详情数据
                Intent intent1 = new Intent(mContext, OrderDetailsFinishActivity.class);
                // The details, merchant and courier models are passed as loaded so far; any reply
                // not yet received is passed as null.
                intent1.putExtra("data", mData);
                intent1.putExtra("shopDetailsModel", shopDetailsModel);
                intent1.putExtra("workingModel", workingModel);
                mContext.startActivity(intent1);
                break;
        }
    }

    /**
     * Renders one details reply and starts the follow-up requests: the task list for the arrival
     * estimate and the merchant, whose reply may request the courier. The status branches set the
     * label and the button. Terminal statuses disable the button, order status 3 and process
     * status 7 open evaluation, and process status 6 confirms receipt.
     */
    @Override
    public void wfProcessDetailsSuccess(WfProcessDetailsModel data) {
        evaluatePresenter.wfProcessTaskList(processId);
        // Assigned before itemMerchant is called, since that reply reads mData.
        mData = data;
        //起点位置
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(new LatLng(data.getLatitude(), data.getLongitude())).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.qi)));
        // A merchant id of 0 hides the merchant/contact block and skips the merchant request; the
        // courier is then never requested either, because only itemMerchantSuccess asks for it.
        if (data.getMerchantId() != 0) {
            shopPresenter.itemMerchant(data.getMerchantId() + "");
        } else {
            relatLayout.setVisibility(View.GONE);
        }
        // The three amounts are added and divided by 100 for display. For example, 1250 + 300 +
        // 200 gives 1750, and 17.5 is passed to the formatter. A total of zero or less is shown as
        // a fixed 0.00 without formatting.
        double currentAmount = data.getCurrentAmount() + data.getExpressAmount() + data.getNightAmount();
        if (currentAmount > 0) {
            money.setText("¥" + TextViewUtils.textViewformatting(currentAmount / 100));
        } else {
            money.setText("¥" + "0.00");
        }
        // The delivery and night fees are shown on their own lines, also divided by 100; both are
        // already included in the total above.
        shangmenfei.setText("配送费 ¥" + TextViewUtils.textViewformatting(data.getExpressAmount() / 100));
        night.setText("夜间费 ¥" + TextViewUtils.textViewformatting(data.getNightAmount() / 100));
        Gson gs = new Gson();
        // Re-enabled on every reload because the refunded, cancelled and completed branches below
        // disable it.
        typeButton.setClickable(true);
        // Order status is checked first, and values 5, 0, 4 and 3 take priority; process status is
        // consulted only when the order status is none of these.
        if (data.getOrderStatus() == 5) {
            //订单状态退款
            shenchayuan.setText("已退款");
            typeButton.setText("已退款");
            typeButton.setClickable(false);
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
        } else if (data.getOrderStatus() == 0) {
            // 订单状态
            shenchayuan.setText("已取消");
            typeButton.setText("已取消");
            typeButton.setClickable(false);
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
        } else if (data.getOrderStatus() == 4) {
            //已完成
            shenchayuan.setText("已完成");
            typeButton.setClickable(false);
            typeButton.setText("已完成");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
        } else if (data.getOrderStatus() == 3) {
            // Order status 3 turns the button red and makes a tap build the evaluation list and
            // open the evaluation screen.
            shenchayuan.setText("订单已完成");
            typeButton.setText("去评价");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
            // The evaluation list is built at click time, in order: one entry per ordered good
            // (main type 2), one shop entry (1), one courier entry (0). The shop and courier entries
            // are added only if their replies have already arrived. The goods come from the
            // process extension JSON, parsed here rather than at load time.
            typeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ScCityOrderDetailsActivity.this, EvaluateActivity.class);
                    List<EvaluateModel> list = new ArrayList<>();
                    // Parsed on each tap from the details reply captured when this listener was
                    // set, not from the latest mData.
                    WfProcessDetailsExtensionBeanModel extensionBeanModel = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
                    for (int i = 0; i < extensionBeanModel.getItemGoods().size(); i++) {
                        EvaluateModel evaluateModel = new EvaluateModel();
                        evaluateModel.setName("商品");
                        evaluateModel.setMainType(2);
                        evaluateModel.setId(extensionBeanModel.getItemGoods().get(i).getGoodsId() + "");
                        evaluateModel.setImg(extensionBeanModel.getItemGoods().get(i).getCoverImage() + "");
                        evaluateModel.setMonickerName(extensionBeanModel.getItemGoods().get(i).getGoodsName() + "");
                        // Goods entries here carry the order's merchant id; the process-status-7
                        // listener below leaves it unset.
                        evaluateModel.setMerchantId(data.getMerchantId() + "");
                        list.add(evaluateModel);
                    }
                    if (shopDetailsModel != null) {
                        EvaluateModel evaluateModel = new EvaluateModel();
                        evaluateModel.setName("店铺");
                        evaluateModel.setMainType(1);
                        evaluateModel.setMerchantId(data.getMerchantId() + "");
                        evaluateModel.setId(data.getMerchantId() + "");
                        evaluateModel.setImg(shopDetailsModel.getMerchantLogo());
                        evaluateModel.setMonickerName(shopDetailsModel.getMerchantName());
                        list.add(evaluateModel);
                    }
                    if (workingModel != null) {
                        EvaluateModel evaluateModel1 = new EvaluateModel();
                        evaluateModel1.setName("快递员");
                        evaluateModel1.setMainType(0);
                        // The courier entry gets an empty merchant id and uses the order's worker
                        // id as its own id.
                        evaluateModel1.setMerchantId("");
                        evaluateModel1.setId(data.getWorkerId());
                        evaluateModel1.setImg(workingModel.getAvatar());
                        evaluateModel1.setMonickerName(workingModel.getWorkName());
                        list.add(evaluateModel1);
                    }
                    // The evaluation screen receives the processId as orderId, along with the list
                    // and the current userId.
                    intent.putExtra("orderId", processId);
                    intent.putExtra("exaluatelist", (Serializable) list);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
            });
        } else {
            // Process status picks the label. Values 2 to 5 are waiting states with a gray button,
            // 6 asks the user to confirm receipt, and 7 offers evaluation. Any other value leaves
            // the label and button as the previous load set them.
            switch (data.getProcessStatus()) {
                case 2:
                    shenchayuan.setText("等待服务商接单");
                    typeButton.setText("请等待");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                    break;
                case 3:
                    shenchayuan.setText("服务商已接单,等待快递员抢单");
                    typeButton.setText("请等待");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                    break;
                case 4:
                    shenchayuan.setText("快递员已抢单,等待快递员取货");
                    typeButton.setText("请等待");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                    break;
                case 5:
                    shenchayuan.setText("订单正在配送中请等待");
                    typeButton.setText("请等待");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                    break;
                case 6:
                    shenchayuan.setText("货物已送达,请确认");
                    typeButton.setText("请确认收货");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    // Confirming sends configWorkEnd for this processId. Its success reloads the
                    // details, which renders whatever status the order moves to.
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ConfigWorkEndModel configWorkEndModel = new ConfigWorkEndModel();
                            configWorkEndModel.setId(processId);
                            mPresenter.configWorkEnd(configWorkEndModel);
                        }
                    });
                    break;
                case 7:
                    shenchayuan.setText("订单已完成");
                    typeButton.setText("去评价");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    // Builds the same list as the order-status-3 listener, except that no merchant
                    // id is set on the goods, shop or courier entries.
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ScCityOrderDetailsActivity.this, EvaluateActivity.class);
                            List<EvaluateModel> list = new ArrayList<>();
                            WfProcessDetailsExtensionBeanModel extensionBeanModel = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
                            for (int i = 0; i < extensionBeanModel.getItemGoods().size(); i++) {
                                EvaluateModel evaluateModel = new EvaluateModel();
                                evaluateModel.setName("商品");
                                evaluateModel.setMainType(2);
                                evaluateModel.setId(extensionBeanModel.getItemGoods().get(i).getGoodsId() + "");
                                evaluateModel.setImg(extensionBeanModel.getItemGoods().get(i).getCoverImage() + "");
                                evaluateModel.setMonickerName(extensionBeanModel.getItemGoods().get(i).getGoodsName() + "");
                                list.add(evaluateModel);
                            }
                            if (shopDetailsModel != null) {
                                EvaluateModel evaluateModel = new EvaluateModel();
                                evaluateModel.setName("店铺");
                                evaluateModel.setMainType(1);
                                evaluateModel.setId(data.getMerchantId() + "");
                                evaluateModel.setImg(shopDetailsModel.getMerchantLogo());
                                evaluateModel.setMonickerName(shopDetailsModel.getMerchantName());
                                list.add(evaluateModel);
                            }
                            if (workingModel != null) {
                                EvaluateModel evaluateModel1 = new EvaluateModel();
                                evaluateModel1.setName("快递员");
                                evaluateModel1.setMainType(0);
                                evaluateModel1.setId(data.getWorkerId());
                                evaluateModel1.setImg(workingModel.getAvatar());
                                evaluateModel1.setMonickerName(workingModel.getWorkName());
                                list.add(evaluateModel1);
                            }
                            intent.putExtra("orderId", processId);
                            intent.putExtra("exaluatelist", (Serializable) list);
                            intent.putExtra("userId", userId);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void wfProcessExpressDetailsSuccess(WfProcessDetailsModel model) {

    }

    @Override
    public void wfProcessDetailsOnDoorAmountSuccess(WfProcessDetailsModel model) {

    }

    /**
     * A confirmed receipt is followed by a reload so the new status is rendered.
     */
    @Override
    public void configWorkEndSuccess(StringModel data) {
        mPresenter.wfProcessDetails(processId);
    }

    /**
     * Detaches each presenter attached in initDatas, unregisters from RxBus, and stops and
     * destroys the location client before the map view is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
        userDetailsPresenter.dropView();
        evaluatePresenter.dropView();
        systemPresenter.dropView();
        shopPresenter.dropView();
        RxBus.getDefault().unregister(this);
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view follows the activity's resume.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the map view follows the activity's pause.
        mMapView.onPause();
    }

    /**
     * Delivered on the main thread; only a message whose text equals Apis.RESH reloads the
     * details, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Message message) {
        if (message.getMessage().equals(Apis.RESH)) {
            if (mPresenter != null) {
                mPresenter.wfProcessDetails(processId);
            }
        }
    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String model) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel data) {
        // Only the id is kept; it is later passed to the evaluation screen.
        userId = data.getId();
    }

    @Override
    public void userDetailsUpdateSuccess(StringModel model) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel model) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel model) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel model) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel model) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel model) {

    }

    @Override
    public void scoreAddSuccess(StringModel data) {

    }

    @Override
    public void biddingInviterSuccess(String data) {

    }

    @Override
    public void scoreAddOrderSuccess(StringModel data) {

    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> data) {

    }

    /**
     * Courier reply: stores the record for chat and evaluation, shows its avatar and name (a
     * placeholder when the name is null), and wires the avatar to the employee profile and the
     * phone button to a dial dialog. It also adds a courier marker at the position the record
     * reports.
     */
    @Override
    public void userWorkingQueryByIdSuccess(WorkingModel data) {
        workingModel = data;
        ImageLoader.loadImage(mContext, data.getAvatar(), ksServiceUserhead, R.mipmap.bg_cws);
        ksServiceUserhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EmployeeInfoActivity.class);
                // The id is read from workingModel at click time, so a later courier reply changes
                // which profile opens.
                intent.putExtra("id", workingModel.getId());
                intent.putExtra("appId", "6");
                mContext.startActivity(intent);
            }
        });
        ImageLoader.loadImage(mContext, R.mipmap.ksy, serviceImage);
        if (data.getWorkName() != null) {
            ksServiceUsername.setText(data.getWorkName());
        } else {
            ksServiceUsername.setText("暂未设置名称");
        }
        // Cleared here as in the merchant-only branch, since the contact row now shows the
        // courier.
        shopName.setText("");
        // The dialog shows the courier's mobile number; the positive button opens the dialer with
        // it filled in, without placing the call.
        phoneTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CircleDialog.Builder(ScCityOrderDetailsActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText(data.getMobile())
                        .setWidth(0.6f)
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                            }
                        })
                        .configPositive(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                            }
                        })
                        .setPositive("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + data.getMobile()));
                                startActivity(intent);
                            }
                        })
                        .show();

            }
        });
        //配送地图
        aMap.addMarker(new MarkerOptions().position(new LatLng(data.getLatitude(), data.getLongitude())).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.people4)));
    }

    @Override
    public void userWorkingInspectSuccess(WorkingModel data) {

    }

    @Override
    public void sysCommonSuccess(SysCommonModel data) {

    }

    /**
     * Merchant reply, set by itemMerchantSuccess and read by the evaluation and full-details
     * handlers. It stays null until that reply arrives, and for orders whose merchant id is 0.
     */
    ShopDetailsModel shopDetailsModel;

    /**
     * Merchant reply: the merchant block and marker appear only when the process status is at
     * least 1. With no worker id, the merchant itself becomes the contact, using its logo, name
     * and first link phone. Otherwise the courier is requested, and userWorkingQueryByIdSuccess
     * fills the same views.
     */
    @Override
    public void itemMerchantSuccess(ShopDetailsModel data) {
        shopDetailsModel = data;
        // Below process status 1 this reply only stores the model; visibility, markers and the
        // contact row are left unchanged.
        if (mData.getProcessStatus() >= 1) {
            relatLayout.setVisibility(View.VISIBLE);
            aMap.addMarker(new MarkerOptions().position(new LatLng(data.getLatitude(), data.getLongitude())).
                    icon(BitmapDescriptorFactory.fromResource(R.mipmap.people5)));
            if (mData.getWorkerId() == null) {
                ImageLoader.loadImage(mContext, data.getMerchantLogo(), ksServiceUserhead, R.mipmap.bg_cws);
                ImageLoader.loadImage(mContext, R.mipmap.fws, serviceImage);
                if (data.getMerchantName() != null) {
                    ksServiceUsername.setText(data.getMerchantName());
                } else {
                    ksServiceUsername.setText("暂未设置名称");
                }
                shopName.setText("");
                phoneTextview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CircleDialog.Builder(ScCityOrderDetailsActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText(data.getLinkPhone1())
                                .setWidth(0.6f)
                                .setNegative("取消", null)
                                .configNegative(new ConfigButton() {
                                    @Override
                                    public void onConfig(ButtonParams params) {
                                        params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                                    }
                                })
                                .configPositive(new ConfigButton() {
                                    @Override
                                    public void onConfig(ButtonParams params) {
                                        params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                                    }
                                })
                                .setPositive("拨打", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + data.getLinkPhone1()));
                                        startActivity(intent);
                                    }
                                })
                                .show();

                    }
                });
            } else {
                // The worker app id is sent as a string together with the worker id.
                systemPresenter.userWorkingQueryById(mData.getWorkAppId() + "", mData.getWorkerId());
            }
        }

    }

    @Override
    public void updateAmountSuccess(StringModel data) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel data) {

    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> data) {

    }

    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails data) {

    }

    /**
     * Reloads on every start, so returning from the after-sale, evaluation or dialer screens shows
     * the current status.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.wfProcessDetails(processId);
    }

    @Override
    public void userScoreListSuccess(UserScoreListModel data) {

    }

    @Override
    public void processTaskSuccess(ProcessTaskModel data) {

    }

    /**
     * Sets the arrival estimate from tasks of type 2 as creation time plus 1800000 ms (30
     * minutes), formatted as HH:mm; a task created at 14:10:00 shows 14:40. With several type-2
     * tasks the last one wins, and with none the text is left unchanged.
     */
    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 2) {
                LogUtils.e("jinlaile" + data.get(i).getType());
                // createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss, so its string form
                // must match that pattern.
                long createtimestamp = TimeUtils.dateToStamp(data.get(i).getCreateTime().toString(), "yyyy-MM-dd HH:mm:ss");
                LogUtils.e("createtimestamp：" + createtimestamp);
                String createtime = TimeUtils.stampToDate(createtimestamp + 1800000, "HH:mm");
                LogUtils.e("createtime：" + createtime);
                predictTime.setText("预计" + createtime + "到达");
            }
        }
    }

    @Override
    public void wfControlBroadByIdSuccess(WfConrolBroadByIdModel model) {

    }

    @Override
    public void commonProcessSuccess(StringModel model) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel model) {

    }

}
