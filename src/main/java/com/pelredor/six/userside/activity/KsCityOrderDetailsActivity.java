/*
 * Shows one courier delivery order to its customer and keeps it current: the order's process id
 * from the intent keys every request, and each details response redraws amounts, the status line,
 * the cancel or pay button and the main action button. The details callback then asks for the task
 * list, which gives the expected arrival time, and for the assigned courier's record. The courier
 * callback fills the courier card and redraws the map markers. Details are fetched again in
 * onStart, after every confirm, cancel or receipt success, on each RxBus refresh message and on
 * every location fix after the first. The activity also acts as its own map location source, so
 * the map draws the device position from the location client.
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
import com.pelredor.six.userside.activity.firstActivity.PayMoneyActivity;
import com.pelredor.six.userside.activity.info.EmployeeInfoActivity;
import com.pelredor.six.userside.activity.me.EvaluateActivity;
import com.pelredor.six.userside.activity.me.OrderDetailsFinishActivity;
import com.pelredor.six.userside.activity.me.OrderTailAfterActivity;
import com.pelredor.six.userside.activity.me.PayCancelActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.contract.CancelOrderContract;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.contract.OrderServiceContract;
import com.pelredor.six.userside.contract.PublishAddressContract;
import com.pelredor.six.userside.contract.SystemContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.ConfigWorkEndModel;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.EvaluateModel;
import com.pelredor.six.userside.model.FreightMatchModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.ProcessTaskModel;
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
import com.pelredor.six.userside.model.WfProcessDetailsExtensionAddressModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.presenter.CancelOrderPresenter;
import com.pelredor.six.userside.presenter.EvaluatePresenter;
import com.pelredor.six.userside.presenter.OrderServicePresenter;
import com.pelredor.six.userside.presenter.PublishAddressPresenter;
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
 * Acts as the view for six presenters. Several contract callbacks are left empty because this
 * screen only uses some of each presenter's results.
 */
