/*
 * Shows one order whose clothes go in and out of a locked cabinet. It loads the order named by the
 * processId extra, fills in the fee rows and the total, puts merchant and cabinet markers on a
 * map, and turns the one action button into whatever step the order's status allows next. That
 * step can be pay, unlock, confirm or review, or a gray label that can't be pressed. Eight
 * presenters report back through the View callbacks below, and most success callbacks end by
 * calling wfProcessDetails again, so actions loop back into wfProcessDetailsSuccess, which redraws
 * the whole screen. Unlocking takes two round trips: a lock lookup that fills in the prompt texts,
 * then the open request sent from the confirmation dialog.
 */
package com.pelredor.six.userside.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.pelredor.six.userside.activity.firstActivity.PayMoneyActivity;
import com.pelredor.six.userside.activity.me.EvaluateActivity;
import com.pelredor.six.userside.activity.me.OrderDetailsFinishActivity;
import com.pelredor.six.userside.activity.me.OrderTailAfterActivity;
import com.pelredor.six.userside.activity.me.PayCancelActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.contract.CancelOrderContract;
import com.pelredor.six.userside.contract.ClothingRinseContract;
import com.pelredor.six.userside.contract.OrderServiceContract;
import com.pelredor.six.userside.contract.PublishAddressContract;
import com.pelredor.six.userside.contract.QueryLockContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.contract.SystemContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.BackModel;
import com.pelredor.six.userside.model.ConfigWorkEndModel;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.EvaluateModel;
import com.pelredor.six.userside.model.FreightMatchModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.ProcessTaskModel;
import com.pelredor.six.userside.model.QueryLockModel;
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
import com.pelredor.six.userside.model.WfControlBroadModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;
import com.pelredor.six.userside.model.WfProcessWashOpenModel;
import com.pelredor.six.userside.model.WfProcessYwxhModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.presenter.CancelOrderPresenter;
import com.pelredor.six.userside.presenter.ClothingRinsePresenter;
import com.pelredor.six.userside.presenter.OrderServicePresenter;
import com.pelredor.six.userside.presenter.PublishAddressPresenter;
import com.pelredor.six.userside.presenter.QueryLockPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.presenter.SystemPresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.ScreenUtils;
import com.pelredor.six.userside.utils.TextViewUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;
import com.netease.nim.uikit.api.NimUIKit;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for all eight presenters, and also as the location listener and the map's
 * location source. A location fix therefore reaches the map's own location layer through
 * mListener, and it also drives the periodic reload of the order.
 */
