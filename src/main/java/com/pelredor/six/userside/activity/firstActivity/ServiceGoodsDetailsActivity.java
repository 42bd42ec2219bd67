/*
 * Shows one service goods item, identified by the "id" intent extra, as three swipeable pages with
 * a bottom bar for collecting, contacting the merchant, buying and sharing. onCreate starts the
 * loads through the presenters and wires every button. loadGoodsByIdSuccess stores goodsModel,
 * which the collect and share handlers depend on, and then asks the shopping service for the
 * merchant's work state and the current follow status. Collect state is kept in collectType as "0"
 * or "1": the follow check sets it and each successful doFollow flips it. The pager adapter is
 * attached in onStart, after onCreate has built the fragments array it reads, and the RxBus and
 * presenter registrations made in onCreate are released in onDestroy.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.DoFollowCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.IsFollowCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.WorkStateCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.MerchantListModel;
import com.pelredor.android.shoppingokhttplibrary.model.WorkStateModel;
import com.pelredor.android.shoppingokhttplibrary.param.DoFollowParam;
import com.pelredor.android.shoppingokhttplibrary.param.IsFollowParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.pelredor.android.tasklibrary.ShareGoodsCallBack;
import com.pelredor.android.tasklibrary.ShareGoodsParam;
import com.pelredor.android.tasklibrary.TaskClient;
import com.pelredor.android.tasklibrary.TaskServcie;
import com.pelredor.android.tasklibrary.ViewCallBack;
import com.pelredor.android.tasklibrary.ViewParam;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.CollectContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.fragment.firstFragment.CommentFragment;
import com.pelredor.six.userside.fragment.firstFragment.ContentDetailFragment;
import com.pelredor.six.userside.fragment.firstFragment.GoodsDetailFragment;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.CollectServiceModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.CollectPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.pelredor.six.userside.view.SystemTheme;
import com.pelredor.six.userside.viewpage.GoodsDetailsViewPage;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.mylhyl.circledialog.CircleDialog;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as the view for the collect, shop and classify presenters; only the callbacks this screen
 * reacts to have bodies, and the rest are left empty.
 */
public class ServiceGoodsDetailsActivity extends BaseActivity implements CollectContract.View, ShopContract.View, ClassfyContract.View {
    private MinePagerAdapter minePagerAdapter;

    private TabLayout tabs;


    /**
     * Page titles in the same order as the fragments array: service, reviews, details. The adapter
     * indexes both arrays by the same position, so they must stay the same length.
     */
    String[] titles = new String[]{"服务", "评价", "详情"};
    Fragment[] fragments;

    private GoodsDetailsViewPage viewpager; // 这里我使用的是自定义的ViewPager
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    /**
     * Goods id from the intent. It is passed to all three fragments and to the loads, and
     * Long.valueOf is applied to it, so it must parse as a decimal long or a NumberFormatException
     * is thrown.
     */
    String id;
    /**
     * "1" while the item is collected (red icon), "0" otherwise (grey icon); the starting "0"
     * holds until the follow check answers.
     */
    String collectType = "0";


    CollectPresenter mPresenter;
    ShopPresenter shopPresenter;
    TextView collectTextView;
    RelativeLayout button_layout, shopState;
    //商品详情
    GoodsDetailFragment goodsDetailFragment;

    private View two;
    private View back;
    /**
     * Present only when the screen was opened from a share; it triggers the view report in
     * onCreate.
     */
    String shareUserId;
    /**
     * When true, leaving this screen also opens MainActivity.
     */
    boolean ad;
    ClassfyPresenter classfyPresenter;
    /**
     * Null until loadGoodsByIdSuccess runs; the share button does nothing while it is null, and
     * the collect button returns early.
     */
    LoadGoodsByIdModel goodsModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_goods_details;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so onMoonEvent can receive the finish message;
        // unregistered in onDestroy.
        RxBus.getDefault().register(this);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        id = getIntent().getStringExtra("id");
        shareUserId = getIntent().getStringExtra("shareUserId");
        ad = getIntent().getBooleanExtra("ad", false);


        mPresenter = new CollectPresenter();
        mPresenter.takeView(this);
        // Starts the collect check, whose success callback has no body here; the icon state shown
        // on screen comes from the isFollow call in loadGoodsByIdSuccess.
        mPresenter.itemGoodsCollectCheck(id);

        classfyPresenter = new ClassfyPresenter();
        classfyPresenter.takeView(this);
        // The answer arrives in loadGoodsByIdSuccess, which fills goodsModel and starts the work
        // state and follow requests.
        classfyPresenter.loadGoodsById(id);