public class KsCityOrderDetailsActivity extends BaseActivity implements EvaluateContract.View, SystemContract.View, AMapLocationListener, LocationSource, PublishAddressContract.View, OrderServiceContract.View, UserDetailsContract.View, CancelOrderContract.View {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.audit)
    RelativeLayout audit;
    @BindView(R.id.audit_text)
    TextView auditText;
    @BindView(R.id.audit_view)
    View auditView;
    @BindView(R.id.audit_userhead)
    CircleImageView auditUserhead;
    @BindView(R.id.audit_username)
    TextView auditUsername;
    @BindView(R.id.phone_relat_audit)
    TextView phoneRelatAudit;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.service_view)
    View serviceView;
    @BindView(R.id.service_userhead)
    CircleImageView serviceUserhead;
    @BindView(R.id.service_username)
    TextView serviceUsername;
    @BindView(R.id.phone_relat_service)
    RelativeLayout phoneRelatService;
    @BindView(R.id.predict_time)
    TextView predictTime;
    @BindView(R.id.send_message)
    TextView sendMessage;
    @BindView(R.id.type_button)
    TextView typeButton;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.service_image)
    ImageView serviceImage;
    @BindView(R.id.shangmenfei)
    TextView shangmenfei;
    @BindView(R.id.night)
    TextView night;
    @BindView(R.id.huafei_title)
    TextView huafeiTitle;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_details)
    RelativeLayout moneyDetails;
    @BindView(R.id.relat_layout)
    RelativeLayout relatLayout;
    @BindView(R.id.view_button)
    View viewButton;
    @BindView(R.id.shenchayuan)
    TextView shenchayuan;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.relat_bar)
    RelativeLayout relatBar;
    @BindView(R.id.order_details)
    TextView orderDetails;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.ks_service_userhead)
    CircleImageView ksServiceUserhead;
    @BindView(R.id.ks_service_username)
    TextView ksServiceUsername;
    @BindView(R.id.ks_message)
    TextView ksMessage;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.map)
    TextureMapView mMapView;
    /**
     * Taken from the map view once in onCreate. The location setup, location callback and courier
     * callback all use it afterwards.
     */
    private AMap aMap;
    /**
     * Only used here to learn the signed-in user's id, which is passed on to the evaluation
     * screen.
     */
    UserDetailsPresenter userDetailsPresenter;
    /**
     * Stays null until the courier query returns. The chat, evaluate and order-detail actions read
     * it, and some of them check for null first.
     */
    private WorkingModel workingModel;
    /**
     * Used on this screen to request the order's task list, which drives the expected arrival
     * time.
     */
    EvaluatePresenter evaluatePresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.city_order_details;
    }

    @Override
    protected void initDatas() {
        evaluatePresenter = new EvaluatePresenter();
        evaluatePresenter.takeView(this);
        mPresenter = new PublishAddressPresenter();
        mPresenter.takeView(this);
        orderServicePresenter = new OrderServicePresenter();
        orderServicePresenter.takeView(this);
        // Every details, cancel, confirm and tracking request uses this id, so the screen depends
        // on the launcher supplying the "processId" extra.
        processId = getIntent().getStringExtra("processId");
        // First details request. Its callback starts the chain that loads the task list and the
        // courier record.
        orderServicePresenter.wfProcessExpressDetails(processId);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        // The result only sets userId. The evaluate buttons send that field, so it may still be
        // null if the user taps before the response arrives.
        userDetailsPresenter.userDetails();
        systemPresenter = new SystemPresenter();
        systemPresenter.takeView(this);
        cancelOrderPresenter=new CancelOrderPresenter();
        cancelOrderPresenter.takeView(this);
        ksMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the chat login flag is false, no session is opened. Instead a dialog offers
                // to log in again, and confirming starts the login screen and closes this one.
                if (!App.uikitLoginSuccess) {
                    new CircleDialog.Builder(KsCityOrderDetailsActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("初始化聊天失败,请重新登录再试!\r\n是否重新登录?")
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
                // Ignores taps until the courier record has loaded, because the chat account is
                // built from it.
                if (workingModel == null) return;
                // The chat account is the courier's user id and app id joined by an underscore.
                // For example, user id "42" and app id 6 give "42_6".
                NimUIKit.startP2PSession(KsCityOrderDetailsActivity.this, workingModel.getUserId() + "_" + workingModel.getAppId());
            }
        });
        // Shows the layout's own top bar and hides the standard app bar.
        relatBar.setVisibility(View.VISIBLE);
        mAppBarLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        initToolBar("订单详情", true);

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the activity's lifecycle calls forwarded. Its own onCreate must run
        // here before getMap, and resume, pause and destroy are passed on further down.
        mMapView.onCreate(savedInstanceState);
        // The null check keeps the map setup to a single pass for this activity instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            // Registering this activity as the location source makes the map call activate with
            // the listener that draws the device position.
            aMap.setLocationSource(this);// 设置定位监听
            uiSettings.setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setCompassEnabled(false);
        }
        // Subscribes to refresh messages handled by onMoonEvent. It is paired with the unregister
        // call in onDestroy.
        RxBus.getDefault().register(this);
        // Must come after aMap is set, because location() applies the location marker style to the
        // map.
        location();
    }

    /**
     * Created in location() and stopped and destroyed in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Starts continuous location updates, one about every 5000 ms. Each update lands in
     * onLocationChanged, so this also sets how often the order details are re-fetched.
     */
    private void location() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI，默认为true，强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // The device marker uses a custom icon. The accuracy circle's fill and border are made
        // transparent so only the icon shows.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.oval));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * An error code of 0 marks a usable fix. The first good fix zooms to level 15, centres on the
     * device and hands the fix to the map's listener to draw the position. Every later good fix,
     * while a user is signed in, only reloads the order details, so the screen refreshes about
     * every five seconds. Failed fixes are logged and otherwise ignored.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (isFirstLoc) {

                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude())));
                    // The map receives a fix only on the first pass here, so the device marker
                    // shows that first position.
                    mListener.onLocationChanged(aMapLocation);
                    // 地址
                    StringBuffer sb = new StringBuffer();
                    sb.append(aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getProvince() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                    // Clearing the flag stops further camera moves, so the user can pan the map
                    // without it snapping back.
                    isFirstLoc = false;

                } else if (App.user != null) {

                    // Periodic refresh that keeps the status, courier position and markers up to
                    // date while the screen is open.
                    orderServicePresenter.wfProcessExpressDetails(processId);

                }
            } else {
                Log.e("定位失败", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

            }
        }
    }

    /**
     * Set by the map in activate and cleared in deactivate. onLocationChanged passes it the first
     * fix.
     */
    private LocationSource.OnLocationChangedListener mListener = null;

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;

    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * True until the first successful location fix has been shown on the map.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    public String processId;

    private TextView evaluateTextView;
    private Dialog dialog;
    private ImageView closeImageView;
    private ScaleRatingBar ratingBar;
    private EditText content;
    private View inflate;

    /**
     * ButterKnife routes these view ids here. Back closes the screen, the cancel button pays or
     * cancels, the status line opens order tracking, and the details link opens the finished-order
     * summary.
     */
    @OnClick({R.id.back, R.id.cancel, R.id.shenchayuan, 2131297775, R.id.order_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // The cancel button only reads "pay" when orderStatus is 0 and payStatus is -1, so
                // this branch opens the payment-cancel screen. The on-door amount is stored in
                // hundredths: 1500 becomes "15.0". It relies on mData having been loaded.
                if (mData.getOrderStatus() == 0) {
                    Intent intent = new Intent(KsCityOrderDetailsActivity.this, PayCancelActivity.class);
                    intent.putExtra("orderId", processId);
                    intent.putExtra("price", "" + (mData.getOnDoorAmount() / 100.0));
                    startActivity(intent);

                } else {
                    // Warns that a door fee is due once the order has been accepted for
                    // App.afterOrderTime minutes. Confirming sends cancelOrder, and
                    // cancelOrderSuccess decides what happens next.
                    new CircleDialog.Builder(KsCityOrderDetailsActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("接单" + App.afterOrderTime + "分钟后需要支付上门费,是否确认取消订单？")
                            .setWidth(0.7f)
                            .setNegative("否", null)
                            .setPositive("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ConfirmEndWorkModel confirmEndWorkModel=new ConfirmEndWorkModel();
                                    confirmEndWorkModel.setId(processId);
                                    cancelOrderPresenter.cancelOrder(confirmEndWorkModel);
                                }
                            })
                            .show();

                }

                break;

            case R.id.shenchayuan:
                Intent intent = new Intent(this, OrderTailAfterActivity.class);
                intent.putExtra("processId", processId);
                startActivity(intent);
                break;
            // Passes the latest details and courier record as extras. workingModel is null if the
            // courier query has not answered yet.
            case R.id.order_details:
                Intent intent1 = new Intent(mContext, OrderDetailsFinishActivity.class);
                intent1.putExtra("data", mData);
                intent1.putExtra("workingModel", workingModel);
                mContext.startActivity(intent1);

                break;
        }
    }

    /**
     * After the amount confirmation succeeds, reloads the details so the status and buttons move
     * to the next step.
     */
    @Override
    public void confirmEndWorkSuccess(StringModel data) {
        orderServicePresenter.wfProcessExpressDetails(processId);
    }

    /**
     * Central render for the order. It stores the details, then asks for the task list and, when a
     * worker is assigned, the courier record, using the worker's app id turned into a string.
     * Without a worker the courier card is hidden. It then redraws amounts, the cancel button and
     * the main action button from orderStatus and processStatus.
     */
    @Override
    public void wfProcessExpressDetailsSuccess(WfProcessDetailsModel data) {
        mData = data;
        evaluatePresenter.wfProcessTaskList(processId);
        if (mData.getWorkerId() != null) {
            systemPresenter.userWorkingQueryById("" + mData.getWorkAppId(), mData.getWorkerId());
        } else {
            relatLayout.setVisibility(View.GONE);
        }

        // The total shown adds the current, on-door and night amounts, all in hundredths. For
        // example, 2000 + 500 + 300 = 2800 is passed to the formatter as 28.0. A zero or negative
        // total shows a fixed zero price.
        double currentAmount = data.getCurrentAmount() + data.getOnDoorAmount() + data.getNightAmount();
        if (currentAmount>0)
        {
            money.setText("¥" + TextViewUtils.textViewformatting(currentAmount / 100.0));

        }else {
            money.setText("¥0.00");

        }
        // Re-enables the action button, because a previous render may have made it unclickable.
        // Click listeners set by earlier renders stay attached unless the branch below replaces
        // them.
        typeButton.setClickable(true);
        shangmenfei.setVisibility(View.GONE);
        night.setText("夜间费 ¥" + TextViewUtils.textViewformatting(data.getNightAmount() / 100.0));



        // Cancel button rule: hidden for orderStatus 3, 4 or 5. When orderStatus is 0 it becomes a
        // pay button only while payStatus is -1. Otherwise it is a cancel button only for
        // processStatus 1 to 3.
        if (data.getOrderStatus() == 3 || data.getOrderStatus() == 4 || data.getOrderStatus() == 5) {

            cancel.setVisibility(View.GONE);

        } else {
            if (data.getOrderStatus() == 0) {
                if (data.getPayStatus() == -1) {
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setText("支付订单");
                } else {
                    cancel.setVisibility(View.GONE);

                }
            } else if (data.getProcessStatus() == 1 || data.getProcessStatus() == 2 || data.getProcessStatus() == 3) {
                cancel.setText("取消订单");
                cancel.setVisibility(View.VISIBLE);
            } else {
                cancel.setVisibility(View.GONE);

            }
        }
        // orderStatus values are checked first: 5 refunded, 4 completed, 3 awaiting evaluation, 0
        // cancelled. Only other values fall through to the processStatus switch.
        if (data.getOrderStatus() == 5) {
            shenchayuan.setText("已退款");
            typeButton.setText("已退款");
            typeButton.setClickable(false);
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));

        } else if (data.getOrderStatus() == 4) {

            shenchayuan.setText("已完成");
            typeButton.setText("已完成");
            typeButton.setClickable(false);
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));

        } else if (data.getOrderStatus() == 3) {
            shenchayuan.setText("订单已完成");
            typeButton.setText("去评价");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
            // Builds the evaluation list with a courier entry only if the courier record has
            // loaded, so the list can be empty. It also sends the order id and the signed-in
            // user's id.
            typeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(KsCityOrderDetailsActivity.this, EvaluateActivity.class);
                    List<EvaluateModel> list = new ArrayList<>();
                    if (workingModel != null) {
                        EvaluateModel model = new EvaluateModel();
                        model.setName("快递员");
                        model.setMainType(0);
                        model.setMerchantId("");
                        model.setId(data.getWorkerId());
                        model.setImg(workingModel.getAvatar());
                        model.setMonickerName(workingModel.getWorkName());
                        list.add(model);
                    }

                    intent.putExtra("orderId", processId);
                    intent.putExtra("exaluatelist", (Serializable) list);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
            });
        } else if (data.getOrderStatus() == 0) {
            shenchayuan.setText("已取消");
            typeButton.setText("已取消");
            typeButton.setClickable(false);
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));

        } else {
            // Steps of a running order: 1 dispatching (cancel allowed), 2 waiting for pickup, 3
            // price confirmation, 4 payment, 5 in delivery, 6 delivered (confirm receipt), 7
            // ended. Any other value leaves the status text and button as the previous render left
            // them.
            switch (data.getProcessStatus()) {
                case 1:
                    shenchayuan.setText("派单中，请等待");
                    typeButton.setText("取消");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            new CircleDialog.Builder(KsCityOrderDetailsActivity.this)
                                    .setCanceledOnTouchOutside(false)
                                    .setCancelable(false)
                                    .setText("接单" + App.afterOrderTime + "分钟后需要支付上门费,是否确认取消订单？")
                                    .setWidth(0.7f)
                                    .setNegative("否", null)
                                    .setPositive("是", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ConfirmEndWorkModel confirmEndWorkModel=new ConfirmEndWorkModel();
                                            confirmEndWorkModel.setId(processId);
                                            // Cancels while still dispatching through the address
                                            // presenter. Its success callback reloads the details.
                                            mPresenter.expressCancel(confirmEndWorkModel);
                                        }
                                    })
                                    .show();

                        }
                    });
                    break;

                case 2:
                    shenchayuan.setText("等待快送员取货");
                    typeButton.setText("请等待");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));

                    // Replaces any earlier handler with one that does nothing, so a tap while
                    // waiting has no effect.
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

                    break;
                case 3:
                    // The flag is set once the courier has entered the price. Until then the user
                    // can only wait, and the button is not given a new handler.
                    if (data.isUpdatePrice()) {
                        shenchayuan.setText("快递员已确认金额，请您确认金额");
                        typeButton.setText("确认金额");
                        typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                        typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                        typeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ConfirmEndWorkModel model=new ConfirmEndWorkModel();
                                model.setId(processId);
                                // Sends the confirmation. confirmEndWorkSuccess then reloads the
                                // details.
                                mPresenter.confirmEndWork(model);

                            }
                        });
                    } else {
                        shenchayuan.setText("快递员已到达，请等待快递员确认金额");
                        typeButton.setText("请等待");
                        typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                        typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));

                    }
                    break;
                case 4:
                    shenchayuan.setText("待支付....");
                    typeButton.setText("去支付");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens payment with action "ksdd". The order id is sent as a one-item
                            // list, and the price is currentAmount in hundredths divided by 100:
                            // 2000 becomes "20.0".
                            Intent intent = new Intent(KsCityOrderDetailsActivity.this, PayMoneyActivity.class);
                            intent.setAction("ksdd");
                            List<String> list = new ArrayList<>();
                            list.add(data.getId());
                            intent.putExtra("orderId", (Serializable) list);
                            intent.putExtra("price", "" + ((Double.valueOf(data.getCurrentAmount())) / 100.0));
                            startActivity(intent);
                        }
                    });

                    break;

                case 5:
                    shenchayuan.setText("订单正在配送中请等待");
                    // Removes the earlier handler, so taps while the order is in delivery do
                    // nothing.
                    typeButton.setOnClickListener(null);
                    typeButton.setText("请等待");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));

                    break;
                case 6:
                    shenchayuan.setText("订单已送达");
                    typeButton.setText("请确认收货");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));

                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ConfigWorkEndModel model=new ConfigWorkEndModel();
                            model.setId(processId);
                            // Confirms receipt. configWorkEndSuccess reloads the details
                            // afterwards.
                            orderServicePresenter.configWorkEnd(model);
                        }
                    });


                    break;
                case 7:
                    if (data.getOrderStatus() == 3) {
                        shenchayuan.setText("订单已完成");
                        typeButton.setText("去评价");
                        typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                        typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                        typeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(KsCityOrderDetailsActivity.this, EvaluateActivity.class);
                                List<EvaluateModel> list = new ArrayList<>();

                                EvaluateModel model = new EvaluateModel();
                                model.setName("快递员");
                                model.setMainType(0);
                                model.setId(data.getWorkerId());
                                model.setImg(workingModel.getAvatar());
                                model.setMonickerName(workingModel.getWorkName());
                                list.add(model);
                                intent.putExtra("orderId", processId);
                                intent.putExtra("exaluatelist", (Serializable) list);
                                intent.putExtra("userId", userId);

                                startActivity(intent);
                            }
                        });

                    } else {
                        shenchayuan.setText("订单已结束");
                        typeButton.setText("已完成");
                        typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                        typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));

                    }
                    break;
            }
        }
    }

    /**
     * Reloads each time the screen becomes visible, for example when returning from payment,
     * cancellation or evaluation, so the status reflects what happened there.
     */
    @Override
    protected void onStart() {
        super.onStart();
        orderServicePresenter.wfProcessExpressDetails(processId);

    }

    /**
     * Receipt confirmed, so the details are reloaded to show the finished state.
     */
    @Override
    public void configWorkEndSuccess(StringModel data) {
        orderServicePresenter.wfProcessExpressDetails(processId);
    }



    /**
     * Latest order details. They are null until the first response, and the cancel click, the
     * order-details click and the courier callback all read them.
     */
    WfProcessDetailsModel mData;

    /**
     * Address presenter. This screen uses it for the dispatch-stage cancel and the amount
     * confirmation.
     */
    PublishAddressPresenter mPresenter;
    /**
     * Detaches every presenter so later responses are not delivered to this screen. It also
     * unsubscribes from RxBus and stops the location client before destroying it, then destroys
     * the map view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
        orderServicePresenter.dropView();
        systemPresenter.dropView();
        userDetailsPresenter.dropView();
        evaluatePresenter.dropView();
        cancelOrderPresenter.dropView();
        RxBus.getDefault().unregister(this);
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * Forwarded so the map view resumes rendering along with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

    }

    /**
     * Forwarded so the map view pauses rendering along with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }




    /**
     * Cancel succeeded. The reload hides the cancel button and shows the cancelled state.
     */
    @Override
    public void expressCancelSuccess(StringModel data) {
        orderServicePresenter.wfProcessExpressDetails(processId);
    }

    @Override
    public void expressCancelOrderSuccess(StringModel data) {
        orderServicePresenter.wfProcessExpressDetails(processId);

    }

    /**
     * Requested from cancelOrderSuccess when the cancellation needs a door fee. It opens the
     * payment-cancel screen with that fee converted from hundredths, for example 800 becomes
     * "8.0".
     */
    @Override
    public void wfProcessDetailsOnDoorAmountSuccess(WfProcessDetailsModel data) {
        Intent intent = new Intent(KsCityOrderDetailsActivity.this, PayCancelActivity.class);
        intent.putExtra("orderId", processId);
        intent.putExtra("price", "" + (data.getOnDoorAmount() / 100.0));
        startActivity(intent);
    }

    /**
     * Runs on the main thread. Only the RESH message triggers a reload, and all other messages are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Message message) {
        if (message.getMessage().equals(Apis.RESH)) {
            if (orderServicePresenter != null)
                orderServicePresenter.wfProcessExpressDetails(processId);


        }
    }

    private String userId;

    /**
     * Keeps only the user's id, which both evaluate buttons send as "userId".
     */
    @Override
    public void userDetailsSuccess(UserDetailsModel data) {
        userId = data.getId();

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel data) {

    }

    @Override
    public void wfProcessDetailsSuccess(WfProcessDetailsModel data) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Stores the courier and fills the courier card: the avatar with a placeholder, the name with
     * a fallback label, an avatar tap that opens the employee profile with app id "6", and a phone
     * dialog. The map is then redrawn. Because every details refresh repeats this query, the card
     * and markers update about every five seconds.
     */
    @Override
    public void userWorkingQueryByIdSuccess(WorkingModel data) {
        workingModel = data;
        ksServiceUserhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EmployeeInfoActivity.class);
                intent.putExtra("id", workingModel.getId());
                intent.putExtra("appId", "6");
                mContext.startActivity(intent);

            }
        });
        ImageLoader.loadImage(KsCityOrderDetailsActivity.this,data.getAvatar(),ksServiceUserhead,R.mipmap.bg_cws);
        ImageLoader.loadImage(KsCityOrderDetailsActivity.this,R.mipmap.ksy,serviceImage);

        if (data.getWorkName()!=null)
        {
            ksServiceUsername.setText(data.getWorkName());

        }else {
            ksServiceUsername.setText("暂未设置名称");
        }
        shopName.setText("");
        phoneTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                new CircleDialog.Builder(KsCityOrderDetailsActivity.this)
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
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // the user still has to place the call.
                                Intent phoneIntent = new Intent(
                                        "android.intent.action.DIAL");
                                phoneIntent.setData(Uri.parse("tel:" + data.getMobile()));
                                startActivity(phoneIntent);

                            }
                        })
                        .show();
            }
        });

        // Clearing first stops markers piling up over repeated refreshes. Three markers follow:
        // the courier's position, the pickup point from the order details and the drop-off point
        // from the extension data.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(new LatLng(data.getLatitude(),
                data.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.people4)));
        // The order's extension field is a JSON string. Gson maps it to the address model, whose
        // toLatitude and toLongitude give the drop-off point.
        WfProcessDetailsExtensionAddressModel processExtension = new Gson().fromJson(mData.getProcessExtension(), WfProcessDetailsExtensionAddressModel.class);
        aMap.addMarker(new MarkerOptions().position(new LatLng(mData.getLatitude(),
                mData.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.qu)));
        aMap.addMarker(new MarkerOptions().position(new LatLng(processExtension.getToLatitude(),
                processExtension.getToLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.song)));

    }

    private static final int BAIDU_READ_PHONE_STATE = 100;
    OrderServicePresenter orderServicePresenter;

    SystemPresenter systemPresenter;
    CancelOrderPresenter cancelOrderPresenter;
    int barSum = 0;
    /**
     * Scans every task. Each task of type 2 sets the expected arrival text, so the last one in the
     * list wins. A creation time of 10:15:00 plus 1800000 ms gives "10:45". If no type 2 task
     * exists, the text keeps its previous value.
     */
    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> data) {

        for (int i = 0; i < data.size(); i++) {

            if (data.get(i).getType() == 2) {
                LogUtils.e("jinlaile" + data.get(i).getType());
                long createtimestamp = TimeUtils.dateToStamp(data.get(i).getCreateTime().toString(), "yyyy-MM-dd HH:mm:ss");
                LogUtils.e("createtimestamp：" + createtimestamp);
                // 预计到达时间为创建时间后 30 分钟
                String createtime = TimeUtils.stampToDate(createtimestamp + 1800000L, "HH:mm");
                LogUtils.e("createtime：" + createtime);

                predictTime.setText("预计"+createtime + "到达");
            }
        }
    }

    @Override
    public void biddingInviterSuccess(String data) {

    }

    /**
     * A message of "false" means no door fee is due, so the cancel button is hidden and the
     * details are reloaded. Any other message asks for the door fee, and its callback opens the
     * payment-cancel screen.
     */
    @Override
    public void cancelOrderSuccess(StringModel data) {
        if (data.getMsg().equals("false")) {
            cancel.setVisibility(View.GONE);

            orderServicePresenter.wfProcessExpressDetails(processId);
        } else {

            orderServicePresenter.wfProcessDetailsOnDoorAmount(processId);


        }
    }
    /**
     * This callback and the ones after it are required by the implemented contracts but are not
     * used by this screen.
     */
    @Override
    public void sysCommonSuccess(SysCommonModel data) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel data) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String data) {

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
    public void wfControlBroadByIdSuccess(WfConrolBroadByIdModel data) {

    }

    @Override
    public void userWorkingInspectSuccess(WorkingModel data) {

    }

    @Override
    public void commonProcessSuccess(StringModel data) {

    }

    @Override
    public void processTaskSuccess(ProcessTaskModel data) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel data) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel data) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel data) {

    }

    @Override
    public void scoreAddSuccess(StringModel data) {

    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> data) {

    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> data) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel data) {

    }

    @Override
    public void scoreAddOrderSuccess(StringModel data) {

    }

    /**
     * Price updates are made by the courier side, so this screen does nothing on this callback.
     */
    @Override
    public void updateAmountSuccess(StringModel data) {

    }

    @Override
    public void flRunExpresspublishSuccess(StringModel data) {

    }

    @Override
    public void freightMatchSuccess(FreightMatchModel data) {

    }
}