public class YwxhOrderDetailsActivity extends BaseActivity implements QueryLockContract.View, PublishAddressContract.View, ShopContract.View, SystemContract.View, ClothingRinseContract.View, AMapLocationListener, LocationSource, OrderServiceContract.View, UserDetailsContract.View, CancelOrderContract.View {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.predict_time)
    TextView predictTime;
    @BindView(R.id.audit_text)
    TextView auditText;
    @BindView(R.id.audit_username)
    TextView auditUsername;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.audit_view)
    View auditView;
    @BindView(R.id.audit)
    RelativeLayout audit;
    @BindView(R.id.phone_relat_audit)
    TextView phoneRelatAudit;
    @BindView(R.id.ks_service_username)
    TextView ksServiceUsername;
    @BindView(R.id.ks_message)
    TextView ksMessage;
    @BindView(R.id.shenchayuan)
    TextView shenchayuan;
    @BindView(R.id.cabinetAddress)
    TextView cabinetAddress;
    @BindView(R.id.type_button)
    TextView typeButton;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_details)
    RelativeLayout moneyDetails;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.order_details)
    TextView orderDetails;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.audit_userhead)
    CircleImageView auditUserhead;
    @BindView(R.id.ks_service_userhead)
    CircleImageView ksServiceUserhead;
    @BindView(R.id.relat_layout)
    RelativeLayout relatLayout;
    @BindView(R.id.service_username)
    TextView serviceUsername;
    @BindView(R.id.view_button)
    View viewButton;
    @BindView(R.id.service_view)
    View serviceView;
    @BindView(R.id.phone_relat_service)
    RelativeLayout phoneRelatService;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.send_message)
    TextView sendMessage;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.service_userhead)
    CircleImageView serviceUserhead;
    @BindView(R.id.shangmenfei)
    TextView shangmenfei;
    @BindView(R.id.night)
    TextView night;
    @BindView(R.id.huafei_title)
    TextView huafeiTitle;
    @BindView(R.id.service_image)
    ImageView serviceImage;
    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.relat_bar)
    RelativeLayout relatBar;
    /**
     * Taken from mMapView once in onCreate. Every details load clears it, and the merchant and
     * cabinet callbacks then add their markers again.
     */
    private AMap aMap;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    //定位
    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明mListener对象，定位监听器
    private OnLocationChangedListener mListener = null;
    /**
     * Only the first successful fix moves the camera. Later fixes reload the order instead, so the
     * map is not pulled back to the user every five seconds.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * The order id read from the launching Intent. It goes into every presenter request made here
     * and is forwarded to the payment, review and tracking screens.
     */
    String processId;
    /**
     * Latest order snapshot. It is null until the first details response arrives, and the
     * ksMessage, cancel and cancelOrderSuccess paths read it without a check.
     */
    WfProcessDetailsModel mData;
    OrderServicePresenter orderServicePresenter;
    QueryLockPresenter queryLockPresenter;
    PublishAddressPresenter publishAddressPresenter;
    ClothingRinsePresenter clothingRinsePresenter;
    CancelOrderPresenter cancelOrderPresenter;
    ShopPresenter shopPresenter;
    SystemPresenter systemPresenter;
    /**
     * Cabinet id parsed from the order's extension JSON. When a later extension parses to null, it
     * keeps its earlier value.
     */
    String broadId;
    /**
     * Kept in a field so that wfProcessWashCancelOrderSuccess can dismiss the extra-payment dialog
     * built by showOrderDialog. It stays null until that dialog is first built.
     */
    private Dialog orderDialog;
    /**
     * Text shown after a door opens. queryLockByOrderIdSuccess sets it before the open request can
     * be sent, so wfProcessWashOpenSuccess always finds it filled in on that path.
     */
    private String toast2;
    /**
     * Question shown in the unlock confirmation dialog, built together with toast2 from the lock
     * lookup.
     */
    private String toast;
    /**
     * Extra amount, in hundredths of the shown currency unit, parsed in
     * wfProcessWashGetAddAmountSuccess. It is held here until processTaskSuccess shows it, because
     * the two responses arrive in separate callbacks.
     */
    private double price;
    private WorkingModel workingModel;
    UserDetailsPresenter userDetailsPresenter;
    /**
     * Filled in by userDetailsSuccess and passed to EvaluateActivity. It stays null if the review
     * button is pressed before that response has arrived.
     */
    private String userId;
    ShopMessageDetails shopMessageDetails;
    /**
     * Merchant details from itemMerchantSuccess. The review list uses them for its shop entry, and
     * the finished-order screen receives them as an extra.
     */
    ShopDetailsModel shopDetailsModel;

    @Override
    protected int getLayoutId() {
        return R.layout.city_order_details;
    }


    /**
     * Every presenter gets takeView here and dropView in onDestroy. The details and user requests
     * are sent side by side, so either response may arrive first.
     */
    @Override
    protected void initDatas() {
        queryLockPresenter = new QueryLockPresenter();
        queryLockPresenter.takeView(this);
        publishAddressPresenter = new PublishAddressPresenter();
        publishAddressPresenter.takeView(this);
        orderServicePresenter = new OrderServicePresenter();
        orderServicePresenter.takeView(this);
        // A missing extra leaves processId null, and that null is then sent in every request
        // below.
        processId = getIntent().getStringExtra("processId");
        orderServicePresenter.wfProcessDetails(processId);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        clothingRinsePresenter = new ClothingRinsePresenter();
        clothingRinsePresenter.takeView(this);
        systemPresenter = new SystemPresenter();
        systemPresenter.takeView(this);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        cancelOrderPresenter = new CancelOrderPresenter();
        cancelOrderPresenter.takeView(this);
        userDetailsPresenter.userDetails();
        // The handler reads mData, so it depends on the first details response having arrived. The
        // lookup's answer goes to getUserByMerchantIdSuccess, which opens the chat.
        ksMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPresenter.getUserByMerchantId(mData.getMerchantId() + "");
            }
        });
    }

    @Override
    protected void initViews() {
        initToolBar("订单详情", true);
    }

    /**
     * mMapView.onCreate must receive the saved state before getMap is used. onResume, onPause and
     * onDestroy below forward the matching lifecycle calls to the map view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        // Setup runs once. setLocationSource makes the map call activate, which stores the
        // listener that onLocationChanged later feeds.
        if (aMap == null) {
            aMap = mMapView.getMap();
            UiSettings mUiSettings = aMap.getUiSettings();
            aMap.setLocationSource(this);// 设置定位监听
            mUiSettings.setMyLocationButtonEnabled(true); // 显示默认的定位按钮
            aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
            aMap.getUiSettings().setZoomControlsEnabled(false);//缩放按钮不显示
            aMap.setMyLocationType(1);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setCompassEnabled(false);
        }
        //注册事件订阅
        RxBus.getDefault().register(this);

        // location() sets the marker style on aMap, so it has to run after the map has been
        // obtained above.
        location();
        // Shows the screen's own top bar and hides the shared AppBarLayout, so initToolBar's title
        // bar is not displayed.
        relatBar.setVisibility(View.VISIBLE);
        mAppBarLayout.setVisibility(View.GONE);
    }

    /**
     * Starts continuous high-accuracy fixes and styles the user's own marker. The client is
     * created here and stopped only in onDestroy, so fixes keep arriving while the screen sits
     * behind another activity.
     */
    private void location() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // A repeating fix every 5000 ms. Together with onLocationChanged, this gives roughly one
        // details reload every five seconds for a logged-in user.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        // Fixes from mock locations are turned off.
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(5000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //定位一个点 并修改定位默认样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Both the accuracy circle's fill and its stroke are transparent, so only the icon marks
        // the user's position.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.oval));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));// 设置圆形的填充颜色
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * An error code of 0 means the fix succeeded. Any other code is only logged, and a null
     * location is ignored.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (isFirstLoc) {
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    //点击定位按钮 能够将地图的中心移动到定位点
                    mListener.onLocationChanged(aMapLocation);
                    //获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(aMapLocation.getCountry() + ""
                            + aMapLocation.getProvince() + ""
                            + aMapLocation.getCity() + ""
                            + aMapLocation.getProvince() + ""
                            + aMapLocation.getDistrict() + ""
                            + aMapLocation.getStreet() + ""
                            + aMapLocation.getStreetNum());
                    isFirstLoc = false;
                } else {
                    // Later fixes double as a polling timer. With no logged-in user in App.user,
                    // nothing is reloaded.
                    if (App.user != null) {
                        orderServicePresenter.wfProcessDetails(processId);
                    }
                }
            } else {
                Log.e("定位失败", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * The map hands over its listener here and takes it back in deactivate; mListener holds
     * whichever listener the map last supplied.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @OnClick({R.id.back, R.id.cancel, 2131298266, 2131297775, 2131297652})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_details:
                // Passes the current order snapshot and the merchant details to the finished-order
                // screen.
                Intent intent = new Intent(mContext, OrderDetailsFinishActivity.class);
                intent.putExtra("data", mData);
                intent.putExtra("shopDetailsModel", shopDetailsModel);
                intent.putExtra("workingModel", workingModel);
                mContext.startActivity(intent);
                break;
            case R.id.cancel:
                // For orderStatus 0 with payStatus -1 the row reads 支付订单: it opens the payment
                // of the on-door amount, as cancelOrderSuccess does.
                if (mData.getOrderStatus() == 0 && mData.getPayStatus() == -1) {
                    Intent intent2 = new Intent(this, PayCancelActivity.class);
                    intent2.putExtra("orderId", processId);
                    intent2.putExtra("price", mData.getOnDoorAmount() / 100.0 + "");
                    startActivity(intent2);
                    break;
                }
                // Cancelling needs a second confirmation. Neither a touch outside nor the back key
                // closes this dialog. Choosing "是" sends wfProcessWashCancelOrder, and its success
                // callback reloads the order.
                new CircleDialog.Builder(mContext)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("是否确认取消订单？")
                        .setWidth(0.7f)
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                                model.setId(processId);
                                clothingRinsePresenter.wfProcessWashCancelOrder(model);

                            }
                        })
                        .show();

                break;
            case R.id.shenchayuan:
                // Opens the tracking screen for the same processId.
                Intent intent1 = new Intent(this, OrderTailAfterActivity.class);
                intent1.putExtra("processId", processId);
                startActivity(intent1);
                break;

        }
    }


    /**
     * Redraws the whole screen from a fresh snapshot. It resets the map, starts the merchant and
     * cabinet lookups, sets the fee rows, total and cancel row, then picks the action button's
     * text, color and click handler from orderStatus and, for orders still in progress,
     * processStatus.
     */
    @Override
    public void wfProcessDetailsSuccess(final WfProcessDetailsModel data) {
        mData = data;
        // Clears old markers first. Reloads happen every few seconds, so markers would pile up
        // without this. The merchant and cabinet markers come back in their own callbacks.
        aMap.clear();
        // The answer goes to itemMerchantSuccess, which adds the merchant marker and fills in the
        // merchant header.
        shopPresenter.itemMerchant(data.getMerchantId() + "");
        // Amounts are stored in hundredths and divided by 100 before formatting. For example, an
        // on-door amount of 500 is formatted from 5.
        shangmenfei.setText("上门费 ¥" + TextViewUtils.textViewformatting(data.getOnDoorAmount() / 100));
        night.setText("夜间费 ¥" + TextViewUtils.textViewformatting(data.getNightAmount() / 100));
        // The extension is a JSON string inside the order. Gson returns null for a null input,
        // which the check below guards against.
        final WfProcessYwxhModel extensionModel = new Gson().fromJson(data.getProcessExtension(), WfProcessYwxhModel.class);
        if (extensionModel != null) {
            broadId = extensionModel.getBroadId();
        }
        // The total adds the current, on-door and night amounts. For example, 1500 + 500 + 200 =
        // 2200 is formatted from 22.0. A total of zero or less shows 0.00.
        double money1 = data.getCurrentAmount() + data.getOnDoorAmount() + data.getNightAmount();
        if (money1 > 0)
            money.setText("¥" + TextViewUtils.textViewformatting(money1 / 100));
        else
            money.setText("¥" + "0.00");
        // The base URL comes from the app.base.url system property, with a built-in fallback when
        // it is unset. The cabinet id comes from the extension parsed above.
        systemPresenter.wfControlBroadById(System.getProperty("app.base.url", "http://203.0.113.1:8089/") + "api/v1/wfControlBroad/byId", broadId);
        // An earlier load may have left the button in a gray state with clicks turned off. This
        // turns clicks back on before the status branches decide again.
        typeButton.setClickable(true);
        // Rules for the cancel row. It is hidden for order statuses 3, 4 and 5. For status 0 it
        // appears as 支付订单 only when payStatus is -1. Any other status shows 取消订单 only while
        // processStatus is 1.
        if (data.getOrderStatus() == 3 || data.getOrderStatus() == 4 || data.getOrderStatus() == 5) {
            cancel.setVisibility(View.GONE);
        } else if ((data.getOrderStatus() == 0)) {
            if (data.getPayStatus() == -1) {
                cancel.setVisibility(View.VISIBLE);
                cancel.setText("支付订单");
            } else
                cancel.setVisibility(View.GONE);
        } else {
            if (data.getProcessStatus() == 1) {
                cancel.setText("取消订单");
                cancel.setVisibility(View.VISIBLE);
            } else {
                cancel.setVisibility(View.GONE);
            }
        }
        // Statuses 5, 4 and 0 are end states. The button turns gray and can't be pressed. A click
        // handler set by an earlier load stays attached, but setClickable(false) keeps it from
        // firing.
        if (data.getOrderStatus() == 5) {
            shenchayuan.setText("已退款");
            typeButton.setText("已退款");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
            typeButton.setClickable(false);
        } else if (data.getOrderStatus() == 0) {
            shenchayuan.setText("已取消");
            typeButton.setText("已取消");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
            typeButton.setClickable(false);
        } else if (data.getOrderStatus() == 4) {
            shenchayuan.setText("已完成");
            typeButton.setText("已完成");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
            typeButton.setClickable(false);
        } else if (data.getOrderStatus() == 3) {
            shenchayuan.setText("订单已完成");
            typeButton.setText("去评价");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
            // Builds the review list at click time, so it uses the merchant details and userId
            // that have arrived by then.
            typeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(YwxhOrderDetailsActivity.this, EvaluateActivity.class);
                    List<EvaluateModel> list = new ArrayList<>();
                    // One entry per goods item in the extension, with main type 2. A null
                    // extension adds no goods entries.
                    for (int i = 0; extensionModel != null && i < extensionModel.getItemGoods().size(); i++) {
                        EvaluateModel model = new EvaluateModel();
                        model.setName("商品");
                        model.setMainType(2);
                        model.setMerchantId(data.getMerchantId() + "");
                        model.setId(extensionModel.getItemGoods().get(i).getGoodsId() + "");
                        model.setImg(extensionModel.getItemGoods().get(i).getCoverImage() + "");
                        model.setMonickerName(extensionModel.getItemGoods().get(i).getGoodsName() + "");
                        list.add(model);
                    }
                    // The shop entry, with main type 1, is added only once the merchant details
                    // have loaded. For example, two goods plus a loaded shop give three entries.
                    if (shopDetailsModel != null) {
                        EvaluateModel model = new EvaluateModel();
                        model.setName("店铺");
                        model.setMainType(1);
                        model.setId(data.getMerchantId() + "");
                        model.setImg(shopDetailsModel.getMerchantLogo());
                        model.setMonickerName(shopDetailsModel.getMerchantName());
                        model.setMerchantId(data.getMerchantId() + "");
                        list.add(model);
                    }
                    // The list is an ArrayList, which is Serializable, so it can travel as a
                    // single extra.
                    intent.putExtra("exaluatelist", (Serializable) list);
                    intent.putExtra("orderId", processId);
                    intent.putExtra("userId", userId);
                    startActivity(intent);

                }
            });
        } else if (data.getOrderStatus() == -1) {
            if (data.getPayStatus() == 0) {
                shenchayuan.setText("已取消");
                typeButton.setText("已取消");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                typeButton.setClickable(false);
                // This branch also hides the cancel row, which the rules above would otherwise
                // show when processStatus is 1.
                cancel.setVisibility(View.GONE);
            } else {
                if (data.getProcessStatus()==7){
                    shenchayuan.setText("请确认拿走衣物");
                    typeButton.setText("确认");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                            model.setId(processId);
                            // takeAwayWash reports to takeAwayWashSuccess, which reloads the
                            // order.
                            clothingRinsePresenter.takeAwayWash(model);
                        }
                    });
                }else {
                    shenchayuan.setText("已取消,请拿回衣物");
                    typeButton.setText("开锁");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryLockPresenter.queryLockByOrderId(processId, 2);
                        }
                    });
                }

            }
        } else {
            // Orders still in progress follow processStatus from 1 to 7. Any other value leaves
            // the button's text and handler as the previous load set them.
            switch (data.getProcessStatus()) {
                case 1:
                    shenchayuan.setText("待支付");
                    typeButton.setText("去支付");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(YwxhOrderDetailsActivity.this, PayMoneyActivity.class);
                            // The on-door amount goes to the payment screen in the shown unit. For
                            // example, 800 becomes "8.0". The order id travels as a one-item list,
                            // and the Intent also carries a fixed action string.
                            intent.putExtra("price", Double.valueOf(data.getOnDoorAmount() + "") / 100 + "");
                            List<String> list = new ArrayList<>();
                            list.add(processId);
                            intent.setAction("asd");
                            intent.putExtra("orderId", (Serializable) list);
                            startActivity(intent);
                        }
                    });
                    break;
                // Statuses 2 and 3 both open a door with lock type 1, the type used for putting
                // clothes into the cabinet.
                case 2:
                    shenchayuan.setText("请把衣物放在柜子中");
                    typeButton.setText("开锁");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryLockPresenter.queryLockByOrderId(processId, 1);
                        }
                    });
                    break;
                case 3:
                    shenchayuan.setText("请把衣物放在柜子中");
                    typeButton.setText("开锁");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryLockPresenter.queryLockByOrderId(processId, 1);
                        }
                    });
                    break;
                case 4:
                    // payStatus 3 here means the amount has been changed. Pressing 查看 starts a
                    // chain: get the added amount, then the process task, then showOrderDialog.
                    if (data.getPayStatus() == 3) {
                        shenchayuan.setText("价格已被修改,请查看");
                        typeButton.setText("查看");
                        typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                        typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                        typeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clothingRinsePresenter.wfProcessWashGetAddAmount(processId);
                            }
                        });
                    } else {
                        shenchayuan.setText("等待服务商拿走衣物");
                        typeButton.setText("请等待");
                        typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                        typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                        typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                        typeButton.setClickable(false);
                    }
                    break;
                case 5:
                    shenchayuan.setText("衣物已被拿走，正在清洗");
                    typeButton.setText("请等待");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                    typeButton.setClickable(false);
                    break;
                // Lock type 2 is the pickup type. After opening, wfProcessWashOpenSuccess shows
                // the take-the-clothes message.
                case 6:
                    shenchayuan.setText("服务商已把衣物放回，请尽快取走衣物");
                    typeButton.setText("开锁");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryLockPresenter.queryLockByOrderId(processId, 2);
                        }
                    });
                    break;
                case 7:
                    shenchayuan.setText("请确认订单完成");
                    typeButton.setText("确认");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfigWorkEndModel model = new ConfigWorkEndModel();
                            model.setId(processId);
                            // configWorkEndSuccess reloads the order, which moves the button on to
                            // the next state.
                            orderServicePresenter.configWorkEnd(model);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Reloads each time the screen becomes visible again, so an order changed on the payment,
     * review or cancel screens shows its new state on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        orderServicePresenter.wfProcessDetails(processId);
    }

    @Override
    public void wfControlBroadByIdSuccess(WfConrolBroadByIdModel model) {
        cabinetAddress.setVisibility(View.VISIBLE);
        // The cabinet's address and name are joined with no separator. The marker goes on the map
        // that wfProcessDetailsSuccess has just cleared.
        cabinetAddress.setText("柜子地址:" + model.getAddress() + model.getName());
        aMap.addMarker(new MarkerOptions().position(new LatLng(model.getLatitude(), model.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.guizi)));
    }

    /**
     * This screen uses only the single-cabinet lookup, so the list result is ignored.
     */
    @Override
    public void wfControlBroadSuccess(List<WfControlBroadModel> list) {

    }


    /**
     * Second step of the added-amount chain. The task's extension JSON gives the note shown as the
     * dialog's name line, and price still holds the amount parsed in the previous step.
     */
    @Override
    public void processTaskSuccess(ProcessTaskModel model) {
        BackModel backModel = new Gson().fromJson(model.getExtension(), BackModel.class);
        showOrderDialog(price, backModel.getBak());
    }


    @Override
    public void confirmEndWorkSuccess(StringModel model) {

    }

    @Override
    public void biddingInviterSuccess(String model) {

    }

    /**
     * Reloads so that the confirmed order moves on to its next status.
     */
    @Override
    public void configWorkEndSuccess(StringModel model) {
        orderServicePresenter.wfProcessDetails(processId);
    }

    @Override
    public void freightMatchSuccess(FreightMatchModel model) {

    }

    /**
     * Stores the merchant for the review and finished-order screens, adds its marker, and fills in
     * the merchant header. The phone handler is replaced on every load, so it always dials the
     * latest number.
     */
    @Override
    public void itemMerchantSuccess(final ShopDetailsModel data) {
        shopDetailsModel = data;
        aMap.addMarker(new MarkerOptions().position(new LatLng(data.getLatitude(), data.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.people5)));
        relatLayout.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(this, data.getMerchantLogo(), ksServiceUserhead, R.mipmap.bg_cws);
        ImageLoader.loadImage(this, R.mipmap.fws, serviceImage);
        if (data.getMerchantName() != null) {
            ksServiceUsername.setText(data.getMerchantName());
        } else {
            ksServiceUsername.setText("暂未设置名称");
        }
        shopName.setText("");
        phoneTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CircleDialog.Builder(YwxhOrderDetailsActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText(data.getLinkPhone1())
                        .setWidth(0.6f)
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = (ContextCompat.getColor(mContext, R.color.gray));
                            }
                        })
                        .configPositive(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = (ContextCompat.getColor(mContext, R.color.gray));
                            }
                        })
                        .setPositive("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + data.getLinkPhone1()));
                                startActivity(intent);

                            }
                        })
                        .show();
            }
        });

    }

    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails details) {
        // If the chat kit failed to log in, the user is offered a new login instead of a chat.
        // Choosing it starts the login screen and closes this one.
        if (!App.uikitLoginSuccess) {
            new CircleDialog.Builder(this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setText("初始化聊天失败,请重新登录再试!\r\n是否重新登录?")
                    .setWidth(0.8f)
                    .setNegative("否", null)
                    .setPositive("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseApplication.startLoginActivity();
                            finish();
                        }
                    })
                    .show();
            return;
        }
        // The chat account is the merchant owner's id with a fixed suffix appended.
        NimUIKit.startP2PSession(this, details.getOwnerId() + "_3");
    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String model) {

    }

    /**
     * Releases everything onCreate and initDatas set up: every presenter's view, the RxBus
     * registration, the location client and the map view. The location client is stopped before it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderServicePresenter.dropView();
        shopPresenter.dropView();
        systemPresenter.dropView();
        clothingRinsePresenter.dropView();
        userDetailsPresenter.dropView();
        queryLockPresenter.dropView();
        publishAddressPresenter.dropView();
        cancelOrderPresenter.dropView();
        RxBus.getDefault().unregister(this);
        mLocationClient.stopLocation();//停止定位
        mLocationClient.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume and pause forwarded to it to manage its
        // rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void wfProcessDetailsOnDoorAmountSuccess(WfProcessDetailsModel data) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel data) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel data) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel data) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel data) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel data) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel data) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel data) {

    }

    @Override
    public void sysCommonSuccess(SysCommonModel data) {

    }

    @Override
    public void updateAmountSuccess(StringModel data) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel data) {

    }

    @Override
    public void userWorkingInspectSuccess(WorkingModel data) {

    }

    @Override
    public void userWorkingQueryByIdSuccess(WorkingModel data) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel model) {
        // Saved for the review screen, which receives it as the userId extra.
        userId = model.getId();
    }

    /**
     * Final step of unlocking. It shows the opened-door text prepared in toast2 and a toast chosen
     * by lock type: 1 for putting clothes in, anything else for taking them out. It then reloads,
     * because opening changes the order's status.
     */
    @Override
    public void wfProcessWashOpenSuccess(WfProcessWashOpenModel model, final int type) {
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle("开锁提示")
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setText(toast2)
                .setPositive("确认", null)
                .show();
        if (type == 1)
            ToastUtils.success("开锁成功，请把衣物放在柜子关好箱门");
        else
            ToastUtils.success("开锁成功，请把衣物拿走关好箱门");
        orderServicePresenter.wfProcessDetails(processId);
    }

    @Override
    public void wfProcessWashIssueSuccess(StringModel model) {

    }

    @Override
    public void wfProcessWashCancelOrderSuccess(StringModel model) {
        // Also closes the extra-payment dialog when the cancel came from there. The null check
        // covers cancels made before that dialog was ever built.
        orderServicePresenter.wfProcessDetails(processId);
        if (null != orderDialog)
            orderDialog.dismiss();
    }

    @Override
    public void wfProcessWashConfirmOrderSuccess(StringModel model) {
        // Reloads after the presenter reports the order confirmed.
        orderServicePresenter.wfProcessDetails(processId);
    }

    @Override
    public void wfProcessWashGetAddAmountSuccess(StringModel model) {
        // The message carries the added amount as text. For example, "1250" becomes 1250.0, which
        // the dialog later shows as 12.5. A message that is not a number makes parseDouble throw
        // NumberFormatException.
        price = Double.parseDouble(model.getMsg());
        // Requests process task 4 for this order; processTaskSuccess then shows the dialog using
        // the price stored above.
        orderServicePresenter.processTask(processId, "4");
    }

    @Override
    public void takeAwayWashSuccess(StringModel model) {
        orderServicePresenter.wfProcessDetails(processId);
    }

    /**
     * Builds the extra-payment dialog from the amount in hundredths and a name line. Cancel asks
     * for confirmation and then cancels the order. Pay opens PayCancelActivity with the amount in
     * the shown unit. Each call builds a new dialog and replaces the one kept in orderDialog.
     */
    private void showOrderDialog(final double msg, String name) {

        orderDialog = new Dialog(mContext, R.style.dialogStyle1);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final LinearLayout inflate = (LinearLayout) inflater.inflate(R.layout.dialog_pop_window_cancel, null);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        TextView complaintName = (TextView) inflate.findViewById(R.id.name);
        complaintName.setText(name);
        TextView pay = (TextView) inflate.findViewById(R.id.pay);
        TextView content = (TextView) inflate.findViewById(R.id.content);
        // The amount is divided by 100 for display, the same conversion the fee rows use.
        content.setText("您需要继续支付" + TextViewUtils.textViewformatting(msg / 100));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CircleDialog.Builder(mContext)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("是否确认取消订单？")
                        .setWidth(0.7f)
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                                model.setId(processId);
                                clothingRinsePresenter.wfProcessWashCancelOrder(model);
                                // The dialog closes right after the request is sent, without
                                // waiting for its result. The success callback dismisses it again,
                                // which has no effect once it is closed.
                                orderDialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YwxhOrderDetailsActivity.this, PayCancelActivity.class);
                // Sends the amount as a string in the shown unit. For example, 1250 becomes
                // "12.5".
                intent.putExtra("price", msg / 100 + "");
                intent.putExtra("orderId", processId);
                startActivity(intent);
                orderDialog.dismiss();
            }
        });
        orderDialog.setContentView(inflate);
        inflate.setBackgroundResource(R.drawable.white_card_bg);
        Window dialogWindow = orderDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The window is as wide as the screen, and its height is measured from the inflated
        // layout.
        DisplayMetrics d = this.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = d.widthPixels;
        // Zero specs mean UNSPECIFIED, so the layout reports its natural height, which then
        // becomes the window height.
        inflate.measure(0, 0);
        lp.height = inflate.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        orderDialog.show();
    }

    @Override
    public void wfProcessExpressDetailsSuccess(WfProcessDetailsModel data) {

    }

    @Override
    public void flRunExpresspublishSuccess(StringModel data) {

    }

    @Override
    public void expressCancelSuccess(StringModel data) {
        // Reloads after the express cancel reported success.
        orderServicePresenter.wfProcessDetails(processId);
    }

    @Override
    public void expressCancelOrderSuccess(StringModel data) {

    }

    /**
     * A message of exactly "false" only reloads the order. Any other message opens payment for the
     * on-door amount. For example, 500 becomes "5.0", and mData must already be loaded for that.
     */
    @Override
    public void cancelOrderSuccess(StringModel model) {
        if (model.getMsg().equals("false")) {
            orderServicePresenter.wfProcessDetails(processId);
        } else {
            Intent intent = new Intent(this, PayCancelActivity.class);
            intent.putExtra("orderId", processId);
            intent.putExtra("price", mData.getOnDoorAmount() / 100.0 + "");
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread whenever a message goes out on the RxBus. Only the Apis.RESH refresh
     * message triggers a reload, and the null check covers events that arrive before the
     * presenters exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Message message) {
        if (message.getMessage().equals(Apis.RESH)) {
            if (orderServicePresenter != null) {
                orderServicePresenter.wfProcessDetails(processId);
            }

        }
    }

    /**
     * Unlock confirmation dialog. The open button sends wfProcessWashOpen for the given order with
     * the same lock type, then closes the dialog. The cancel button only closes it, so no door
     * opens.
     */
    private void showDialog(Activity activity, String title, String orderId, int type) {
        Dialog mDialog = new Dialog(activity, R.style.openLockDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.open_lock_dialog, null);
        TextView title1 = view.findViewById(R.id.title);
        title1.setText(title);
        view.findViewById(R.id.open_btn).setOnClickListener(v -> {
            ConfirmEndWorkModel model = new ConfirmEndWorkModel();
            model.setId(orderId);
            clothingRinsePresenter.wfProcessWashOpen(model, type);
            mDialog.dismiss();
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            mDialog.dismiss();
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The factor of 1.0 makes the dialog exactly as wide as the screen.
        lp.width = (int) (ScreenUtils.getScreenWidth(activity) * 1.0);
        lp.y = 0;
        window.setAttributes(lp);

        mDialog.show();
    }

    /**
     * First step of unlocking. It turns the looked-up cabinet id and door number into the question
     * and the opened-door message. For example, door 3 of a cabinet gives "是否打开…柜子的3号门". With no
     * data, generic texts are used. The lock type passes through unchanged to showDialog and on to
     * the open request.
     */
    @Override
    public void queryLockByOrderIdSuccess(QueryLockModel data, int type) {
        if (data != null) {
            toast2 = "已打开" + data.getBroadId() + "柜子的" + data.getDoorNum() + "号门";
            toast = "是否打开" + data.getBroadId() + "柜子的" + data.getDoorNum() + "号门";
        } else {
            toast2 = "已打开x柜子的xx号门";
            toast = "是否开锁?";
        }
        showDialog(this, toast, processId, type);
    }
}
