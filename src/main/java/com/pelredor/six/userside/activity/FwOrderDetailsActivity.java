/*
 * Shows one service order: a map with the order's start point, the merchant or the assigned
 * worker, and the user's own position, plus the price breakdown, a status line and one action
 * button whose label and click handler depend on the order and process status. Data arrives
 * through a chain of presenter callbacks: onStart requests the process details,
 * wfProcessDetailsSuccess stores them in mData, clears the map and asks for the task list and the
 * merchant, and itemMerchantSuccess then either places the merchant or asks for the worker. The
 * details are requested again after each location fix past the first, after a cancel or
 * end-of-work result, and on a refresh bus event, so the screen is redrawn from fresh data many
 * times. Cancelling can lead on to paying the on-door fee, and the message row opens a chat with
 * either the worker or the merchant's owner.
 */
package com.pelredor.six.userside.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.pelredor.six.userside.contract.ShopContract;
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
import com.pelredor.six.userside.presenter.CancelOrderPresenter;
import com.pelredor.six.userside.presenter.EvaluatePresenter;
import com.pelredor.six.userside.presenter.OrderServicePresenter;
import com.pelredor.six.userside.presenter.PublishAddressPresenter;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One activity serves as the view for seven presenters and as the map's location source. The
 * callbacks with bodies feed the screen; the others are left empty because the contracts require
 * them.
 */
