/*
 * Shows one dispatched order: it loads the order's details, draws the order and its staff on a
 * map, and drives a single action button and status line through the order's stages. Each refresh
 * starts in wfProcessDetailsSuccess, which stores the order in mData. It then fires follow-up
 * presenter calls whose callbacks fill the worker, merchant and auditor panels, the map markers
 * and the stage-specific button. Refreshes come from onStart, from every location fix after the
 * first, from RxBus refresh messages, and after confirm, cancel and finish actions. The presenters
 * are created in initDatas and must exist before onCreate's body runs, because that body already
 * calls userDetailsPresenter.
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
import com.pelredor.six.userside.activity.me.SelectFWSActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.contract.CancelOrderContract;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.contract.OrderServiceContract;
import com.pelredor.six.userside.contract.ServiceContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.contract.SystemContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.dialog.DialogPopWindowAffirm;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.ConfigWorkEndModel;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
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
import com.pelredor.six.userside.model.WfProcessDetailsExtensionModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.presenter.CancelOrderPresenter;
import com.pelredor.six.userside.presenter.EvaluatePresenter;
import com.pelredor.six.userside.presenter.OrderServicePresenter;
import com.pelredor.six.userside.presenter.ServicePresenter;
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
import com.netease.nim.uikit.api.NimUIKit;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情（已发包）
 */
