/*
 * Shows one delivery order's live details: its fees, its status text and action button, a courier
 * panel with chat and phone options, and a map with the courier, pickup and destination markers.
 * initDatas creates the presenters and requests the order by the processId from the launching
 * intent. wfProcessDetailsSuccess stores the result in mData, then asks for the task list, which
 * sets the arrival estimate, and for the worker, whose callback fills the courier panel and places
 * the markers. The same details request runs again on each onStart, on each location fix after the
 * first, on an RxBus refresh message, and after every successful order action, so the status
 * button always follows the latest server state.
 */
package com.pelredor.six.userside.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for six presenters and as the map's location source. Each presenter is attached
 * in initDatas and detached in onDestroy, so callbacks reach this activity only while it exists.
 */
public class AddressOrderDetailsActivity extends BaseActivity implements EvaluateContract.View, SystemContract.View, AMapLocationListener, LocationSource, PublishAddressContract.View, OrderServiceContract.View, UserDetailsContract.View, CancelOrderContract.View {
    @BindView(R.id.service_username)
    TextView serviceUsername;
    @BindView(R.id.service_userhead)
    CircleImageView serviceUserhead;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.service_image)
    ImageView serviceImage;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.ks_service_username)
    TextView ksServiceUsername;
    @BindView(R.id.ks_service_userhead)
    CircleImageView ksServiceUserhead;
    @BindView(R.id.ks_message)
    TextView ksMessage;
    @BindView(R.id.phone_relat_service)
    RelativeLayout phoneRelatService;
    @BindView(R.id.audit_username)
    TextView auditUsername;
    @BindView(R.id.audit_userhead)
    CircleImageView auditUserhead;
    @BindView(R.id.phone_relat_audit)
    TextView phoneRelatAudit;
    @BindView(R.id.service_view)
    View serviceView;
    @BindView(R.id.audit)
    RelativeLayout audit;
    @BindView(R.id.audit_text)
    TextView auditText;
    @BindView(R.id.audit_view)
    View auditView;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.view_button)
    View viewButton;
    @BindView(R.id.night)
    TextView night;
    @BindView(R.id.shangmenfei)
    TextView shangmenfei;
    @BindView(R.id.huafei_title)
    TextView huafeiTitle;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_details)
    RelativeLayout moneyDetails;
    @BindView(R.id.shenchayuan)
    TextView shenchayuan;
    @BindView(R.id.order_details)
    TextView orderDetails;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.send_message)
    TextView sendMessage;
    @BindView(R.id.type_button)
    TextView typeButton;
    @BindView(R.id.relat_layout)
    RelativeLayout relatLayout;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.relat_bar)
    RelativeLayout relatBar;
    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.predict_time)
    TextView predictTime;
    /**
     * Order id read from the "processId" intent extra; every presenter request and every launched
     * screen below uses it.
     */
    public String processId;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Created in location() and stopped and destroyed in onDestroy; the 5000 ms continuous fixes
     * it delivers also drive the periodic details refresh.
     */
    private AMapLocationClient mLocationClient = null;  //定位对象
    public AMapLocationClientOption mLocationOption = null;  //定位参数
    /**
     * Listener the map hands over through activate; it stays null until then and again after
     * deactivate.
     */
    private LocationSource.OnLocationChangedListener mListener = null;
    private AMap aMap;
    /**
     * Starts true; onLocationChanged clears it after the first good fix, so only that fix moves
     * the camera, and later fixes refresh the order instead.
     */
    private boolean isFirstLoc = true; //判断是否是第一次定位
    EvaluatePresenter evaluatePresenter;
    PublishAddressPresenter mPresenter;
    OrderServicePresenter orderServicePresenter;
    SystemPresenter systemPresenter;
    UserDetailsPresenter userDetailsPresenter;
    CancelOrderPresenter cancelOrderPresenter;
    /**
     * Latest order details, set only in wfProcessDetailsSuccess; the click handlers and the marker
     * code read amounts, status and coordinates from it.
     */
    WfProcessDetailsModel mData;
    /**
     * Courier returned by the worker lookup; it stays null while no worker is assigned, which
     * makes the chat click do nothing.
     */
    private WorkingModel workingModel;
    /**
     * Current user's id from userDetailsSuccess, passed on to the evaluation screen.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.address_city_order_details;
    }

    @Override
    protected void initDatas() {
        evaluatePresenter = new EvaluatePresenter();
        evaluatePresenter.takeView(this);
        mPresenter = new PublishAddressPresenter();
        mPresenter.takeView(this);
        orderServicePresenter = new OrderServicePresenter();
        orderServicePresenter.takeView(this);
        // processId must be read before the first details request, which is sent with it on the
        // next line.
        processId = getIntent().getStringExtra("processId");
        orderServicePresenter.wfProcessDetails(processId);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        userDetailsPresenter.userDetails();
        systemPresenter = new SystemPresenter();
        systemPresenter.takeView(this);
        cancelOrderPresenter = new CancelOrderPresenter();
        cancelOrderPresenter.takeView(this);
        // Chat opens only after the worker lookup has filled workingModel; a click before that is
        // ignored.
        ksMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (workingModel != null) {
                    // If the chat SDK login has failed, the user may choose to log in again, which
                    // also closes this screen; otherwise a one-to-one session opens.
                    if (!App.uikitLoginSuccess) {//如果没有成功登录
                        new CircleDialog.Builder(AddressOrderDetailsActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("初始化聊天失败,请重新登录再试!\r\n是否重新登录?")
                                .setWidth(0.8f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        BaseApplication.startLoginActivity();
                                        AddressOrderDetailsActivity.this.finish();
                                    }
                                })
                                .show();
                    } else {
                        // The chat account id is the worker's userId and appId joined by an
                        // underscore, e.g. userId "42" and appId 6 give "42_6".
                        NimUIKit.startP2PSession(AddressOrderDetailsActivity.this, workingModel.getUserId() + "_" + workingModel.getAppId());
                    }
                }
            }
        });
        // The custom title bar is shown in place of the app bar layout.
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
        // The map view needs the saved state forwarded here; its onResume, onPause and onDestroy
        // calls below complete the lifecycle pairing.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // aMap must exist before location() runs, because location() ends by setting the location
        // style on it.
        if (aMap == null) {
            aMap = mMapView.getMap();
            UiSettings mUiSettings = aMap.getUiSettings();
            // Registering this activity as the location source makes the map call activate with
            // its listener, which onLocationChanged later feeds.
            aMap.setLocationSource(this);// 设置定位监听
            mUiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationType(AMap.MAP_TYPE_NORMAL);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setCompassEnabled(false);
        }
        // Subscribes onMoonEvent; onDestroy unregisters it.
        RxBus.getDefault().register(this);
        location();
    }

    /**
     * Starts continuous high-accuracy fixes every 5000 ms, with mock locations refused, and gives
     * the location dot a custom icon with a transparent accuracy circle.
     */
    private void location() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        //设置为连续定位
        mLocationOption.setOnceLocation(false);
        //设置WIFI主动扫描
        mLocationOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        mLocationOption.setMockEnable(false);
        //setInterval设置发起定位请求的间隔，单位是毫秒
        mLocationOption.setInterval(5000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The client is started before the style is applied; fixes arrive asynchronously in
        // onLocationChanged.
        mLocationClient.startLocation();
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource((R.mipmap.oval)));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * A null fix is ignored, and a fix with a nonzero error code is only logged. The first good
     * fix centers the map at zoom 15 and is handed to the map's location layer. Each later fix,
     * about every 5 seconds, reloads the order details while App.user is set, which keeps the
     * status and markers current.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                if (isFirstLoc) {
                    // 如果不设置标志位，此时再拖动地图时，它会不断将地图移动到当前的位置
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    // The camera is centred on the fix's latitude and longitude at the zoom level
                    // set on the line above.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    //点击定位按钮 能够将地图的中心移动到定位点
                    mListener.onLocationChanged(aMapLocation);
                    //获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    // The address parts come from the fix because location() enabled
                    // setNeedAddress.
                    buffer.append(aMapLocation.getCountry() + aMapLocation.getProvince()
                            + aMapLocation.getCity() + aMapLocation.getProvince()
                            + aMapLocation.getDistrict() + aMapLocation.getStreet()
                            + aMapLocation.getStreetNum());
                    isFirstLoc = false;
                } else {
                    if (App.user != null) {
                        // Status changes from the courier show up through this repeated reload as
                        // well as through onStart and RxBus.
                        orderServicePresenter.wfProcessDetails(processId);
                    }
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("定位失败", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    /**
     * The map calls this when its location layer is activated; the listener is kept so fixes can
     * be forwarded.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    /**
     * After this, mListener is null until the next activate.
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    @OnClick({2131296466, 2131296600, 2131298266, 2131297775, 2131297652})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_details:
                Intent intent = new Intent(mContext, OrderDetailsFinishActivity.class);
                intent.putExtra("data", mData);
                intent.putExtra("workingModel", workingModel);
                mContext.startActivity(intent);
                break;
            case R.id.cancel:
                // Order status 0 goes straight to the refund screen. Its price is expressAmount in
                // hundredths turned into a string, e.g. 850 gives "8.5".
                if (mData.getOrderStatus() == 0) {
                    Intent intent1 = new Intent(this, PayCancelActivity.class);
                    intent1.putExtra("orderId", processId);
                    intent1.putExtra("price", "" + mData.getExpressAmount() / 100.00);
                    startActivity(intent1);
                } else {
                    // Other statuses ask for confirmation before sending a cancel request for
                    // processId; its result arrives in cancelOrderSuccess.
                    new CircleDialog.Builder(this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("是否确认取消订单？")
                            .setWidth(0.7f)
                            .setNegative("否", null)
                            .setPositive("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                                    model.setId(processId);
                                    cancelOrderPresenter.cancelOrder(model);
                                }
                            })
                            .show();
                }
                break;
            case R.id.shenchayuan:
                // Opens the tracking screen for this order.
                Intent intent2 = new Intent(this, OrderTailAfterActivity.class);
                intent2.putExtra("processId", processId);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void flRunExpresspublishSuccess(StringModel data) {

    }

    @Override
    public void confirmEndWorkSuccess(StringModel data) {
        // After the amount is confirmed, the details are reloaded so the button moves to the next
        // status.
        orderServicePresenter.wfProcessDetails(processId);
    }

    @Override
    public void expressCancelSuccess(StringModel data) {
        // A successful express cancel reloads the details, which then take the cancelled-order
        // branch if the server reports status 0.
        orderServicePresenter.wfProcessDetails(processId);
    }

    @Override
    public void expressCancelOrderSuccess(StringModel data) {
        orderServicePresenter.wfProcessDetails(processId);
    }

    @Override
    public void userDetailsSuccess(UserDetailsModel data) {
        // Kept for the evaluation intents built in wfProcessDetailsSuccess.
        userId = data.getId();
    }

    @Override
    public void userWorkingQueryByIdSuccess(WorkingModel data) {
        workingModel = data;
        ksServiceUserhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The worker profile screen gets the worker id with the app id "6".
                Intent intent = new Intent(AddressOrderDetailsActivity.this.mContext, EmployeeInfoActivity.class);
                intent.putExtra("id", workingModel.getId());
                intent.putExtra("appId", "6");
                AddressOrderDetailsActivity.this.mContext.startActivity(intent);
            }
        });
        // Falls back to the bg_cws image while the avatar loads or if it is missing.
        ImageLoader.loadImage(this, data.getAvatar(), ksServiceUserhead, R.mipmap.bg_cws);
        ImageLoader.loadImage(this, R.mipmap.ksy, serviceImage);
        // A worker with no name shows a placeholder label.
        if (data.getWorkName() != null) {
            ksServiceUsername.setText(data.getWorkName());
        } else {
            ksServiceUsername.setText("暂未设置名称");
        }
        shopName.setText("");
        phoneTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog displays the mobile number; choosing to call opens the system dialer
                // with it filled in, so the user still places the call.
                new CircleDialog.Builder(AddressOrderDetailsActivity.this)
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
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + data.getMobile()));
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        });
        // Clearing first keeps a single set of markers when this callback repeats after each
        // details reload.
        aMap.clear();//清空地图上所有已经标注的maker
        // The first marker is the courier's own position from the worker record.
        aMap.addMarker(new MarkerOptions().position(new LatLng(data.getLatitude(), data.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.people4)));
        Gson gson = new Gson();
        // The destination coordinates are not top-level fields; they are parsed by Gson from the
        // JSON string in processExtension.
        WfProcessDetailsExtensionAddressModel address = gson.fromJson(mData.getProcessExtension(), WfProcessDetailsExtensionAddressModel.class);
        // Pickup uses the order's own coordinates, and the destination marker uses the parsed
        // address.
        aMap.addMarker(new MarkerOptions().position(new LatLng(mData.getLatitude(), mData.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.qu)));
        aMap.addMarker(new MarkerOptions().position(new LatLng(address.getToLatitude(), address.getToLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.song)));
    }

    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 2) {
                LogUtils.e("jinlaile" + data.get(i).getType());
                // createTime must match "yyyy-MM-dd HH:mm:ss" for the conversion to a millisecond
                // stamp.
                long createtimestamp = TimeUtils.dateToStamp((data.get(i).getCreateTime()).toString(), "yyyy-MM-dd HH:mm:ss");
                LogUtils.e("createtimestamp：" + createtimestamp);
                // 预计到达时间为创建时间后30分钟
                String createtime = TimeUtils.stampToDate(createtimestamp + 1000L * 60 * 30, "HH:mm");
                LogUtils.e("createtime：" + createtime);
                predictTime.setText("预计" + createtime + "到达");
            }
        }
    }

    @Override
    public void wfProcessDetailsSuccess(WfProcessDetailsModel data) {
        mData = data;
        // Requests the task list whose callback sets the arrival estimate.
        evaluatePresenter.wfProcessTaskList(processId);
        // Without an assigned worker, the courier panel is hidden and no worker lookup is made, so
        // no markers are drawn.
        if (mData.getWorkerId() != null) {
            systemPresenter.userWorkingQueryById(mData.getWorkAppId() + "", mData.getWorkerId());
        } else {
            relatLayout.setVisibility(View.GONE);
        }
        // Amounts are in hundredths. For example, current 1000, on-door 200 and night 50 total
        // 1250, and the formatter receives 12.5; a total of zero or less shows "¥0.00".
        double price = data.getCurrentAmount() + data.getOnDoorAmount() + data.getNightAmount();
        if (price > 0) {
            money.setText("¥" + TextViewUtils.textViewformatting(price / 100.00));
        } else {
            money.setText("¥" + "0.00");
        }
        // Reset on every render because the terminal statuses below make the button unclickable,
        // and a reload may move the order to another status.
        typeButton.setClickable(true);
        shangmenfei.setVisibility(View.GONE);
        // The night fee is shown on its own, also converted from hundredths.
        night.setText("夜间费 ¥" + TextViewUtils.textViewformatting(data.getNightAmount() / 100.00));

        if (data.getOrderStatus() == 3 || data.getOrderStatus() == 4 || data.getOrderStatus() == 5) {
            cancel.setVisibility(View.GONE);
        } else if (data.getOrderStatus() == 0) {
            if (data.getPayStatus() == -1) {
                cancel.setVisibility(View.GONE);
                cancel.setText("支付订单");
            } else {
                cancel.setVisibility(View.GONE);
            }
        } else if (data.getProcessStatus() == 1) {
            cancel.setText("取消订单");
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.GONE);
        }

        // Order status takes precedence over process status. Statuses 5, 4, 3 and 0 return early, so
        // the processStatus switch below cannot overwrite their text or button.
        if (data.getOrderStatus() == 5) {
            shenchayuan.setText("已退款");
            typeButton.setText("已退款");
            typeButton.setClickable(false);
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
            return;

        } else if (data.getOrderStatus() == 4) {
            shenchayuan.setText("已完成");
            typeButton.setText("已完成");
            typeButton.setClickable(false);
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
            return;

        } else if (data.getOrderStatus() == 3) {
            shenchayuan.setText("订单已完成");
            typeButton.setText("去评价");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
            typeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddressOrderDetailsActivity.this, EvaluateActivity.class);
                    List<EvaluateModel> evaluatelist = new ArrayList<EvaluateModel>();
                    if (workingModel != null) {
                        EvaluateModel evaluate = new EvaluateModel();
                        evaluate.setName("快递员");
                        evaluate.setMainType(0);    //主分类
                        evaluate.setMerchantId("");
                        evaluate.setId(data.getWorkerId());
                        evaluate.setImg(workingModel.getAvatar());
                        evaluate.setMonickerName(workingModel.getWorkName());
                        evaluatelist.add(evaluate);
                    }
                    intent.putExtra("orderId", processId);
                    // The evaluation screen receives the order id, the list of evaluation targets
                    // and the current user's id.
                    intent.putExtra("exaluatelist", (Serializable) evaluatelist);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
            });
            return;

        } else if (data.getOrderStatus() == 0) {
            shenchayuan.setText("已取消");
            typeButton.setText("已取消");
            typeButton.setClickable(false);
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
            return;
        }

        // Reached only when the order status is none of 5, 4, 3 or 0; any process status outside 1
        // to 7 leaves the button as it was.
        switch (data.getProcessStatus()) {
            // While dispatching, the button asks for confirmation and then sends an express cancel
            // for processId.
            case 1:
                shenchayuan.setText("派单中，请等待");
                typeButton.setText("取消");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                typeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CircleDialog.Builder(AddressOrderDetailsActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("是否确认取消订单？")
                                .setWidth(0.7f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                                        model.setId(processId);
                                        mPresenter.expressCancel(model);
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
                break;
            // A current amount above zero means the courier has set the price, so the user can
            // confirm it; otherwise the user must wait.
            case 3:
                if (data.getCurrentAmount() > 0) {
                    shenchayuan.setText("快递员已确认金额，请您确认金额");
                    typeButton.setText("确认金额");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                            model.setId(processId);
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
            // Payment passes a one-element list holding the order id, with the amount in
            // hundredths converted to a string, e.g. 2350 gives "23.5".
            case 4:
                shenchayuan.setText("待支付....");
                typeButton.setText("去支付");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                typeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddressOrderDetailsActivity.this, PayMoneyActivity.class);
                        // The payment screen is started with the action "fbks" set on its intent.
                        intent.setAction("fbks");
                        List<String> orderId = new ArrayList<>();
                        orderId.add(data.getId());
                        intent.putExtra("orderId", (Serializable) orderId);
                        intent.putExtra("price", "" + Double.valueOf(data.getCurrentAmount()).doubleValue() / 100.00);
                        startActivity(intent);
                    }
                });
                break;
            case 5:
                shenchayuan.setText("订单正在配送中请等待");
                typeButton.setText("请等待");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                break;
            // Delivered orders let the user confirm receipt; configWorkEndSuccess then reloads the
            // details.
            case 6:
                shenchayuan.setText("订单已送达");
                typeButton.setText("请确认收货");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                typeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfigWorkEndModel model = new ConfigWorkEndModel();
                        model.setId(processId);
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
                        public void onClick(View v) {
                            Intent intent = new Intent(AddressOrderDetailsActivity.this, EvaluateActivity.class);
                            List<EvaluateModel> evaluatelist = new ArrayList<EvaluateModel>();
                            EvaluateModel evaluate = new EvaluateModel();
                            evaluate.setName("快递员");
                            evaluate.setMainType(0);    //主分类
                            evaluate.setId(data.getWorkerId());
                            evaluate.setImg(workingModel.getAvatar());
                            evaluate.setMonickerName(workingModel.getWorkName());
                            evaluatelist.add(evaluate);
                            intent.putExtra("orderId", processId);
                            intent.putExtra("exaluatelist", (Serializable) evaluatelist);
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

    /**
     * Reloads on each onStart, so returning from the payment, cancel or evaluation screens shows
     * the new status.
     */
    @Override
    protected void onStart() {
        super.onStart();
        orderServicePresenter.wfProcessDetails(processId);
    }

    @Override
    public void configWorkEndSuccess(StringModel data) {
        orderServicePresenter.wfProcessDetails(processId);
    }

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
        // Stopping before onDestroy halts the 5-second fixes, and with them the details reloads
        // they trigger.
        mLocationClient.stopLocation();
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Message message) {
        if (message.getMessage().equals(Apis.RESH)) {
            if (orderServicePresenter != null) {
                orderServicePresenter.wfProcessDetails(processId);
            }
        }
    }

    @Override
    public void wfProcessExpressDetailsSuccess(WfProcessDetailsModel data) {

    }

    @Override
    public void biddingInviterSuccess(String data) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel data) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel data) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel data) {

    }

    @Override
    public void commonProcessSuccess(StringModel data) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel data) {

    }

    @Override
    public void wfControlBroadByIdSuccess(WfConrolBroadByIdModel data) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel data) {

    }

    @Override
    public void updateAmountSuccess(StringModel data) {

    }

    @Override
    public void wfProcessDetailsOnDoorAmountSuccess(WfProcessDetailsModel data) {

    }

    @Override
    public void processTaskSuccess(ProcessTaskModel data) {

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
    public void setUserInforByInvitationCodeSuccess(String data) {

    }

    @Override
    public void sysCommonSuccess(SysCommonModel data) {

    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> data) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel data) {

    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> data) {

    }

    @Override
    public void scoreAddSuccess(StringModel data) {

    }

    @Override
    public void scoreAddOrderSuccess(StringModel data) {

    }

    @Override
    public void userWorkingInspectSuccess(WorkingModel data) {

    }

    @Override
    public void cancelOrderSuccess(StringModel data) {
        if (data.getMsg().equals("false")) {
            cancel.setVisibility(View.GONE);
            orderServicePresenter.wfProcessDetails(processId);
        } else {
            Intent intent = new Intent(this, PayCancelActivity.class);
            intent.putExtra("orderId", processId);
            intent.putExtra("price", "" + mData.getExpressAmount() / 100.00);
            startActivity(intent);
        }
    }

    @Override
    public void freightMatchSuccess(FreightMatchModel data) {

    }
}