public class FwOrderDetailsActivity extends BaseActivity implements EvaluateContract.View, PublishAddressContract.View, ShopContract.View, SystemContract.View, AMapLocationListener
        , LocationSource, OrderServiceContract.View, UserDetailsContract.View, CancelOrderContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.relat_layout)
    RelativeLayout relatLayout;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.relat_bar)
    RelativeLayout relatBar;
    @BindView(R.id.order_details)
    TextView orderDetails;
    @BindView(R.id.predict_time)
    TextView predictTime;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.audit)
    RelativeLayout audit;
    @BindView(R.id.shenchayuan)
    TextView shenchayuan;
    @BindView(R.id.audit_text)
    TextView auditText;
    @BindView(R.id.phone_relat_audit)
    TextView phoneRelatAudit;
    @BindView(R.id.audit_view)
    View auditView;
    @BindView(R.id.audit_userhead)
    CircleImageView auditUserhead;
    @BindView(R.id.audit_username)
    TextView auditUsername;
    @BindView(R.id.service_view)
    View serviceView;
    @BindView(R.id.service_userhead)
    CircleImageView serviceUserhead;
    @BindView(R.id.service_username)
    TextView serviceUsername;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.phone_relat_service)
    RelativeLayout phoneRelatService;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.service_image)
    ImageView serviceImage;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    /**
     * The texture map view is driven by hand: onCreate, onResume, onPause and onDestroy below each
     * forward to it.
     */
    @BindView(R.id.map)
    TextureMapView mMapView;

    /**
     * Obtained once in onCreate. Every marker and camera call goes through it, so it must be set
     * before location() runs and before any presenter callback adds a marker.
     */
    private AMap aMap;
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * The map hands this in through activate once setLocationSource(this) and my-location are
     * enabled, and clears it in deactivate. onLocationChanged passes the first fix to it so the
     * map can draw the position dot.
     */
    private LocationSource.OnLocationChangedListener mListener = null;//定位监听器
    /**
     * Stays true until the first successful fix. That fix centres the camera, and every later fix
     * triggers a details reload instead.
     */
    private boolean isFirstLoc = true;
    PublishAddressPresenter publishAddressPresenter;
    @BindView(R.id.type_button)
    TextView typeButton;
    @BindView(R.id.shop_name)
    TextView shopName;
    EvaluatePresenter evaluatePresenter;
    @BindView(R.id.shangmenfei)
    TextView shangmenfei;
    @BindView(R.id.night)
    TextView night;
    @BindView(R.id.money_details)
    RelativeLayout moneyDetails;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ks_service_userhead)
    CircleImageView ksServiceUserhead;
    @BindView(R.id.ks_service_username)
    TextView ksServiceUsername;
    @BindView(R.id.ks_message)
    TextView ksMessage;
    @BindView(R.id.send_message)
    TextView sendMessage;
    OrderServicePresenter orderServicePresenter;
    /**
     * Read from the launching intent. It is the key for every details, task-list and cancel
     * request, and it is also passed as the order id to the payment, evaluation and progress
     * screens.
     */
    String processId;
    /**
     * Latest order details. It is null until the first details callback, and the click handlers
     * read it.
     */
    WfProcessDetailsModel mData;
    ShopPresenter shopPresenter;
    /**
     * Set by itemMerchantSuccess and null before that. The evaluation list gets a shop entry only
     * when this is set.
     */
    private ShopDetailsModel shopDetailsModel;
    SystemPresenter systemPresenter;
    @BindView(R.id.huafei_title)
    TextView huafeiTitle;
    /**
     * Set only by userWorkingQueryByIdSuccess. It stays null for orders without a worker or with
     * workAppId 3, so the worker evaluation entry and the worker chat are skipped then.
     */
    private WorkingModel workingModel;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    UserDetailsPresenter userDetailsPresenter;
    /**
     * Filled by userDetailsSuccess and forwarded to EvaluateActivity. It is null if that reply has
     * not come back yet.
     */
    private String userId;
    CancelOrderPresenter cancelOrderPresenter;
    @BindView(R.id.view_button)
    View viewButton;

    @Override
    protected int getLayoutId() {
        return R.layout.city_order_details;
    }

    @Override
    protected void initDatas() {
        // Each presenter takes this activity as its view before any request is made, so every
        // result comes back through the callbacks below. onDestroy drops all seven.
        publishAddressPresenter = new PublishAddressPresenter();
        publishAddressPresenter.takeView(this);
        orderServicePresenter = new OrderServicePresenter();
        orderServicePresenter.takeView(this);
        // Read here so that it is already set when onStart makes the first details request.
        processId = getIntent().getStringExtra("processId");
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        systemPresenter = new SystemPresenter();
        systemPresenter.takeView(this);
        evaluatePresenter = new EvaluatePresenter();
        evaluatePresenter.takeView(this);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        cancelOrderPresenter = new CancelOrderPresenter();
        cancelOrderPresenter.takeView(this);
        ksMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries only the process id. Its result arrives in
                // configWorkEndSuccess, which reloads the details.
                ConfigWorkEndModel model = new ConfigWorkEndModel();
                model.setId(processId);
                orderServicePresenter.configWorkEnd(model);
            }
        });
        // Asked for once per screen. The result only sets userId, which is used later when opening
        // the evaluation screen.
        userDetailsPresenter.userDetails();
        ksMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is only set in wfProcessDetailsSuccess, so nothing happens until the
                // details have loaded.
                if (mData != null && mData.getWorkerId() != null) {
                    // With workAppId other than 3, the chat partner is the worker loaded in
                    // userWorkingQueryByIdSuccess. With 3, the merchant's owner is looked up first
                    // and the chat opens in getUserByMerchantIdSuccess.
                    if (mData.getWorkAppId() != 3) {
                        // When the chat login flag is false, no session is opened. The dialog
                        // offers a fresh login, and choosing yes starts login and closes this
                        // screen.
                        if (!App.uikitLoginSuccess) {
                            new CircleDialog.Builder(FwOrderDetailsActivity.this)
                                    .setCanceledOnTouchOutside(false) //点击空白区域弹窗不消失
                                    .setCancelable(false)  //点击返回键弹窗不消失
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
                        } else {
                            if (workingModel != null) {
                                // The chat account is the worker's user id with the suffix _3; for
                                // example, user id 1024 gives the account 1024_3. If the worker
                                // has not loaded yet, the tap does nothing.
                                NimUIKit.startP2PSession(FwOrderDetailsActivity.this, workingModel.getUserId() + "_3");
                            }
                        }
                    } else {
                        // The merchant id comes from mData. The owner id needed for chat arrives
                        // later, in getUserByMerchantIdSuccess.
                        shopPresenter.getUserByMerchantId(mData.getMerchantId() + "");
                    }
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
        // mMapView is used right after this call, so the views must already be bound when the base
        // class finishes onCreate.
        super.onCreate(savedInstanceState);
        // The map view must get onCreate with the saved state before getMap is called on it.
        mMapView.onCreate(savedInstanceState);
        // The null check keeps the map settings from being applied a second time.
        if (aMap == null) {
            aMap = mMapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            // Registering this activity as the location source before enabling my-location is what
            // leads the map to call activate and supply mListener.
            aMap.setLocationSource(this);//设置定位监听
            uiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放按钮
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//定位模式为定位，默认的地图模式，不会移动到中心点，只是一直获取自己的位置。
            aMap.getUiSettings().setScaleControlsEnabled(false);//隐藏比例尺
            aMap.getUiSettings().setCompassEnabled(false);//隐藏指南针
        }
        // Registration lets onMoonEvent receive refresh messages. It is undone in onDestroy.
        RxBus.getDefault().register(this);
        // This call must come after aMap is set, because location() applies the location style to
        // aMap.
        location();
        // The custom top bar is shown and the standard app bar is hidden, so the back view handled
        // in onViewClicked is the one that closes the screen.
        relatBar.setVisibility(View.VISIBLE);
        mAppBarLayout.setVisibility(View.GONE);
    }

    /**
     * Called only after itemMerchantSuccess has asked for the worker, that is, when the order has
     * a worker and workAppId is not 3. It fills the contact row with the worker and adds the
     * worker marker. The map is cleared at the start of each details refresh, so each refresh adds
     * this marker once.
     */
    @Override
    public void userWorkingQueryByIdSuccess(WorkingModel workingModel) {
        this.workingModel = workingModel;
        //派单
        ImageLoader.loadImage(FwOrderDetailsActivity.this, workingModel.getAvatar(), ksServiceUserhead, R.mipmap.bg_cws);
        ImageLoader.loadImage(FwOrderDetailsActivity.this, R.mipmap.fws, serviceImage);
        // A null work name is shown as 暂未设置名称 instead of an empty label.
        if (workingModel.getWorkName() != null) {
            ksServiceUsername.setText(workingModel.getWorkName());
        } else {
            ksServiceUsername.setText("暂未设置名称");
        }
        shopName.setText("");
        // The listener is set again on every worker callback, so the dialog always shows the
        // mobile number from the newest worker data.
        phoneTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CircleDialog.Builder(FwOrderDetailsActivity.this)
                        .setCanceledOnTouchOutside(false) //点击空白区域弹窗不消失
                        .setCancelable(false)  //点击返回键弹窗不消失
                        .setText(workingModel.getMobile())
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
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still has to place the call, so no call permission is
                                // needed here.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + workingModel.getMobile());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        });
        // The worker marker uses the worker's own coordinates. The start marker uses the order's
        // coordinates and is added in wfProcessDetailsSuccess.
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(workingModel.getLatitude(), workingModel.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.people3))
        );
    }

    /**
     * mData is always set here, because itemMerchant is requested only from
     * wfProcessDetailsSuccess, after mData has been assigned.
     */
    @Override
    public void itemMerchantSuccess(ShopDetailsModel shopDetailsModel) {
        this.shopDetailsModel = shopDetailsModel;
        // For example, workerId "w1" with workAppId 2 leads to the worker query and no merchant
        // marker. A null workerId, or workAppId 3, shows the merchant in the contact row and on
        // the map instead.
        if (mData.getWorkerId() != null && mData.getWorkAppId() != 3) {
            systemPresenter.userWorkingQueryById(mData.getWorkAppId() + "", mData.getWorkerId());
        } else {
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(shopDetailsModel.getLatitude(), shopDetailsModel.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.people5))
            );
            ImageLoader.loadImage(FwOrderDetailsActivity.this, shopDetailsModel.getMerchantLogo(), ksServiceUserhead, R.mipmap.bg_cws);
            ImageLoader.loadImage(FwOrderDetailsActivity.this, R.mipmap.fws, serviceImage);
            if (shopDetailsModel.getMerchantName() != null) {
                ksServiceUsername.setText(shopDetailsModel.getMerchantName());
            } else {
                ksServiceUsername.setText("暂未设置名称");
            }
            shopName.setText("");
            // Replaced on every merchant callback, so the dialog always shows the newest contact
            // phone.
            phoneTextview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CircleDialog.Builder(FwOrderDetailsActivity.this)
                            .setCanceledOnTouchOutside(false) //点击空白区域弹窗不消失
                            .setCancelable(false)  //点击返回键弹窗不消失
                            .setText(shopDetailsModel.getLinkPhone1())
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
                                    // The dialer is filled with the merchant's first contact
                                    // phone, for example "tel:" followed by that number.
                                    Uri data = Uri.parse("tel:" + shopDetailsModel.getLinkPhone1());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            })
                            .show();
                }
            });
        }
    }

    @Override
    public void updateAmountSuccess(StringModel messageModel) {

    }

    /**
     * A finished cancellation reloads the details, so the buttons reflect the new status.
     */
    @Override
    public void expressCancelSuccess(StringModel messageModel) {
        orderServicePresenter.wfProcessDetails(processId);
    }

    @Override
    public void expressCancelOrderSuccess(StringModel messageModel) {

    }

    @Override
    public void confirmEndWorkSuccess(StringModel messageModel) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel message) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel message) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel message) {

    }

    /**
     * This is the centre of the screen. It runs once per details request and rebuilds the markers,
     * prices, cancel row and action button from the data it receives.
     */
    @Override
    public void wfProcessDetailsSuccess(WfProcessDetailsModel data) {
        mData = data;
        // Clearing first stops markers from stacking up across repeated refreshes. The start
        // marker is added here, and the merchant or worker marker is added later in the callback
        // chain.
        aMap.clear();

        // The task list is loaded on every refresh. wfProcessTaskListSuccess turns it into the
        // predicted arrival time.
        evaluatePresenter.wfProcessTaskList(processId);
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(data.getLatitude(), data.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qi))
        );
        // Continues the chain: the merchant reply decides whether a worker is queried or the
        // merchant is drawn.
        shopPresenter.itemMerchant(data.getMerchantId() + "");

        // Amounts are in cents. For example, 5000 + 1000 + 500 gives 6500, and 6500 / 100 = 65.0
        // is passed to the formatter; price is a double, so the division keeps any fraction.
        double price = data.getCurrentAmount() + data.getOnDoorAmount() + data.getNightAmount();
        // A total of zero or less skips the formatter and shows ¥0.00.
        if (price > 0) {
            money.setText("¥" + TextViewUtils.textViewformatting(price / 100));
        } else {
            money.setText("¥0.00");
        }
        // Dividing by 100.0 forces floating-point division whatever the amount's type. For
        // example, 1000 cents shows as the formatted value of 10.0.
        shangmenfei.setText("上门费 ¥" + TextViewUtils.textViewformatting(data.getOnDoorAmount() / 100.0));
        night.setText("夜间费 ¥" + TextViewUtils.textViewformatting(data.getNightAmount() / 100.0));
        // Re-enabled on every refresh, because an earlier refresh may have disabled the button for
        // a status that has since changed.
        typeButton.setClickable(true);
        // For example, orderStatus 0 with payStatus -1 shows 支付订单. orderStatus 1 with
        // processStatus 1 shows 取消订单. orderStatus 3, 4 or 5 hides the row.
        if (data.getOrderStatus() != 3 && data.getOrderStatus() != 4 && data.getOrderStatus() != 5) {
            if (data.getOrderStatus() == 0) {
                if (data.getPayStatus() == -1) {
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setText("支付订单");
                } else {
                    cancel.setVisibility(View.GONE);
                }
            } else {
                if (data.getProcessStatus() == 1) {
                    cancel.setText("取消订单");
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    cancel.setVisibility(View.GONE);
                }
            }
        } else {
            cancel.setVisibility(View.GONE);
        }

        // Order status takes precedence over process status. Statuses 0, 3, 4 and 5 return early, so
        // the switch at the end never runs for them.
        if (data.getOrderStatus() == 5) {
            // Refunded, cancelled and finished orders get a gray, unclickable button and skip the
            // process-status switch.
            shenchayuan.setText("已退款");
            typeButton.setText("已退款");
            typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
            typeButton.setBackground(ContextCompat.getDrawable(FwOrderDetailsActivity.this, R.color.gray));
            typeButton.setClickable(false);
            return;
        } else {
            if (data.getOrderStatus() == 0) {
                shenchayuan.setText("已取消");
                typeButton.setText("已取消");
                typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(FwOrderDetailsActivity.this, R.color.gray));
                typeButton.setClickable(false);
                return;
            }
            if (data.getOrderStatus() == 4) {
                shenchayuan.setText("已完成");
                typeButton.setText("已完成");
                typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(FwOrderDetailsActivity.this, R.color.gray));
                typeButton.setClickable(false);
                return;
            }
            if (data.getOrderStatus() == 3) {
                shenchayuan.setText("订单已完成");
                typeButton.setText("去评价");
                typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(FwOrderDetailsActivity.this, R.color.red));
                // Status 3 is the one terminal state that keeps the button active, and it leads to
                // the evaluation screen.
                typeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FwOrderDetailsActivity.this, EvaluateActivity.class);
                        List<EvaluateModel> evaluateModelList = new ArrayList<>();
                        // The extension JSON is parsed at click time, so it reflects the mData
                        // captured by this listener.
                        WfProcessDetailsExtensionBeanModel model = new Gson().fromJson(data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
                        // One goods entry (main type 2) is made per item, then a shop entry (type
                        // 1) and a worker entry (type 5) if those models have loaded. For example,
                        // two goods with both models loaded give four entries in that order.
                        for (int i = 0; i < model.getItemGoods().size(); i++) {
                            EvaluateModel evaluateModel = new EvaluateModel();
                            evaluateModel.setName("商品");
                            evaluateModel.setMainType(2);
                            evaluateModel.setMerchantId(data.getMerchantId() + "");
                            evaluateModel.setId(model.getItemGoods().get(i).getGoodsId() + "");
                            evaluateModel.setImg(model.getItemGoods().get(i).getCoverImage() + "");
                            evaluateModel.setMonickerName(model.getItemGoods().get(i).getGoodsName() + "");
                            evaluateModelList.add(evaluateModel);
                        }
                        if (shopDetailsModel != null) {
                            EvaluateModel evaluateModel = new EvaluateModel();
                            evaluateModel.setName("店铺");
                            evaluateModel.setMainType(1);
                            evaluateModel.setMerchantId(data.getMerchantId() + "");
                            evaluateModel.setId(data.getMerchantId() + "");
                            evaluateModel.setImg(shopDetailsModel.getMerchantLogo());
                            evaluateModel.setMonickerName(shopDetailsModel.getMerchantName());
                            evaluateModelList.add(evaluateModel);
                        }
                        if (workingModel != null) {
                            EvaluateModel evaluateModel = new EvaluateModel();
                            evaluateModel.setName("服务人员");
                            evaluateModel.setMainType(5);
                            evaluateModel.setMerchantId(data.getMerchantId() + "");
                            // The worker entry's id is the order's workerId, not the worker
                            // model's id.
                            evaluateModel.setId(data.getWorkerId());
                            evaluateModel.setImg(workingModel.getAvatar());
                            evaluateModel.setMonickerName(workingModel.getWorkName());
                            evaluateModelList.add(evaluateModel);
                        }
                        // The process id is sent as the order id, together with the list and the
                        // user id from userDetailsSuccess.
                        intent.putExtra("orderId", processId);
                        intent.putExtra("exaluatelist", (Serializable) evaluateModelList);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                });
                return;
            }
        }
        // Process status drives the button for order statuses other than 0, 3, 4 and 5. Statuses 3, 4
        // and 5 just show a gray wait button and attach no new listener.
        switch (data.getProcessStatus()) {
            // Each case sets both the status text and the button. A process status outside these
            // cases leaves the values from the previous refresh in place.
            case 1:
                shenchayuan.setText("待支付");
                typeButton.setText("去支付");
                typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(FwOrderDetailsActivity.this, R.color.red));
                typeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //待支付
                        Intent intent = new Intent(FwOrderDetailsActivity.this, PayMoneyActivity.class);
                        // The action string and the extras are what the payment screen receives.
                        // Only this one order id is put into the list.
                        intent.setAction("gmfw");
                        List<String> orderIds = new ArrayList<>();
                        orderIds.add(data.getId());
                        // Only the current amount is sent, not the on-door or night fees. For
                        // example, 5000 cents is sent as the string "50.0".
                        intent.putExtra("price", "" + Double.valueOf(data.getCurrentAmount()) / 100.0);
                        intent.putExtra("orderId", (Serializable) orderIds);
                        startActivity(intent);
                    }
                });
                break;
            // While the order waits for a merchant to accept it, the button asks for confirmation
            // and then cancels. The reply goes to cancelOrderSuccess.
            case 2:
                shenchayuan.setText("等待服务商接单");
                typeButton.setText("取消订单");
                typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(FwOrderDetailsActivity.this, R.color.red));
                typeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消订单
                        new CircleDialog.Builder(FwOrderDetailsActivity.this)
                                .setCanceledOnTouchOutside(false) //点击空白区域弹窗不消失
                                .setCancelable(false)  //点击返回键弹窗不消失
                                .setText("接单" + App.afterOrderTime + "分钟后需要支付上门费,是否确认取消订单？")
                                .setWidth(0.7f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                                        model.setId(processId);
                                        cancelOrderPresenter.cancelOrder(model);
                                    }
                                })
                                .show();
                    }
                });
                break;
            // Statuses 3, 4 and 5 only show waiting text and a disabled gray button. No listener
            // is attached.
            case 3:
                shenchayuan.setText("服务商已接单,等待服务人员到达");
                typeButton.setClickable(false);
                typeButton.setText("请等待");
                typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(FwOrderDetailsActivity.this, R.color.gray));
                break;
            // Once the worker reports the service as done, the user confirms with configWorkEnd.
            // configWorkEndSuccess then reloads the details.
            case 6:
                shenchayuan.setText("服务已完成");
                typeButton.setText("请确认完成订单");
                typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(FwOrderDetailsActivity.this, R.color.red));
                typeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfigWorkEndModel model = new ConfigWorkEndModel();
                        model.setId(processId);
                        orderServicePresenter.configWorkEnd(model);
                    }
                });
                break;
            case 4:
                shenchayuan.setText("服务人员已到达，请等待服务人员开始工作");
                typeButton.setClickable(false);
                typeButton.setText("请等待");
                typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
                typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(FwOrderDetailsActivity.this, R.color.gray));
                break;
            case 5:
                shenchayuan.setText("服务人员正在工作中...");
                typeButton.setClickable(false);
                typeButton.setText("请等待");
                typeButton.setTextColor(ContextCompat.getColor(FwOrderDetailsActivity.this, R.color.white));
                typeButton.setBackground(ContextCompat.getDrawable(FwOrderDetailsActivity.this, R.color.gray));
                break;
        }
    }

    /**
     * Reached from cancelOrderSuccess when the cancel reply is not "false". It opens the
     * cancel-payment screen with the on-door fee; for example, 1000 cents is sent as "10.0".
     */
    @Override
    public void wfProcessDetailsOnDoorAmountSuccess(WfProcessDetailsModel messageModel) {
        Intent intent = new Intent(FwOrderDetailsActivity.this, PayCancelActivity.class);
        intent.putExtra("orderId", processId);
        intent.putExtra("price", messageModel.getOnDoorAmount() / 100.0 + "");
        startActivity(intent);
    }

    /**
     * The details are requested each time the screen becomes visible, so returning from the
     * payment, evaluation or progress screens shows fresh data.
     */
    @Override
    protected void onStart() {
        super.onStart();
        orderServicePresenter.wfProcessDetails(processId);
    }

    /**
     * A confirmed end of work reloads the details, which moves the button on to its next state.
     */
    @Override
    public void configWorkEndSuccess(StringModel stringModel) {
        orderServicePresenter.wfProcessDetails(processId);
    }

    /**
     * Starts continuous high-accuracy location with mock locations disabled, and sets the look of
     * the position dot.
     */
    private void location() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Repeated fixes every 5000 ms. Because each fix after the first triggers a details
        // reload, the order is polled about every five seconds while the client runs.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(5000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

        // The position dot uses a custom icon, and its accuracy circle is made transparent in both
        // fill and stroke.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.oval));// 设置小蓝点的图标
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Only a successful fix (error code 0) changes anything. A failed fix is logged, and
     * isFirstLoc stays true, so the next good fix still centres the map.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                if (isFirstLoc) {
                    // The zoom is set to level 15 before the camera moves, so the map centres on
                    // the fix at that zoom.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//设置地图缩放级别
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(),
                            amapLocation.getLongitude())));//将地图移动到定位点

                    // The first fix is handed to the map's listener so the position dot appears.
                    mListener.onLocationChanged(amapLocation);//获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(amapLocation.getCountry() + "" + amapLocation.getProvince() + "" + amapLocation.getCity() + "" + amapLocation.getProvince() + "" + amapLocation.getDistrict() + "" + amapLocation.getStreet() + "" + amapLocation.getStreetNum());

                    isFirstLoc = false;
                } else {
                    // Later fixes reload the details only while App.user is set, which turns the
                    // location updates into a refresh timer.
                    if (App.user != null) {
                        orderServicePresenter.wfProcessDetails(processId);
                    }
                }
            } else {
                String errText = "定位失败";
                Log.e(errText, "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * The map supplies the listener that onLocationChanged needs in order to draw the position
     * dot.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    /**
     * Clearing the reference stops fixes from being passed to a map listener that is no longer
     * active.
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * Cleanup order: the presenters drop this view, location is stopped and the client destroyed,
     * the bus registration is removed, and finally the map view is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderServicePresenter.dropView();
        shopPresenter.dropView();
        systemPresenter.dropView();
        userDetailsPresenter.dropView();
        evaluatePresenter.dropView();
        publishAddressPresenter.dropView();
        cancelOrderPresenter.dropView();
        //停止定位
        mLocationClient.stopLocation();
        //销毁定位客户端
        mLocationClient.onDestroy();
        RxBus.getDefault().unregister(this);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String messageModel) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel messageModel) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel messageModel) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel messageModel) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel messageModel) {

    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> messageModel) {

    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> messageModel) {

    }

    @Override
    public void scoreAddOrderSuccess(StringModel messageModel) {

    }

    @Override
    public void scoreAddSuccess(StringModel messageModel) {

    }

    @Override
    public void processTaskSuccess(ProcessTaskModel messageModel) {

    }

    @Override
    public void biddingInviterSuccess(String messageModel) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel messageModel) {

    }

    @Override
    public void flRunExpresspublishSuccess(StringModel messageModel) {

    }

    @Override
    public void freightMatchSuccess(FreightMatchModel messageModel) {

    }

    @Override
    public void sysCommonSuccess(SysCommonModel messageModel) {

    }

    @Override
    public void userWorkingInspectSuccess(WorkingModel messageModel) {

    }

    @Override
    public void wfControlBroadByIdSuccess(WfConrolBroadByIdModel messageModel) {

    }

    @Override
    public void wfProcessExpressDetailsSuccess(WfProcessDetailsModel messageModel) {

    }

    /**
     * 用户详情成功
     */
    @Override
    public void userDetailsSuccess(UserDetailsModel messageModel) {
        // Only the id is kept. It is sent to the evaluation screen as userId.
        this.userId = messageModel.getId();
    }

    @Override
    public void userDetailsUpdateSuccess(StringModel stringModel) {

    }

    /**
     * Reached after the message row is tapped on an order with workAppId 3. The chat account is
     * the merchant owner's id with the suffix _3.
     */
    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails shopMessageDetails) {
        // Same guard as in the message-row handler: with no chat login, the user is offered
        // re-login instead of a session.
        if (!App.uikitLoginSuccess) {
            new CircleDialog.Builder(FwOrderDetailsActivity.this)
                    .setCanceledOnTouchOutside(false) //点击空白区域弹窗不消失
                    .setCancelable(false)  //点击返回键弹窗不消失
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
        } else {
            NimUIKit.startP2PSession(this, shopMessageDetails.getOwnerId() + "_3");

        }
    }

    /**
     * check_layout is bound here but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.check_layout, R.id.order_details, R.id.back, R.id.cancel, R.id.shenchayuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_details:
                Intent intent = new Intent(mContext, OrderDetailsFinishActivity.class);
                // The three models are passed as they stand; the merchant and worker models may
                // still be null if their replies have not arrived.
                intent.putExtra("data", mData);
                intent.putExtra("shopDetailsModel", shopDetailsModel);
                intent.putExtra("workingModel", workingModel);
                mContext.startActivity(intent);
                break;
            case R.id.back:
                finish();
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
                // Any other state shows the same confirm-then-cancel dialog as process status 2,
                // and its result goes to cancelOrderSuccess.
                new CircleDialog.Builder(FwOrderDetailsActivity.this)
                        .setCanceledOnTouchOutside(false) //点击空白区域弹窗不消失
                        .setCancelable(false)  //点击返回键弹窗不消失
                        .setText("接单" + App.afterOrderTime + "分钟后需要支付上门费,是否确认取消订单？")
                        .setWidth(0.7f)
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                                model.setId(processId);
                                cancelOrderPresenter.cancelOrder(model);
                            }
                        })
                        .show();
                //取消订单
                break;
            case R.id.shenchayuan:
                //调转到工作进度界面
                Intent intentPr = new Intent(FwOrderDetailsActivity.this, OrderTailAfterActivity.class);
                intentPr.putExtra("processId", processId);
                startActivity(intentPr);
                break;
        }
    }

    /**
     * A reply message of "false" only reloads the details. Any other message fetches the on-door
     * amount, and wfProcessDetailsOnDoorAmountSuccess then opens the cancel-payment screen.
     */
    @Override
    public void cancelOrderSuccess(StringModel stringModel) {
        if (stringModel.getMsg().equals("false")) {
            orderServicePresenter.wfProcessDetails(processId);
        } else {
            orderServicePresenter.wfProcessDetailsOnDoorAmount(processId);
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void commonProcessSuccess(StringModel messageModel) {

    }

    /**
     * Each task of type 4 rewrites the predicted-arrival text, so the last such task in the list
     * decides what is shown. With no type 4 task, the text is left unchanged.
     */
    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> list) {
        LogUtils.e("aaaaaaaaaaaaaaa");
        for (int i = 0; i < list.size(); i++) {
            LogUtils.e("ssssssssssssss");

            if (list.get(i).getType() == 4) {
                LogUtils.e("jinlaile" + list.get(i).getType());
                // createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss.
                long createtimestamp = TimeUtils.dateToStamp(list.get(i).getCreateTime().toString(), "yyyy-MM-dd HH:mm:ss");
                LogUtils.e("createtimestamp：" + createtimestamp);

                // 预计到达时间为创建时间后 30 分钟
                String createtime = TimeUtils.stampToDate(createtimestamp + 30 * 60 * 1000, "HH:mm");
                LogUtils.e("createtime：" + createtime);
                predictTime.setText("预计" + createtime + "到达");
            }
        }
    }

    /**
     * Runs on the main thread. Only a message equal to Apis.RESH causes a reload; other messages
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Message event) {
        if (event.getMessage().equals(Apis.RESH)) {
            //刷新处理
            if (orderServicePresenter != null) {
                orderServicePresenter.wfProcessDetails(processId);
            }
        }
    }
}