public class WdfbOrderDetailsActivity extends BaseActivity implements EvaluateContract.View, ServiceContract.View, ShopContract.View, SystemContract.View, AMapLocationListener, LocationSource, OrderServiceContract.View, UserDetailsContract.View, CancelOrderContract.View {
    /**
     * Map that carries the order, worker, merchant and auditor markers. Its lifecycle is forwarded
     * by hand in onCreate, onResume, onPause and onDestroy.
     */
    @BindView(R.id.map)
    TextureMapView mMapView;
    /**
     * Panel for the service provider. It is shown or hidden again on each refresh, depending on
     * merchantId and workAppId and on which panel callback runs last.
     */
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    /**
     * Latest order details, replaced on every wfProcessDetailsSuccess. It is null until the first
     * details response arrives, and the click handlers and panel callbacks read it.
     */
    WfProcessDetailsModel mData;
    /**
     * Order total in yuan, derived from cent amounts in wfProcessDetailsSuccess. For example,
     * 17000 cents in total gives 170.0.
     */
    Double payMomey;
    /**
     * Taken from mMapView once in onCreate. Each details refresh clears it before the order and
     * staff markers are added again.
     */
    private AMap aMap;
    /**
     * Location client created in location() and stopped and destroyed in onDestroy. Its periodic
     * fixes also drive the repeated detail refreshes.
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * This screen's own order id, from its intent in initDatas.
     */
    public String id;
    /**
     * The text of this button decides what onViewClicked does with it. The text "去支付" opens the
     * cancellation payment screen, and any other text asks to confirm cancelling the order.
     */
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.order_details)
    TextView orderDetails;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.night)
    TextView night;
    @BindView(R.id.shangmenfei)
    TextView shangmenfei;
    @BindView(R.id.shop_name)
    TextView shopName;
    /**
     * Status line whose text wfProcessDetailsSuccess and the stage callbacks set. Tapping it opens
     * the order tracking screen.
     */
    @BindView(R.id.shenchayuan)
    TextView shenchayuan;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.predict_time)
    TextView predictTime;

    @BindView(R.id.huafei_title)
    TextView huafeiTitle;

    @BindView(R.id.rela)
    RelativeLayout rela;

    @BindView(R.id.view_button)
    View viewButton;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.relat_layout)
    RelativeLayout relatLayout;
    @BindView(R.id.money_details)
    RelativeLayout moneyDetails;
    @BindView(R.id.relat_bar)
    RelativeLayout relatBar;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.service_image)
    ImageView serviceImage;
    @BindView(R.id.phone_relat_service)
    RelativeLayout phoneRelatService;
    @BindView(R.id.audit_text)
    TextView auditText;
    @BindView(R.id.phone_relat_audit)
    TextView phoneRelatAudit;
    @BindView(R.id.audit_view)
    View auditView;
    @BindView(R.id.service_view)
    View serviceView;
    /**
     * Auditor panel, shown only when the extension data reports an approved audit with a known
     * auditor.
     */
    @BindView(R.id.audit)
    RelativeLayout audit;
    MarkerOptions auditmarkerOption;
    MarkerOptions markerOption;
    /**
     * Auditor record from userWorkingInspectSuccess. It is passed on to the finished-order details
     * screen and stays null until that callback runs.
     */
    WorkingModel inspect;
    @BindView(R.id.audit_userhead)
    CircleImageView auditUserhead;
    @BindView(R.id.audit_username)
    TextView auditUsername;

    @BindView(R.id.service_userhead)
    CircleImageView serviceUserhead;
    @BindView(R.id.service_username)
    TextView serviceUsername;

    @BindView(R.id.ks_service_userhead)
    CircleImageView ksServiceUserhead;
    @BindView(R.id.ks_service_username)
    TextView ksServiceUsername;
    @BindView(R.id.ks_message)
    TextView ksMessage;

    /**
     * 定位按钮的监听器
     */
    private OnLocationChangedListener mListener = null;

    /**
     * 首次定位标志
     */
    private boolean isFirstLoc = true;
    /**
     * Main action button. Its text, colour, clickability and listener are rewritten for each order
     * and process status.
     */
    @BindView(R.id.type_button)
    TextView typeButton;

    /**
     * Chat button. It opens a direct session with the worker, or with the merchant's owner,
     * depending on the order's workAppId.
     */
    @BindView(R.id.send_message)
    TextView sendMessage;


    /**
     * Presenter for the order itself: details, the cancellation fee, process tasks and confirming
     * the end of work.
     */
    OrderServicePresenter mPresenter;
    UserDetailsPresenter userDetailsPresenter;
    ShopPresenter shopPresenter;
    SystemPresenter systemPresenter;
    ServicePresenter servicePresenter;
    /**
     * Used here only to fetch the process task list, which gives the predicted arrival time.
     */
    EvaluatePresenter evaluatePresenter;
    /**
     * The signed-in user's id from userDetailsSuccess. It is forwarded to the evaluation screen.
     */
    private String userId;
    /**
     * Sends the cancel request. Its result is routed through cancelOrderSuccess.
     */
    CancelOrderPresenter cancelOrderPresenter;

    @Override
    protected int getLayoutId() {
        // Layout shared with another order screen. initDatas and onCreate choose which sections of
        // it are visible.
        return R.layout.city_order_details;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        // Order id used by every presenter request and outgoing intent. The screen does nothing
        // useful without this extra.
        id = getIntent().getStringExtra("id");
        mPresenter = new OrderServicePresenter();
        // Each presenter is bound to this activity so its results come back through the View
        // callbacks below, and each is unbound in onDestroy.
        mPresenter.takeView(this);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        systemPresenter = new SystemPresenter();
        systemPresenter.takeView(this);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        servicePresenter = new ServicePresenter();
        servicePresenter.takeView(this);
        evaluatePresenter = new EvaluatePresenter();
        evaluatePresenter.takeView(this);
        // Shows the custom bar and hides the standard app bar.
        relatBar.setVisibility(View.VISIBLE);
        mAppBarLayout.setVisibility(View.GONE);
        cancelOrderPresenter = new CancelOrderPresenter();
        cancelOrderPresenter.takeView(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs this call before getMap is used below.
        mMapView.onCreate(savedInstanceState);
        // Builds the map only once. It sets this activity as the location source, which triggers
        // activate, and hides the zoom, scale and compass controls.
        if (aMap == null) {
            aMap = mMapView.getMap();
            UiSettings mUiSetting = aMap.getUiSettings();
            // Makes the map call activate, which hands over the listener that onLocationChanged
            // feeds the first fix to.
            aMap.setLocationSource(this);
            mUiSetting.setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);

            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setCompassEnabled(false);
        }
        // Registers for RxBus messages delivered to onMoonEvent. The matching unregister is in
        // onDestroy.
        RxBus.getDefault().register(this);
        // Starts continuous location updates. These center the map once and then keep refreshing
        // the order details.
        location();
        linearLayout.setVisibility(View.VISIBLE);
        relatLayout.setVisibility(View.GONE);
        // Fetches the user's profile so that userId is available for evaluation.
        userDetailsPresenter.userDetails();
        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // workAppId 4 chats with the assigned worker loaded into workingModel. Other
                // values first look up the merchant's owner and chat from
                // getUserByMerchantIdSuccess.
                if (mData.getWorkAppId() == 4) {
                    // workingModel is filled only by userWorkingQueryByIdSuccess, so a tap before
                    // that response arrives does nothing.
                    if (workingModel == null) {
                        return;
                    }
                    // If the chat SDK login flag is false, the user is offered a fresh login,
                    // which also closes this screen, instead of opening a session.
                    if (!App.uikitLoginSuccess) {
                        new CircleDialog.Builder(WdfbOrderDetailsActivity.this)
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
                                }).show();
                    } else {

                        // The session account is the worker's user id with the suffix "_4". The
                        // merchant path uses "_3" instead.
                        NimUIKit.startP2PSession(WdfbOrderDetailsActivity.this, workingModel.getUserId() + "_4");
                    }
                } else {
                    // The merchant id is sent as a string. The chat opens later, in
                    // getUserByMerchantIdSuccess.
                    shopPresenter.getUserByMerchantId(mData.getMerchantId() + "");
                }

            }
        });
    }

    //定位
    private void location() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置连续定位
        mLocationOption.setOnceLocation(false);
        //设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Fixes arrive every 5000 ms because setOnceLocation is false. Each fix after the first
        // triggers a details reload in onLocationChanged, so the screen in effect polls the order
        // about every 5 seconds.
        mLocationClient.startLocation();
        MyLocationStyle myLocationStyle;
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        // Uses a custom dot icon with a transparent accuracy circle, so only the icon shows.
        myLocationStyle = myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.oval));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));// 设置圆形的填充颜色  
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));// 设置圆形的边框颜色
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes with a non-zero error code are only logged and have no other effect.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // The first good fix zooms to level 15, centers on the device and feeds the map's
                // location layer. Every later fix takes the else branch.
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    // mListener is the listener the map passed to activate.
                    mListener.onLocationChanged(aMapLocation);
                    StringBuffer sb = new StringBuffer();
                    sb.append(aMapLocation.getCountry() + "" + aMapLocation.getProvince() + "" + aMapLocation.getCity()
                            + "" + aMapLocation.getProvince() + "" + aMapLocation.getDistrict() + ""
                            + aMapLocation.getStreet() + "" + aMapLocation.getStreetNum());
                    // Cleared so that only the first fix moves the camera.
                    isFirstLoc = false;
                } else {
                    //用户已登录时刷新订单详情
                    if (App.user != null) {
                        // Refreshes only while a user is logged in, and this runs once per
                        // location fix after the first.
                        mPresenter.wfProcessDetails(id);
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

    //激活定位
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls this after setLocationSource. The stored listener receives the first fix.
        mListener = onLocationChangedListener;
    }

    //停止定位
    @Override
    public void deactivate() {
        // Dropping the listener stops the map from receiving fixes forwarded from
        // onLocationChanged.
        mListener = null;
    }

    /**
     * Options built in location(): high accuracy, address lookup, continuous updates every 5000
     * ms, Wi-Fi active scan, and mock locations disabled.
     */
    public AMapLocationClientOption mLocationOption = null;

    @OnClick({R.id.back, R.id.cancel, R.id.shenchayuan, R.id.huafei_title, R.id.order_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // The button's text, set in wfProcessDetailsSuccess, picks the branch. "去支付"
                // appears only for a cancelled order that has a worker and a payStatus of -1.
                if (cancel.getText().toString().equals("去支付")) {
                    Intent intent = new Intent(WdfbOrderDetailsActivity.this, PayCancelActivity.class);
                    // The price is the on-door fee turned from cents to yuan as a string. For
                    // example, 2000 cents is sent as "20.0".
                    intent.putExtra("price", mData.getOnDoorAmount() / 100.0 + "");
                    intent.putExtra("orderId", id);
                    startActivity(intent);
                } else {
                    // Asks for confirmation first. Only the positive button sends the cancel
                    // request, whose result arrives in cancelOrderSuccess.
                    new CircleDialog.Builder(WdfbOrderDetailsActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("是否确认取消订单？")
                            .setWidth(0.7f)
                            .setNegative("否", null)
                            .setPositive("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                                    model.setId(id);
                                    cancelOrderPresenter.cancelOrder(model);
                                }
                            }).show();
                }
                break;
            case R.id.order_details:
                // Passes the displayed total and the loaded records. Any record whose callback has
                // not run yet is still null when it is passed.
                Intent in = new Intent(mContext, OrderDetailsFinishActivity.class);
                in.putExtra("price", money.getText().toString());
                in.putExtra("data", mData);
                in.putExtra("inspect", inspect);
                in.putExtra("shopDetailsModel", shopDetailsModel);
                in.putExtra("workingModel", workingModel);
                mContext.startActivity(in);
                break;
            case R.id.huafei_title:
                break;
            case R.id.shenchayuan:
                // Opens the process tracking screen for this order id.
                Intent intent = new Intent(WdfbOrderDetailsActivity.this, OrderTailAfterActivity.class);
                intent.putExtra("processId", id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the details each time the screen becomes visible, so changes made on screens
        // opened from here show up on return.
        mPresenter.wfProcessDetails(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus and releases every presenter and the location client. Skipping
        // any of these would let callbacks reach a destroyed activity.
        RxBus.getDefault().unregister(this);
        // 释放内存
        mPresenter.dropView();
        shopPresenter.dropView();
        servicePresenter.dropView();
        userDetailsPresenter.dropView();
        systemPresenter.dropView();
        evaluatePresenter.dropView();
        cancelOrderPresenter.dropView();
        // Stops the periodic fixes, which also ends the location-driven detail polling.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the map view, as its API requires.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the map along with the activity.
        mMapView.onPause();
    }


    @Override
    public void commonProcessSuccess(StringModel data) {

    }

    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> list) {
        LogUtils.e("aaaaaaaaaaaaaaa");
        // Scans all tasks and uses those of type 4. If several match, the last one's time is
        // shown. If none match, the arrival text is left as it was.
        for (int i = 0; i < list.size(); i++) {
            LogUtils.e("ssssssssssssss");
            if (list.get(i).getType() == 4) {
                LogUtils.e("jinlaile" + list.get(i).getType());
                // Parses the task's creation time as yyyy-MM-dd HH:mm:ss and adds 30 minutes
                // (1,800,000 ms). For example, a task created at 14:10:00 shows "预计14:40到达".
                long createtimestamp = TimeUtils.dateToStamp(list.get(i).getCreateTime().toString(), "yyyy-MM-dd HH:mm:ss");
                LogUtils.e("createtimestamp：" + createtimestamp);
                String createtime = TimeUtils.stampToDate(createtimestamp + 1000 * 60 * 30, "HH:mm");
                LogUtils.e("createtime：" + createtime);
                predictTime.setText("预计" + createtime + "到达");
            }

        }

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel data) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String data) {

    }

    @Override
    public void scoreAddOrderSuccess(StringModel data) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel data) {

    }

    @Override
    public void scoreAddSuccess(StringModel data) {

    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> data) {

    }

    @Override
    public void flRunProcessSuccess(StringModel data) {

    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> data) {

    }

    @Override
    public void selectedSuccess(StringModel data) {

    }

    @Override
    public void wfProcessDetailsSuccess(WfProcessDetailsModel data) {
        // Central refresh handler. It stores the order, then requests the task list for the
        // arrival estimate, and then sets the cancel button, map, panels, amounts, audit panel and
        // action button in that order.
        this.mData = data;
        evaluatePresenter.wfProcessTaskList(id);
        // Cancel button rules: it is hidden for orderStatus 4 and 5, for a cancelled order without
        // a worker, and once processStatus reaches 4. A cancelled order with a worker and a
        // payStatus of -1 turns it into a pay button.
        if (data.getOrderStatus() == 0) {//已取消
            if (data.getWorkerId() == null) {
                cancel.setVisibility(View.INVISIBLE);
            } else {
                if (data.getPayStatus() == -1) {
                    cancel.setText("去支付");
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    cancel.setVisibility(View.INVISIBLE);
                }
            }
        } else if (data.getOrderStatus() == 4) {
            cancel.setVisibility(View.INVISIBLE);
        } else if (data.getOrderStatus() == 5) {//已退款
            cancel.setVisibility(View.INVISIBLE);
        } else if (data.getProcessStatus() >= 4) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText("取消订单");
            cancel.setVisibility(View.VISIBLE);
        }

        // Clearing the map removes every marker. The worker, merchant and auditor markers come
        // back only through the callbacks that the requests below trigger.
        aMap.clear();
        // The order location marker is anchored near its top-left corner, at 0.1 by 0.1.
        aMap.addMarker(new MarkerOptions().anchor(0.1f, 0.1f).position(new LatLng(data.getLatitude(), data.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qi)));

        // A merchantId of 0 means no merchant. The worker is then queried only when workAppId is
        // 4, and otherwise the provider panel is hidden. A non-zero merchantId loads the merchant.
        if (data.getMerchantId() == 0) {
            if (data.getWorkAppId() == 4) {
                systemPresenter.userWorkingQueryById(String.valueOf(data.getWorkAppId()), data.getWorkerId());
            } else {
                linearLayout.setVisibility(View.GONE);
            }

        } else {
            linearLayout.setVisibility(View.VISIBLE);
            // The result arrives in itemMerchantSuccess, which can hide the panel again when
            // workAppId is not 3.
            shopPresenter.itemMerchant(data.getMerchantId() + "");
        }
        // Amounts arrive in cents and are divided by 100 before formatting. For example, 500 cents
        // is shown as ¥5.0 before TextViewUtils formats it.
        shangmenfei.setText("上门费 ¥" + TextViewUtils.textViewformatting(data.getOnDoorAmount() / 100.0));
        night.setText("夜间费 ¥" + TextViewUtils.textViewformatting(data.getNightAmount() / 100.0));
        Gson gson = new Gson();
        // The extension field is a JSON string that holds the budget amount and the audit status
        // and auditor id. Its values decide the total and the audit and quote branches below.
        WfProcessDetailsExtensionModel extensionModel = gson.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionModel.class);
        // Up to processStatus 3 the total uses the quoted budget, and afterwards the confirmed
        // current amount. For example, a budget of 15000 plus an on-door fee of 2000 and a night
        // fee of 0 gives 17000 cents, shown as ¥170.0 formatted.
        if (data.getProcessStatus() <= 3) {
            double sum = extensionModel.getBudgetAmount() + data.getOnDoorAmount() + data.getNightAmount();
            if (sum > 0) {
                payMomey = sum / 100f;
                money.setText("¥" + TextViewUtils.textViewformatting(sum / 100f));
            } else {
                payMomey = 0d;
                money.setText("¥0.00");
            }
        } else {
            double sum = data.getCurrentAmount() + data.getOnDoorAmount() + data.getNightAmount();
            if (sum > 0) {
                payMomey = sum / 100f;
                money.setText("¥" + TextViewUtils.textViewformatting(sum / 100f));
            } else {
                payMomey = 0d;
                money.setText("¥0.00");
            }

        }

        // Before stage 2, the audit panel's visibility is not changed here.
        if (data.getProcessStatus() >= 2) {
            if (extensionModel.getAuditStatus() == 1) {
                if (extensionModel.getAuditorId() != null) {
                    audit.setVisibility(View.VISIBLE);
                    // The worker type "5" is sent to load the auditor's record.
                    // userWorkingInspectSuccess fills the panel and adds the auditor's marker.
                    systemPresenter.userWorkingInspect("5", extensionModel.getAuditorId() + "");
                } else {
                    audit.setVisibility(View.GONE);
                }
            } else {
                audit.setVisibility(View.GONE);
            }
        }
        // Reset on every refresh because the cancelled and completed branches make the button
        // unclickable.
        typeButton.setClickable(true);
        if (data.getOrderStatus() == 5) {//已退款，之后仍按流程状态处理
            shenchayuan.setText("已退款");
            typeButton.setText("已退款");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
        } else if (data.getOrderStatus() == 0) {//已取消
            if (data.getWorkerId() == null) {
                shenchayuan.setText("已取消");
                typeButton.setText("已取消");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                typeButton.setClickable(false);
            } else {
                // A payStatus of -1 on a cancelled order with a worker leads to paying the on-door
                // fee, and the provider panel is hidden.
                if (data.getPayStatus() == -1) {
                    linearLayout.setVisibility(View.GONE);
                    shenchayuan.setText("已取消");
                    typeButton.setText("去支付");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                    typeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WdfbOrderDetailsActivity.this, PayCancelActivity.class);
                            intent.putExtra("price", mData.getOnDoorAmount() / 100.0 + "");
                            intent.putExtra("orderId", id);
                            startActivity(intent);
                        }
                    });
                } else {
                    shenchayuan.setText("已取消");
                    typeButton.setText("已取消");
                    typeButton.setClickable(false);
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                }
            }
            // Returning skips the processStatus switch, so a cancelled order never shows stage
            // buttons.
            return;

        } else if (data.getOrderStatus() == 4) {
            shenchayuan.setText("已完成");
            typeButton.setText("已完成");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
            typeButton.setClickable(false);
            // orderStatus 4 is final: the button is grey, unclickable, and no stage logic runs.
            return;

        } else if (data.getOrderStatus() == 3) {//已完成
            shenchayuan.setText("订单已完成");
            typeButton.setText("去评价");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
            // The evaluation list holds a shop entry of mainType 1 only if the merchant has
            // loaded, and a worker entry of mainType 5 only if the worker has loaded. It can
            // therefore be empty.
            typeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WdfbOrderDetailsActivity.this, EvaluateActivity.class);
                    List<EvaluateModel> list = new ArrayList<>();
                    if (shopDetailsModel != null) {
                        EvaluateModel shopModel = new EvaluateModel();
                        shopModel.setName("店铺");
                        shopModel.setMainType(1);
                        shopModel.setId(data.getMerchantId() + "");
                        shopModel.setImg(shopDetailsModel.getMerchantLogo());
                        shopModel.setMonickerName(shopDetailsModel.getMerchantName());
                        shopModel.setMerchantId(data.getMerchantId() + "");
                        list.add(shopModel);
                    }
                    if (workingModel != null) {
                        EvaluateModel serviceModel = new EvaluateModel();
                        serviceModel.setName("服务人员");
                        serviceModel.setMainType(5);
                        serviceModel.setMerchantId(data.getMerchantId() + "");
                        serviceModel.setId(data.getWorkerId());
                        serviceModel.setImg(workingModel.getAvatar());
                        serviceModel.setMonickerName(workingModel.getWorkName());
                        list.add(serviceModel);
                    }
                    intent.putExtra("orderId", id);
                    // Sent as a raw ArrayList so that the extra is taken as Serializable, under
                    // the key "exaluatelist".
                    intent.putExtra("exaluatelist", (ArrayList) list);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
            });
            return;
        }
        // This switch is reached only when orderStatus is not 0, 3 or 4. Stages 1 and 2 with audit
        // approved finish in a later callback, and other values outside 1 to 7 leave the button as
        // it was.
        switch (data.getProcessStatus()) {
            case 1://待接单
                // Asks for workers of type "3". workersSuccess then shows either a button to pick
                // a provider or a wait message.
                servicePresenter.workers(id, "3");
                break;
            case 2://审核员报价
                if (extensionModel.getAuditStatus() == 0) {
                    shenchayuan.setText("请等待审核员审核");
                    typeButton.setOnClickListener(null);
                    typeButton.setText("请等待");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                } else if (extensionModel.getAuditStatus() == 1) {
                    // An approved audit asks for the process task of type "5". processTaskSuccess
                    // words the wait message by whether that task exists.
                    mPresenter.processTask(id, "5");
                } else {
                    shenchayuan.setText("请等待服务商赶来");
                    typeButton.setOnClickListener(null);
                    typeButton.setText("请等待");
                    typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                }
                break;
            case 3://服务商报价
                shenchayuan.setText("服务商已到达，请修改价格");
                typeButton.setText("修改价格");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                typeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the price confirmation dialog with the order id and the quoted
                        // budget in cents.
                        DialogPopWindowAffirm.getInstance(id, extensionModel.getBudgetAmount())
                                .show(mContext.getSupportFragmentManager(),
                                        DialogPopWindowAffirm.class.getSimpleName());
                    }
                });
                break;
            case 4://待支付
                shenchayuan.setText("服务商已确认金额,请支付该订单");
                typeButton.setText("去支付");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                typeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WdfbOrderDetailsActivity.this, PayMoneyActivity.class);
                        // The "zjfb" action and a one-item list holding the order id are what the
                        // payment screen receives. The price is the current amount in yuan, for
                        // example 17000 cents becomes "170.0".
                        intent.setAction("zjfb");
                        List<String> list = new ArrayList<String>();
                        list.add(data.getId());
                        intent.putExtra("price", data.getCurrentAmount() / 100.0 + "");
                        intent.putExtra("orderId", (Serializable) list);
                        startActivity(intent);
                    }
                });
                break;
            case 5://待开工
                shenchayuan.setText("已付款请等待服务商工作");
                typeButton.setOnClickListener(null);
                typeButton.setText("请等待");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                break;
            case 6://作业中
                shenchayuan.setText("服务商正在工作中...");
                typeButton.setOnClickListener(null);
                typeButton.setText("请等待");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
                break;
            case 7://确认完成
                shenchayuan.setText("工作结束");
                typeButton.setText("确认完成");
                typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
                typeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfigWorkEndModel model = new ConfigWorkEndModel();
                        model.setId(id);
                        // Confirms that the work is done. configWorkEndSuccess then reloads the
                        // details, which advance to the completed state.
                        mPresenter.configWorkEnd(model);
                    }
                });
                break;
        }
    }

    @Override
    public void wfProcessExpressDetailsSuccess(WfProcessDetailsModel data) {

    }

    @Override
    public void wfProcessDetailsOnDoorAmountSuccess(WfProcessDetailsModel data) {
        // Reached after a cancel request that did not return "false". It opens payment of the
        // on-door fee using the freshly fetched amount.
        Intent intent = new Intent(WdfbOrderDetailsActivity.this, PayCancelActivity.class);
        intent.putExtra("price", data.getOnDoorAmount() / 100.0 + "");
        intent.putExtra("orderId", id);
        startActivity(intent);
    }

    @Override
    public void processTaskSuccess(ProcessTaskModel data) {
        // A non-null task id means the auditor's task exists, so the message says the auditor has
        // arrived. Either way the button becomes a disabled wait button.
        if (data.getId() != null) {
            shenchayuan.setText("审核员已到达,请等待服务商赶来");
        } else {
            shenchayuan.setText("请等待审核员服务商赶来");
        }
        typeButton.setOnClickListener(null);
        typeButton.setText("请等待");
        typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
    }

    @Override
    public void configWorkEndSuccess(StringModel data) {
        // Reload so the button moves past stage 7.
        mPresenter.wfProcessDetails(id);
    }

    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails data) {
        // Same login check as the worker chat. The account id is the merchant owner's id with the
        // suffix "_3".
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
                    }).show();
        } else {

            NimUIKit.startP2PSession(this, data.getOwnerId() + "_3");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Message message) {
        // Any RxBus Message equal to Apis.RESH reloads the details. The call runs on the main
        // thread because of the subscribe mode.
        if (message.getMessage().equals(Apis.RESH)) {
            if (mPresenter != null) {
                mPresenter.wfProcessDetails(id);
            }
        }
    }

    @Override
    public void confirmOrCancelSuccess(StringModel data, int type) {
        // Type 2 opens the cancellation payment screen without a price extra. Any other type just
        // reloads the details.
        if (type == 2) {
            Intent intent = new Intent(WdfbOrderDetailsActivity.this, PayCancelActivity.class);
            intent.putExtra("orderId", id);
            startActivity(intent);
        } else {
            mPresenter.wfProcessDetails(id);
        }

    }

    @Override
    public void updateAmountSuccess(StringModel data) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel data) {
        // Kept for the evaluation intent built at orderStatus 3.
        this.userId = data.getId();
    }

    @Override
    public void userDetailsUpdateSuccess(StringModel data) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel data) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel data) {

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
    public void userScoreListSuccess(UserScoreListModel data) {

    }


    private static final int BAIDU_READ_PHONE_STATE =100;

    @Override
    public void wfControlBroadByIdSuccess(WfConrolBroadByIdModel data) {

    }

    @Override
    public void sysCommonSuccess(SysCommonModel data) {

    }

    @Override
    public void userWorkingQueryByIdSuccess(WorkingModel data) {
        // Stored for the chat button and the evaluation list, and its marker is centered with
        // anchor 0.5 by 0.5.
        workingModel = data;
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(new LatLng(data.getLatitude(), data.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.people3)));
        // The worker fills the provider panel only when workAppId is 4, and for any other value
        // the panel is hidden.
        if (mData.getWorkAppId() == 4) {//根据服务类型显示服务人员还是服务商
            linearLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, data.getAvatar(), serviceUserhead, R.mipmap.bg_cws);
            // Tapping the avatar opens the worker's profile with app id "4".
            serviceUserhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WdfbOrderDetailsActivity.this.mContext, EmployeeInfoActivity.class);
                    intent.putExtra("id", mData.getWorkerId());
                    intent.putExtra("appId", "4");
                    WdfbOrderDetailsActivity.this.mContext.startActivity(intent);
                }
            });
            ImageLoader.loadImage(this, R.mipmap.fws, serviceImage);
            if (data.getWorkName() != null) {
                serviceUsername.setText(data.getWorkName());
            } else {
                serviceUsername.setText("暂未设置名称");
            }
            serviceText.setText("");
            phoneRelatService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the worker's phone number, and "拨打" opens the dialer prefilled with it
                    // through ACTION_DIAL, without placing the call.
                    new CircleDialog.Builder(WdfbOrderDetailsActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText(data.getMobile())
                            .setWidth(0.6f)
                            .setNegative("取消", null)
                            .configNegative((params) -> {
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                            })
                            .configPositive((params) -> {
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                            })
                            .setPositive("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + data.getMobile()));
                                    startActivity(intent);
                                }
                            }).show();
                }
            });
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    WorkingModel workingModel;

    @Override
    public void userWorkingInspectSuccess(WorkingModel data) {
        // Fills the auditor panel and keeps the record for the order details screen. The auditor's
        // marker is added last, after the map was cleared by the details refresh.
        inspect = data;
        ImageLoader.loadImage(this, data.getAvatar(), auditUserhead, R.mipmap.bg_cws);
        if (data.getWorkName() != null) {
            auditUsername.setText(data.getWorkName());
        } else {
            auditUsername.setText("暂未设置名称");
        }
        auditText.setText("");
        phoneRelatAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CircleDialog.Builder(WdfbOrderDetailsActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText(data.getMobile())
                        .setWidth(0.6f)
                        .setNegative("取消", null)
                        .configNegative((params) -> {
                            params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                        })
                        .configPositive((params) -> {
                            params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                        })
                        .setPositive("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + data.getMobile()));
                                startActivity(intent);
                            }
                        }).show();
            }
        });
        aMap.addMarker(new MarkerOptions().position(new LatLng(data.getLatitude(), data.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.people2)));
    }

    ShopDetailsModel shopDetailsModel;

    @Override
    public void itemMerchantSuccess(ShopDetailsModel data) {
        // Stored for the evaluation list and the order details screen, and the merchant's marker
        // goes on the map regardless of workAppId.
        shopDetailsModel = data;
        aMap.addMarker(new MarkerOptions().position(new LatLng(data.getLatitude(), data.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.people5)));
        // Only workAppId 3 shows the merchant in the provider panel, using its logo, name and
        // first contact phone. Otherwise the panel is hidden.
        if (mData.getWorkAppId() == 3) {
            linearLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, data.getMerchantLogo(), serviceUserhead, R.mipmap.bg_cws);
            ImageLoader.loadImage(this, R.mipmap.fws, serviceImage);
            if (data.getMerchantName() != null) {
                serviceUsername.setText(data.getMerchantName());
            } else {
                serviceUsername.setText("暂未设置名称");
            }
            serviceText.setText("");
            phoneRelatService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CircleDialog.Builder(WdfbOrderDetailsActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText(data.getLinkPhone1())
                            .setWidth(0.6f)
                            .setNegative("取消", null)
                            .configNegative((params) -> {
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                            })
                            .configPositive((params) -> {
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                            })
                            .setPositive("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + data.getLinkPhone1()));
                                    startActivity(intent);
                                }
                            }).show();
                }
            });
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void biddingInviterSuccess(String data) {

    }

    @Override
    public void workersSuccess(List<DialogPopSelectShopModel> data) {
        // A non-empty worker list lets the user pick a provider on the selection screen. An empty
        // list leaves a disabled wait button.
        if (data.size() > 0) {
            shenchayuan.setText("请选择服务商");
            typeButton.setText("请选择");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.red));
            typeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WdfbOrderDetailsActivity.this, SelectFWSActivity.class);
                    intent.putExtra("processId", id);
                    startActivity(intent);
                }
            });

        } else {
            shenchayuan.setText("请等待服务商接单");
            typeButton.setOnClickListener(null);
            typeButton.setText("请等待");
            typeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(this, R.color.gray));
        }

    }

    @Override
    public void cancelOrderSuccess(StringModel data) {
        // A message of "false" only reloads the details. Any other message fetches the on-door fee
        // so that wfProcessDetailsOnDoorAmountSuccess can open payment.
        if (data.getMsg().equals("false")) {
            mPresenter.wfProcessDetails(id);
        } else {
            mPresenter.wfProcessDetailsOnDoorAmount(id);
        }
    }
}
