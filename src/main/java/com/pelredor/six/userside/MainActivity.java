package com.pelredor.six.userside;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.informationlibrary.fragment.ViewPageDesignDefaultFragment;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.call.ButtonCallBack;
import com.pelredor.android.shoppinglibrary.call.ChatCallBack;
import com.pelredor.android.shoppinglibrary.call.LoginCallBack;
import com.pelredor.android.shoppinglibrary.call.ShareCallBack;
import com.pelredor.android.shoppinglibrary.fragment.ShopFragment;
import com.pelredor.android.shoppinglibrary.model.EvaluateModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsModel;
import com.pelredor.android.tasklibrary.ShareGoodsCallBack;
import com.pelredor.android.tasklibrary.ShareGoodsParam;
import com.pelredor.android.tasklibrary.TaskClient;
import com.pelredor.android.tasklibrary.TaskServcie;
import com.pelredor.six.userside.activity.AddressOrderDetailsActivity;
import com.pelredor.six.userside.activity.DetailsActivity;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.PublishEvaluateActivitys;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.activity.task.CheckInActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.contract.AdMainContract;
import com.pelredor.six.userside.contract.OrderwfProcessListContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.contract.UserWalletContract;
import com.pelredor.six.userside.event.PushMessage;
import com.pelredor.six.userside.fragment.FifthFragment;
import com.pelredor.six.userside.fragment.FirstFragment;
import com.pelredor.six.userside.fragment.MessageFragment;
import com.pelredor.six.userside.fragment.SecondFragment;
import com.pelredor.six.userside.fragment.ThirdFragment;
import com.pelredor.six.userside.model.AdMainModel;
import com.pelredor.six.userside.model.Item;
import com.pelredor.six.userside.model.ItemModel;
import com.pelredor.six.userside.model.MessageEvent;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.SysCommonTimeModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.model.loadScoreByIdsModel;
import com.pelredor.six.userside.presenter.AdMainPresenter;
import com.pelredor.six.userside.presenter.OrderwfProcessListPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.presenter.UserwalletPresenter;
import com.pelredor.six.userside.utils.ActivityUtils;
import com.pelredor.six.userside.utils.GetNotificationUtils;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;
import com.pelredor.six.userside.utils.StatusBarUtil;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.mylhyl.circledialog.CircleDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.module.TodayRecommendCommodityOrShopModel;
import com.netease.nim.uikit.business.session.actions.LinkAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import q.rorbin.badgeview.QBadgeView;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements ViewPageDesignDefaultFragment.OnFragmentInteractionListener, FirstFragment.OnFragmentInteractionListener, SecondFragment.OnFragmentInteractionListener, ThirdFragment.OnFragmentInteractionListener, ShopFragment.OnFragmentInteractionListener, MessageFragment.OnFragmentInteractionListener, FifthFragment.OnFragmentInteractionListener, UserWalletContract.View, AdMainContract.View, ShopContract.View, OrderwfProcessListContract.View {


    private FirstFragment firstFragment;
    private FifthFragment fifthFragment;
    private MessageFragment messageFragment;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.container)
    FrameLayout container;
    QBadgeView qBadgeView;
    UserwalletPresenter mPresenter;
    OrderwfProcessListPresenter orderwfProcessListPresenter;
    AdMainPresenter adMainPresenter;
    ShopPresenter shopPresenter;
    private String goToId;
    private String shareUserId;//分享者的id
    private Dialog orderDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void protectApp() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    private int goToType;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MainActivity", "onCreate");
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            if (!TextUtils.isEmpty(type)) {
                if (getIntent().getStringExtra("type").equals("commodity")) {
                    Intent intent = new Intent(this, ShoppingDetailsActivity.class);
                    intent.putExtra("commodityId", getIntent().getStringExtra("commodityId"));
                    startActivity(intent);
                }
                if (getIntent().getStringExtra("type").equals("shop")) {
                    Intent intent = new Intent(this, MainMerchantActivity.class);
                    intent.putExtra("merchantId", getIntent().getStringExtra("merchantId"));
                    startActivity(intent);
                }
            }
        } else {
            MessageEvent textMessage = (MessageEvent) getIntent().getSerializableExtra("MessageEvent");
            if (textMessage != null) {
                if (textMessage.getMessage().equals("jsWakeApp")) {
                    goToId = textMessage.getId();
                    goToType = textMessage.getGoToType();
                    shareUserId = textMessage.getShareUserId();
                    if (!TextUtils.isEmpty(goToId)) {
                        if (goToType == 1) {
                            Log.e("appWake", "app被商品详情页唤醒  id=" + goToId);
                            Intent intent = new Intent(this, ShoppingDetailsActivity.class);
                            if (!TextUtils.isEmpty(shareUserId)) {
                                intent.putExtra("shareUserId", shareUserId);
                            }
                            intent.putExtra("commodityId", goToId);
                            startActivity(intent);
                        } else {
                            if (goToType == 2) {
                                Log.e("appWake", "app被店铺详情页唤醒  id=" + goToId);
                                Intent intent = new Intent(this, MainMerchantActivity.class);
                                if (!TextUtils.isEmpty(shareUserId)) {
                                    intent.putExtra("shareUserId", shareUserId);
                                }
                                intent.putExtra("merchantId", goToId);
                                startActivity(intent);
                            } else {
                                Log.e("appWake", "app被服务详情页唤醒  id=" + goToId);
                                Intent intent = new Intent(this, ServiceGoodsDetailsActivity.class);
                                if (!TextUtils.isEmpty(shareUserId)) {
                                    intent.putExtra("shareUserId", shareUserId);
                                }
                                intent.putExtra("id", goToId);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        }
        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).init();//设置状态栏
        qBadgeView = new QBadgeView(this);
        //注册网易云通信消息
        registerNimMessage();
        adMainPresenter = new AdMainPresenter();
        adMainPresenter.takeView(this);
        orderwfProcessListPresenter = new OrderwfProcessListPresenter();
        orderwfProcessListPresenter.takeView(this);
        orderwfProcessListPresenter.sysCommon();
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        if (!TextUtils.isEmpty(App.city.getAdCode())){
            Integer cou = Integer.valueOf(App.city.getAdCode())/100;
            Integer pou = Integer.valueOf(App.city.getAdCode())/10000;
            adMainPresenter.item(Apis.BASE_URL_ADVERTISING + "v1/item/QDYGG",App.city.getCityCode(),cou + "00",pou + "0000");
        }else {
            adMainPresenter.item(Apis.BASE_URL_ADVERTISING + "v1/item/QDYGG", App.city.getCityCode(),"","");
        }
        //设置状态栏字体颜色
        StatusBarUtil.setStatusBarLightMode(getWindow());

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        RxBus.getDefault().register(this);
        if (!GetNotificationUtils.isNotificationEnabled(MainActivity.this)) {//没打开通知
            new CircleDialog.Builder(this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setGravity(Gravity.CENTER_HORIZONTAL)
                    .setText("开启推送通知\r\n不错过任何订单哦~")
                    .setNegative("否", null)
                    .setPositive("是", v -> {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                    })
                    .show();
        }
        //userwallet
        mPresenter = new UserwalletPresenter();
        mPresenter.takeView(this);
        Beta.autoCheckUpgrade = true;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Beta.checkUpgrade();

        ShoppingUIApp.loginCallBack = new LoginCallBack() {
            @Override
            public void loginCallBack(Activity activity) {
                BaseApplication.startLoginActivity();
            }
        };


        ShoppingUIApp.buttonCallBack = new ButtonCallBack() {
            @Override
            public void upAddressCallBack(Activity activity, String orderId) {
                Intent intent = new Intent(activity, AddressOrderDetailsActivity.class);
                intent.putExtra("processId", orderId);
                startActivity(intent);
            }

            @Override
            public void upMerchantCallBack(Context context, String merchantId) {
                Intent intent = new Intent(context, MainMerchantActivity.class);
                intent.putExtra("merchantId", merchantId);
                startActivity(intent);
            }

            @Override
            public void publishEvaluateCallBack(Activity activity, List<EvaluateModel> list) {

                Intent intent = new Intent(activity, PublishEvaluateActivitys.class);
                intent.putExtra("list", (Serializable) list);
                activity.startActivityForResult(intent, 1001);
            }

            @Override
            public void finishActivityCallBack(Activity activity) {
                startActivity(new Intent(activity, MainActivity.class));
                //回到首页
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        RxBus.getDefault().post(new PushMessage("Fragment", null));
                    }
                }.start();
            }

            @Override
            public void taskCallBack(Activity activity) {
                if (App.user == null) {
                    BaseApplication.startLoginActivity();
                    activity.finish();
                } else {
                    startActivity(new Intent(activity, CheckInActivity.class));
                }
            }
        };

        ShoppingUIApp.shareCallBack = new ShareCallBack() {
            @Override
            public void shareCallBack(Activity activity, int type, Object object, String skuId) {
                CommoditiesDetailsModel commoditiesDetailsModel = (CommoditiesDetailsModel) object;
                showShareDialog(activity, commoditiesDetailsModel.getTitle(), skuId, commoditiesDetailsModel.getId(), commoditiesDetailsModel.getCoverImage(), commoditiesDetailsModel.getSubTitle());
            }
        };
        ShoppingUIApp.chatCallBack = new ChatCallBack() {
            @Override
            public void chatshopCallBack(Activity activity, Object object) {
                commodityModel = (CommoditiesDetailsModel) object;
                if (App.user == null) {
                    BaseApplication.startLoginActivity();
                    activity.finish();
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.example.BroadCast");
                    Bundle bundle = new Bundle();
                    bundle.putString("aaa", "111");
                    intent.putExtras(bundle);//用Bundle携带数据
                    sendBroadcast(intent);
                    shopPresenter.getUserByMerchantId(commodityModel.getShopId());

                }

            }

            @Override
            public void chatshopOrderCallBack(Activity activity, String shopId) {
                commodityModel = null;
                if (App.user == null) {
                    BaseApplication.startLoginActivity();
                    activity.finish();
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.example.BroadCast");
                    Bundle bundle = new Bundle();
                    bundle.putString("aaa", "111");
                    intent.putExtras(bundle);//用Bundle携带数据
                    sendBroadcast(intent);
                    shopPresenter.getUserByMerchantId(shopId);
                }
            }
        };
        ShoppingUIApp.advertisingTopCallBack = (advertisingActionModel, advertisingModel) -> {
            Map bodyMap = advertisingModel.getBody();
            if (bodyMap.size() > 0) {
                if (advertisingModel.getLinkType().equals("1")) {
                    if (!bodyMap.get("item").equals("")) {
                        Map linkedMap = (Map) bodyMap.get("item");
                        Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                        intent.putExtra("commodityId", linkedMap.get("id") + "");
                        startActivity(intent);
                    }
                } else if (advertisingModel.getLinkType().equals("2")) {
                    if (!bodyMap.get("service").equals("")) {
                        Map linkedMap = (Map) bodyMap.get("service");
                        Intent intent = new Intent(mContext, ServiceGoodsDetailsActivity.class);
                        intent.putExtra("id", linkedMap.get("id") + "");
                        startActivity(intent);
                    }
                } else if (advertisingModel.getLinkType().equals("3")) {
                    if (!bodyMap.get("merchant").equals("")) {
                        Map linkedMap = (Map) bodyMap.get("merchant");
                        Intent intent = new Intent(advertisingActionModel, MainMerchantActivity.class);
                        intent.putExtra("merchantId", linkedMap.get("id") + "");
                        startActivity(intent);
                    }
                } else if (advertisingModel.getLinkType().equals("5")) {
                    Intent intent = new Intent(advertisingActionModel, DetailsActivity.class);
                    intent.putExtra("advertisingModel", advertisingModel);
                    intent.putExtra("title", "图文详情");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(advertisingActionModel, DetailsActivity.class);
                    intent.putExtra("advertisingModel", advertisingModel);
                    intent.putExtra("title", "工作人员");
                    startActivity(intent);
                }
            }
        };
        initYunxinMessageNum();
    }

    private void initYunxinMessageNum() {
        int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        qBadgeView.bindTarget(navigation.getRootView().findViewById(R.id.navigation_fourth)).setBadgeNumber(count);
    }

    /**
     * 显示分享对话框
     *
     * @param context
     * @param content 分享标题
     * @param img     分享图片
     */
    private void showShareDialog(Activity context, String content, String goodsType, String goodsId, String img, String susTitle) {
        final Dialog dialog = new Dialog(context, R.style.saveDialog);
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.share_menu_dialog, null);
        RelativeLayout wxFriendLayout = dialogLayout.findViewById(R.id.share_friends_button);
        RelativeLayout zoneLayout = dialogLayout.findViewById(R.id.share_moments_button);


        wxFriendLayout.setOnClickListener(v -> {
            showShare(Wechat.NAME, content, goodsType, goodsId, img, susTitle, context);
            dialog.dismiss();
        });
        zoneLayout.setOnClickListener(v -> {
            showShare(WechatMoments.NAME, content, goodsType, goodsId, img, susTitle, context);
            dialog.dismiss();
        });

        dialog.setContentView(dialogLayout);
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        dialogLayout.measure(0, 0);
        lp.height = dialogLayout.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 分享
     *
     * @param platform
     * @param content
     * @param img
     */
    private void showShare(String platform, String content, String goodsType, String goodsId, String img, String susTitle, Activity context) {
        ShareGoodsParam p = new ShareGoodsParam();
        p.setId(goodsId);
        //如果用户不为空,才能分享成功
        if (App.user != null && !TextUtils.isEmpty(App.user.getToken())) {
            TaskClient.getService(TaskServcie.class).shareGoods("Authorization", App.user.getToken(), p, new ShareGoodsCallBack<String>() {
                @Override
                public void onFailure(Request request, Exception e) {
                    Log.e("shareGoods","shareGoodsFailed");
                }

                @Override
                public void onSuccess(Response response, String result) {
                    Log.e("shareGoods","shareGoodsSuccess");
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    Log.e("shareGoods","sharegoodsError");
                }

                @Override
                public void onRequestBefore() {

                }
            });
        }
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle(content);
        oks.setText(susTitle);
        oks.setImageUrl(img);
        if (App.userDetails != null) {
            oks.setUrl(Apis.SHARE_URL + "g/" + goodsId + "?uid=" + App.userDetails.getId() + "&skuId=" + goodsType);
        } else {
            oks.setUrl(Apis.SHARE_URL + "g/" + goodsId + "?skuId=" + goodsType);
        }
        oks.show(context);
    }

    CommoditiesDetailsModel commodityModel;

    @Override
    public void userWalletRechargeSuccess(StringModel model) {

    }

    @Override
    public void checkTransactionPswdSuccess(StringModel model) {
        if (model.getMsg().equals("true")) {
            App.dealPassword = true;
        } else {  //没设置交易密码
            App.dealPassword = false;
        }
    }

    @Override
    public void setTransactionPswdSuccess(StringModel model) {

    }

    @Override
    public void userWalletWithdrawSuccess(StringModel model) {

    }

    @Override
    public void wfProcessListSuccess(WfProcessListModel model) {

    }

    @Override
    public void wfProcessSlistSuccess(WfProcessListModel model) {

    }

    @Override
    public void wfProcessRefundSuccess(StringModel model) {

    }

    @Override
    public void sysCommonSuccess(SysCommonTimeModel sysCommonTimeModel) {
        App.afterOrderTime = sysCommonTimeModel.getAfterOrderTime();
    }

    @Override
    public void adMainSuccess(List<AdMainModel> list) {

    }

    @Override
    public void loadScoreByIdsSuccess(List<loadScoreByIdsModel> list) {

    }
    private Fragment currentFragment;

    /**
     * fragment的切换
     *
     * @param targetFragment
     */
    private void changeFragment(Fragment targetFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(currentFragment);
        if (!targetFragment.isAdded()) {
            ActivityUtils.addFragment(this, targetFragment, false, R.id.container);
        }
        transaction.show(targetFragment);
        transaction.commit();
        currentFragment = targetFragment;
    }

    private ShopFragment secondFragment;
    private ThirdFragment thirdFragment;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_first:
                if (currentFragment != firstFragment) {
                    if (firstFragment == null) {
                        firstFragment = FirstFragment.newInstance("", "");
                    }
                    firstFragment.initBar(this);
                    changeFragment(firstFragment);
                }
                return true;
            case R.id.navigation_second:
                if (currentFragment != secondFragment) {
                    if (secondFragment == null) {
                        secondFragment = ShopFragment.newInstance("", "");
                    }
                    secondFragment.initBar(this);
                    changeFragment(secondFragment);
                }
                return true;
            case R.id.navigation_fifth:
                if (App.user == null) {//判断是否登录
                    startActivity(new Intent(this, LoginPhoneActivity.class));
                    return false;
                } else {
                    if (currentFragment != fifthFragment) {
                        if (fifthFragment == null) {
                            fifthFragment = FifthFragment.newInstance("", "");
                        }
                        fifthFragment.initBar(this);
                        changeFragment(fifthFragment);
                    }
                }
                return true;
            case R.id.navigation_fourth:
                if (App.user == null) {//判断是否登录
                    startActivity(new Intent(this, LoginPhoneActivity.class));
                    return false;
                } else {
                    if (currentFragment != messageFragment) {
                        if (messageFragment == null) {
                            messageFragment = MessageFragment.newInstance();
                        }
                        messageFragment.initBar(this);
                        changeFragment(messageFragment);
                    }
                    return true;
                }
            case R.id.navigation_third:
                if (currentFragment != thirdFragment) {
                    if (thirdFragment == null) {
                        thirdFragment = ThirdFragment.newInstance("", "");
                    }
                    thirdFragment.initBar(this);
                    changeFragment(thirdFragment);
                }
                return true;
        }
        return false;
    };


    @Override
    protected void initDatas() {
    }


    /**
     * fragment布局初始化
     */
    @Override
    protected void initViews() {
        firstFragment = FirstFragment.newInstance("", "");
        ActivityUtils.addFragment(this, firstFragment, false, R.id.container);
        currentFragment = firstFragment;
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(false);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
        adMainPresenter.dropView();
        orderwfProcessListPresenter.dropView();
        shopPresenter.dropView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, false);
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMoonEvent(PushMessage message) {
        if (message.getMessage().equals("UserMessageActivity")) {
            Log.e("关闭activity", "--------------");
            finish();
        } else if (message.getMessage().equals("ShopFragment")) {
            MenuItem mainHome = navigation.getMenu().getItem(1);
            mainHome.setChecked(true);
            mOnNavigationItemSelectedListener.onNavigationItemSelected(mainHome);
        } else if (message.getMessage().equals("Fragment")) {
            MenuItem mainHome = navigation.getMenu().getItem(0);
            mainHome.setChecked(true);
            mOnNavigationItemSelectedListener.onNavigationItemSelected(mainHome);
        }
    }

    Observer<List<RecentContact>> messageObserver =
            new Observer<List<RecentContact>>() {
                @Override
                public void onEvent(List<RecentContact> messages) {
                    int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                    if (qBadgeView != null) {
                        if (count != 0) {
                            qBadgeView.bindTarget(navigation.getRootView().findViewById(R.id.navigation_fourth)).setBadgeNumber(count);
                        } else {
                            qBadgeView.bindTarget(navigation.getRootView().findViewById(R.id.navigation_fourth)).hide(true);
                        }
                    }
                }
            };

    private void registerNimMessage() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMoonEvent(MessageEvent textMessage) {
        if (textMessage.getMessage().equals("jsWakeApp")) {
            goToId = textMessage.getId();
            goToType = textMessage.getGoToType();
            shareUserId = textMessage.getShareUserId();

            if (!TextUtils.isEmpty(goToId)) {
                if (goToType == 1) {
                    Log.e("appWake", "app被商品详情页唤醒  id=" + goToId);
                    Intent intent = new Intent(this, ShoppingDetailsActivity.class);
                    if (!TextUtils.isEmpty(shareUserId)) {
                        intent.putExtra("shareUserId", shareUserId);
                    }
                    intent.putExtra("commodityId", goToId);
                    startActivity(intent);
                } else {
                    if (goToType == 2) {
                        Log.e("appWake", "app被店铺详情页唤醒  id=" + goToId);
                        Intent intent = new Intent(this, MainMerchantActivity.class);
                        if (!TextUtils.isEmpty(shareUserId)) {
                            intent.putExtra("shareUserId", shareUserId);
                        }
                        intent.putExtra("merchantId", goToId);
                        startActivity(intent);
                    } else {
                        Log.e("appWake", "app被服务详情页唤醒  id=" + goToId);
                        Intent intent = new Intent(this, ServiceGoodsDetailsActivity.class);
                        if (!TextUtils.isEmpty(shareUserId)) {
                            intent.putExtra("shareUserId", shareUserId);
                        }
                        intent.putExtra("id", goToId);
                        startActivity(intent);
                    }
                }
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (App.user != null) {
            mPresenter.checkTransactionPswd();
        }
    }

    @Override
    public void itemSuccess(List<Item> lists) {
        if (lists.size() > 0) {
            ItemModel model = new ItemModel();
            model.setItem(lists);
            SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this, "itemModel");
            sharedPreferencesUtils.setObject("itemModel", model);
        } else {
            SharedPreferences preferences = getSharedPreferences("itemModel", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("itemModel");
            editor.commit();
        }
    }

    @Override
    public void itemMerchantSuccess(ShopDetailsModel model) {

    }

    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails model) {
        if (commodityModel != null) {
            LinkAttachment attachment = new LinkAttachment();
            attachment.setTitle(commodityModel.getTitle());
            attachment.setSubTile(commodityModel.getSubTitle());
            attachment.setImage(commodityModel.getCoverImage());
            attachment.setType(7);
            attachment.setMainId(commodityModel.getId());
            TodayRecommendCommodityOrShopModel todayModel = new TodayRecommendCommodityOrShopModel();
            TodayRecommendCommodityOrShopModel.GoodsBeanBean goodsBean = new TodayRecommendCommodityOrShopModel.GoodsBeanBean();
            goodsBean.setCoverImage(commodityModel.getCoverImage());
            goodsBean.setId(commodityModel.getId());
            goodsBean.setIntroduction(commodityModel.getIntroduction());
            goodsBean.setSale(commodityModel.getSale());
            goodsBean.setSalePrice((int) commodityModel.getSalePrice());
            goodsBean.setTitle(commodityModel.getTitle());
            goodsBean.setShopId(commodityModel.getShopId());
            goodsBean.setShopLogo(model.getMerchantLogo());
            goodsBean.setShopName(model.getMerchantName());
            List<TodayRecommendCommodityOrShopModel.GoodsBeanBean> goodsBeans = new ArrayList<>();

            goodsBeans.add(goodsBean);
            todayModel.setGoodsBean(goodsBeans);
            todayModel.setLinkType("goods");
            attachment.setContent(new Gson().toJson(todayModel));
            IMMessage textMessage = MessageBuilder.createCustomMessage(model.getOwnerId() + "_" + 3, SessionTypeEnum.P2P, attachment);
            NimUIKit.startP2PSessionAndSendMessage(this, model.getOwnerId() + "_" + 3, textMessage);
        } else {
            if (!App.uikitLoginSuccess) {
                new CircleDialog.Builder(MainActivity.this)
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
            } else {
                NimUIKit.startP2PSession(this, model.getOwnerId() + "_" + 3);
            }
        }
    }
}