        // Reports the view back with the sharer's id. The result is only logged, so a failure does
        // not affect the screen.
        if (!TextUtils.isEmpty(shareUserId)) {
            ViewParam viewParam = new ViewParam();
            viewParam.setId(id);
            viewParam.setShareUserId(shareUserId);
            TaskClient.getService(TaskServcie.class).viewService("Z-APP", "10010013",
                    viewParam, new ViewCallBack<String>() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            Log.e("viewService", "viewServiceFailed");
                        }

                        @Override
                        public void onSuccess(Response response, String s) {
                            Log.e("viewService", "viewServiceSuccess");
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            Log.e("viewService", "viewServiceError");
                        }

                    });
        }
        // Kept in a field because the purchase button opens its popup and the contact button reads
        // its data.
        goodsDetailFragment = GoodsDetailFragment.newInstance(id);

        // Order must match titles: service page, comments, content details.
        fragments = new Fragment[]{goodsDetailFragment, CommentFragment.newInstance(id), ContentDetailFragment.newInstance(id)};


        SystemTheme.transparencyBar(this);//透明状态栏

        SystemTheme.StatusBarLightMode(this);


        SystemTheme.setOPPOStatusTextColor(true, this);

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        tabs = findViewById(R.id.tabs);
        collectTextView = findViewById(R.id.collect_textview);
        button_layout = findViewById(R.id.button_layout);
        shopState = findViewById(R.id.shopState);

        collectTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collecting needs a logged-in user; otherwise the login screen opens and nothing
                // is sent.
                if (App.user != null) {
                    if (goodsModel == null) {
                        return;
                    }
                    DoFollowParam param = new DoFollowParam();
                    // Uses classifyType 3, the same value the isFollow check sends, so both calls
                    // refer to the same kind of entry.
                    param.setClassifyType(3);
                    // The image and title come from goodsModel, so this click relies on
                    // loadGoodsByIdSuccess having already run.
                    param.setOperateId(Long.valueOf(id));
                    param.setOperateImage(goodsModel.getCoverImg());
                    param.setOperateTitle(goodsModel.getName());
                    ShoppingClient.getService(ShoppingServcie.class).doFollow(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new DoFollowCallBack<MerchantListModel>() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {

                        }

                        @Override
                        public void onSuccess(Response response, MerchantListModel statusModel) {
                            // The response body is not inspected; any success flips the state. For
                            // example, with collectType "1" the icon turns grey and collectType
                            // becomes "0".
                            if (collectType.equals("1")) {
                                collectTextView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(ServiceGoodsDetailsActivity.this, R.mipmap.collection_g), null, null);
                                collectType = "0";
                            } else {
                                collectTextView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(ServiceGoodsDetailsActivity.this, R.mipmap.collection_r), null, null);
                                collectType = "1";
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {

                        }

                    });
                } else {
                    startActivity(new Intent(ServiceGoodsDetailsActivity.this, LoginPhoneActivity.class));
                }
            }
        });
        findViewById(R.id.lianxishangjia_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.user != null) {
                    // The merchant id is read from the service page fragment's data, not from
                    // goodsModel.
                    shopPresenter.getUserByMerchantId(goodsDetailFragment.mData.getMerchantId());
                } else {
                    startActivity(new Intent(ServiceGoodsDetailsActivity.this, LoginPhoneActivity.class));
                }


            }
        });

        findViewById(R.id.purchaseTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.user != null) {
                    // Buying goes through the service page fragment's popup; without a login the
                    // login screen opens instead.
                    goodsDetailFragment.showPopupwindow();
                } else {
                    startActivity(new Intent(mContext, LoginPhoneActivity.class));
                }
            }
        });
        viewpager = findViewById(R.id.viewpager);
        two = findViewById(R.id.two);
        back = findViewById(R.id.back);
        // 动画初始化
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // mShowAction slides the view from one of its own heights above its place down into
        // position, and mHiddenAction below does the reverse; each runs for 200 ms.
        mShowAction.setDuration(200);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(200);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back button through onBackPressed so the "ad" rule applies
                // here as well.
                onBackPressed();
            }
        });
        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the id, cover image and name of the loaded goods, so nothing happens
                // before loadGoodsByIdSuccess has run.
                if (goodsModel != null) {
                    showShareDialog(String.valueOf(goodsModel.getId()), goodsModel.getCoverImg(), goodsModel.getName());
                }
            }
        });

    }

    /**
     * Bottom sheet with two buttons: WeChat friends and WeChat Moments. Each one starts showShare
     * for its platform and closes the dialog.
     */
    private void showShareDialog(String id, String image, String name) {
        Dialog mCameraDialog = new Dialog(this, R.style.saveDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.share_menu_dialog, null);
        RelativeLayout friendsButton = root.findViewById(R.id.share_friends_button);
        RelativeLayout momentsButton = root.findViewById(R.id.share_moments_button);


        friendsButton.setOnClickListener(view -> {
            showShare(Wechat.NAME, id, image, name);
            mCameraDialog.dismiss();
        });

        momentsButton.setOnClickListener(view -> {
            showShare(WechatMoments.NAME, id, image, name);
            mCameraDialog.dismiss();
        });

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // Pins the dialog to the bottom edge and makes it as wide as the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes an UNSPECIFIED spec for both sides, so the measured height is the
        // layout's natural height, and the window uses that as its height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Reports the share to the task service when the user has a token, then opens the share UI for
     * the given platform with the goods link.
     */
    private void showShare(String platform, String id, String image, String name) {
        ShareGoodsParam shareGoodsParam = new ShareGoodsParam();
        shareGoodsParam.setId(id);

        // The report needs a logged-in user with a non-empty token. Without one the share UI still
        // opens; only the report is skipped.
        if (App.user != null && !TextUtils.isEmpty(App.user.getToken())) {
            TaskClient.getService(TaskServcie.class).shareService("Authorization",
                    App.user.getToken(),
                    shareGoodsParam, new ShareGoodsCallBack<String>() {

                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {

                            Log.e("shareService", "shareServiceFailed");

                        }

                        @Override
                        public void onSuccess(Response response, String stringModel) {
                            Log.e("shareService", "shareServiceSuccess");
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            Log.e("shareService", "shareServiceError");

                        }

                    });
        }

        // A null platform would leave the platform choice to the share UI; both callers here pass
        // a WeChat platform.
        final OnekeyShare oks = new OnekeyShare();
        //指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ（新浪微博不需要标题）
        oks.setTitle(name);
        oks.setImageUrl(image);
        // Adds the logged-in user's id as uid. For example, id "42" and user id 7 give SHARE_URL +
        // "s/42?uid=7"; with no user details the link is SHARE_URL + "s/42".
        if (App.userDetails != null) {

            oks.setUrl(Apis.SHARE_URL + "s/" + id + "?uid=" + App.userDetails.getId());
        } else {
            oks.setUrl(Apis.SHARE_URL + "s/" + id);
        }

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onBackPressed() {
        // When opened with ad=true, MainActivity is started before this screen finishes, so the
        // user lands there after leaving.
        if (ad) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * true hides the tab bar with the slide-up animation, shows the view named two, and calls
     * setSlide(true) on the pager; false does the reverse with setSlide(false).
     */
    public void titleType(Boolean b) {
        if (b == true) {
            tabs.startAnimation(mHiddenAction);
            two.setVisibility(View.VISIBLE);
            tabs.setVisibility(View.GONE);
            viewpager.setSlide(true);
            // The previous listener is removed before the new one is added, so repeated calls
            // leave a single listener on the pager; the listeners added here have empty methods.
            viewpager.removeOnPageChangeListener(pageChangeListener);
            viewpager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            tabs.startAnimation(mShowAction);
            tabs.setVisibility(View.VISIBLE);
            two.setVisibility(View.GONE);
            viewpager.setSlide(false);
            viewpager.removeOnPageChangeListener(pageChangeListener);
            viewpager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails shopMessageDetails) {
        // When the chat kit is not logged in, a dialog offers to log in again: "yes" starts the
        // login screen and closes this one, "no" just closes the dialog. No chat opens in either
        // case.
        if (!App.uikitLoginSuccess) {
            new CircleDialog.Builder(this).setCanceledOnTouchOutside(false).setCancelable(false)
                    .setText("初始化聊天失败,请重新登录再试!\r\n是否重新登录?").setWidth(0.8f)
                    .setNegative("否", null).setPositive("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.startLoginActivity();
                    finish();
                }
            }).show();
            return;
        }
        // Chat account id is the owner id with "_3" appended; for example, owner id 15 gives
        // "15_3".
        NimUIKit.startP2PSession(this, shopMessageDetails.getOwnerId() + "_3");
    }

    @Override
    public void itemGoodsCollectSuccess(CollectServiceModel collectServiceModel) {

    }

    /**
     * Sets the grey icon and collectType "0", matching the state a successful doFollow sets when
     * it un-collects.
     */
    @Override
    public void itemGoodsCollectDeleteSuccess(StringModel stringModel) {
        ToastUtils.success("取消收藏");
        collectTextView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(ServiceGoodsDetailsActivity.this, R.mipmap.collection_g), null, null);
        collectType = "0";
    }

    /**
     * Sets the red icon and collectType "1", matching the state a successful doFollow sets when it
     * collects.
     */
    @Override
    public void itemGoodsCollectAddSuccess(StringModel collectServiceModel) {
        ToastUtils.success("收藏成功");

        collectTextView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(ServiceGoodsDetailsActivity.this, R.mipmap.collection_r), null, null);
        collectType = "1";
    }

    @Override
    public void itemGoodsCollectCheckSuccess(StringModel stringModel) {

    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel loadGoodsByIdModel) {
        // Stored first because the share and collect handlers read goodsModel.
        goodsModel = loadGoodsByIdModel;
        // The work state request takes a list, but only this item's merchant id is sent.
        List<String> wxMerchantIds = new ArrayList<>();
        wxMerchantIds.add(goodsModel.getMerchantId());
        ShoppingClient.getService(ShoppingServcie.class).workState(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,
                wxMerchantIds, new WorkStateCallBack<List<WorkStateModel>>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                    }

                    @Override
                    public void onSuccess(Response response, List<WorkStateModel> workStateModels) {
                        // Keeps only the merchants whose isState() is false.
                        List<WorkStateModel> workStates = new ArrayList<>();
                        for (int i = 0; i < workStateModels.size(); i++) {
                            if (!workStateModels.get(i).isState()) {
                                workStates.add(workStateModels.get(i));
                            }
                        }
                        // If every returned merchant reports true, or the list is empty, the
                        // buy/contact bar is shown and shopState is hidden. For example, one
                        // merchant with state false hides the bar and shows shopState.
                        if (workStates.size() <= 0) {
                            shopState.setVisibility(View.GONE);
                            button_layout.setVisibility(View.VISIBLE);
                        } else {
                            shopState.setVisibility(View.VISIBLE);
                            button_layout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });


        // Asks whether the user already follows this item and sets collectType and the icon from
        // the answer. Failures leave the grey "0" default in place.
        IsFollowParam isFollowParam = new IsFollowParam();
        isFollowParam.setClassifyType(3);
        isFollowParam.setOperateId(Long.valueOf(id));
        isFollowParam.setOperateImage(loadGoodsByIdModel.getCoverImg());
        isFollowParam.setOperateTitle(loadGoodsByIdModel.getName());
        ShoppingClient.getService(ShoppingServcie.class).isFollow(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, isFollowParam, new IsFollowCallBack<Boolean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, Boolean isFollow) {
                // The Boolean is unboxed here, so a null answer would throw.
                if (isFollow) {
                    collectTextView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(ServiceGoodsDetailsActivity.this, R.mipmap.collection_r), null, null);
                    collectType = "1";
                } else {
                    collectTextView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(ServiceGoodsDetailsActivity.this, R.mipmap.collection_g), null, null);
                    collectType = "0";
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    @Override
    public void itemMerchantSuccess(ShopDetailsModel data) {

    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel data) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> data) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {

    }

    @Override
    public void dataCodeSuccess(List<CarListModel> data) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {

    }

    /**
     * Serves the fixed fragments array; its page titles come from titles.
     */
    public class MinePagerAdapter extends FragmentPagerAdapter {

        public MinePagerAdapter(FragmentManager fm) {

            super(fm);

        }


        @Override

        public Fragment getItem(int position) {

            // position runs from 0 to 2, within the three-entry array.
            return fragments[position];
        }


        @Override

        public CharSequence getPageTitle(int position) {

            return titles[position];
        }


        @Override

        public int getCount() {

            return fragments.length;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new adapter is built and attached on every start; the fragments array was already
        // filled in onCreate.
        minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager());

        // A limit of 4 is above the three pages, so every page stays loaded once created.
        viewpager.setOffscreenPageLimit(4);

        viewpager.setAdapter(minePagerAdapter);

        // Builds the tabs from the adapter's page titles and keeps tab selection and swiping in
        // step.
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Message message) {
        // Messages posted on RxBus are handled on the main thread; only "service_goods_finish"
        // closes this screen, and any other text is ignored.
        switch (message.getMessage()) {
            case "service_goods_finish":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate: the RxBus subscription and the views of all
        // three presenters.
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        mPresenter.dropView();
        shopPresenter.dropView();
        classfyPresenter.dropView();
    }
}
