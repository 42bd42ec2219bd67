/*
 * Shows a service product's detail screen as three swipeable pages (service detail, comments,
 * content) under a tab bar. The product id from the launching Intent is passed to every page and
 * to an asynchronous product lookup, whose result enables sharing to WeChat friends or moments.
 * The bottom bar either lets a logged-in user buy or contact the merchant, or shows a state panel
 * instead, depending on the "state" extra. Contacting the merchant first fetches the merchant's
 * user record, then opens an IM chat. Presenters and the event-bus subscription are attached in
 * onCreate and released in onDestroy, and an event-bus message can close the screen.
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

import com.pelredor.android.tasklibrary.ShareGoodsCallBack;
import com.pelredor.android.tasklibrary.ShareGoodsParam;
import com.pelredor.android.tasklibrary.TaskClient;
import com.pelredor.android.tasklibrary.TaskServcie;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.fragment.firstFragment.CommentFragment;
import com.pelredor.six.userside.fragment.firstFragment.ContentDetailFragment;
import com.pelredor.six.userside.fragment.firstFragment.YwxhGoodsDetailFragment;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.view.SystemTheme;
import com.pelredor.six.userside.viewpage.GoodsDetailsViewPage;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.mylhyl.circledialog.CircleDialog;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves as the view for two presenters; only the goods-by-id and merchant-user callbacks do
 * anything, and the rest are required by the contracts.
 */
public class YwxhServiceGoodsDetailsActivity extends BaseActivity implements ShopContract.View, ClassfyContract.View {
    ClassfyPresenter classfyPresenter;
    private MinePagerAdapter minePagerAdapter;
    /**
     * Index-aligned with titles: fragments[i] is the page whose tab label is titles[i], and the
     * adapter reads both by the same position.
     */
    Fragment[] fragments;
    String[] titles = {"服务","评价","详情"};
    private GoodsDetailsViewPage viewpager;
    private TabLayout tabs;
    private View two;
    private View back;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    String id;
    ShopPresenter shopPresenter;
    TextView collectTextView;
    /**
     * Taken from the Intent, default false; it picks which bottom panel is visible and is also
     * passed to the first page.
     */
    boolean state;
    YwxhGoodsDetailFragment goodsDetailFragment;
    /**
     * Set only by loadGoodsByIdSuccess; it supplies the id, cover image and name that sharing
     * uses.
     */
    LoadGoodsByIdModel goodsModel;
    /**
     * The one page-change listener currently on the pager, kept so titleType can remove it before
     * adding its replacement.
     */
    private ViewPager.OnPageChangeListener titlePageListener;

    RelativeLayout button_layout;
    RelativeLayout shopState;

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
        // Registers for @Subscribe methods such as onMoonEvent; onDestroy unregisters, so the bus
        // does not hold the finished activity.
        RxBus.getDefault().register(this);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        // getStringExtra yields null when the extra is absent, and that null then reaches the
        // lookup and all three pages unchanged.
        id = getIntent().getStringExtra("id");
        state = getIntent().getBooleanExtra("state", false);
        classfyPresenter = new ClassfyPresenter();
        classfyPresenter.takeView(this);
        // Runs asynchronously. goodsModel stays null until loadGoodsByIdSuccess, and the share button
        // ignores taps until then.
        classfyPresenter.loadGoodsById(id);
        // Kept in a field because the buy and contact buttons call into this instance directly.
        goodsDetailFragment =YwxhGoodsDetailFragment.newInstance(id, state);

        // Array order fixes page order: position 0 is the detail fragment, 1 comments, 2 content.
        fragments = new Fragment[]{goodsDetailFragment, CommentFragment.newInstance(id), ContentDetailFragment.newInstance(id)};
        SystemTheme.transparencyBar(this);
        SystemTheme.StatusBarLightMode(this);
        SystemTheme.setOPPOStatusTextColor(true, this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        tabs = (TabLayout) findViewById(R.id.tabs);
        collectTextView = (TextView) findViewById(R.id.collect_textview);
        button_layout = (RelativeLayout) findViewById(R.id.button_layout);
        shopState = (RelativeLayout) findViewById(R.id.shopState);
        // Exactly one of the two bottom panels is visible: true shows shopState and hides the
        // buy/contact bar, false does the reverse.
        if (state) {
            shopState.setVisibility(View.VISIBLE);
            button_layout.setVisibility(View.GONE);
        } else {
            shopState.setVisibility(View.GONE);
            button_layout.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.lianxishangjia_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.user != null) {
                    // Reads the merchant id from the first page's loaded data; the reply arrives
                    // in getUserByMerchantIdSuccess, which opens the chat.
                    shopPresenter.getUserByMerchantId(goodsDetailFragment.mData.getMerchantId());
                } else {
                    startActivity(new Intent(YwxhServiceGoodsDetailsActivity.this, LoginPhoneActivity.class));
                }

            }
        });
        //立刻购买
        findViewById(R.id.purchaseTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.user != null) {
                    // Buying is handed to the first page, which shows its own popup; a visitor who
                    // is not logged in goes to the phone login screen instead.
                    goodsDetailFragment.showPopupwindow();

                } else {
                    startActivity(new Intent(mContext, LoginPhoneActivity.class));
                }
            }
        });
        viewpager = (GoodsDetailsViewPage) findViewById(R.id.viewpager);
        two = findViewById(R.id.two);
        back = findViewById(R.id.back);

        // Slides the tab bar in from one full own height above (y -1.0 to 0) over 200 ms.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        mShowAction.setDuration(200);

        // The reverse move, from y 0 to -1.0, so the tabs slide up out of view in 200 ms.
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
        );

        mHiddenAction.setDuration(200);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsModel != null) {
                    showShareDialog(String.valueOf(goodsModel.getId()), goodsModel.getCoverImg(), goodsModel.getName());
                }
            }
        });


    }





    private void showShareDialog(String id, String coverImg, String name) {
        // Builds a bottom sheet with two buttons, each of which shares to one WeChat target and
        // then closes the dialog.
        Dialog normalDialog = new Dialog(this, R.style.saveDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout dialogLayout = (LinearLayout) inflater.inflate(R.layout.share_menu_dialog, null);

        RelativeLayout friendsBtn = (RelativeLayout) dialogLayout.findViewById(R.id.share_friends_button);
        RelativeLayout momentsBtn = (RelativeLayout) dialogLayout.findViewById(R.id.share_moments_button);

        friendsBtn.setOnClickListener(view -> {
            showShare(Wechat.NAME, id, coverImg, name);
            normalDialog.dismiss();
        });
        momentsBtn.setOnClickListener(view -> {
            showShare(WechatMoments.NAME, id, coverImg, name);
            normalDialog.dismiss();
        });

        normalDialog.setContentView(dialogLayout);
        Window dialogWindow = normalDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.x = 0;
        layoutParams.y = 0;
        // Fills the full screen width; measure(0, 0) passes UNSPECIFIED specs, so the height
        // becomes the menu's natural content height.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogLayout.measure(0, 0);
        layoutParams.height = dialogLayout.getMeasuredHeight();

        layoutParams.alpha = 9f;
        dialogWindow.setAttributes(layoutParams);
        normalDialog.show();
    }

    private void showShare(String platform, String id,String coverImg, String name) {
        ShareGoodsParam shareGoodsParam=new ShareGoodsParam();
       shareGoodsParam.setId(id);
        // The share is reported to the server only when a user with a non-empty token exists; the
        // outcome is only logged, and the share UI below opens either way.
        if (App.user != null&& !TextUtils.isEmpty(App.user.getToken())) {
            TaskClient.getService(TaskServcie.class).shareService("Authorization", App.user.getToken(), shareGoodsParam, new ShareGoodsCallBack<String>() {
                @Override
                public void onFailure(Request request, Exception apiException) {
                    Log.e("shareService","shareServiceFailed");
                }

                @Override
                public void onSuccess(Response response, String loginData) {
                    Log.e("shareService","shareServiceSuccess");
                }

                @Override
                public void onError(Response response, int responseCode, Exception exception) {
                    Log.e("shareService","shareServiceError");
                }

                @Override
                public void onRequestBefore() {
                }
            });
        }
        OnekeyShare oks = new OnekeyShare();
        // A null platform leaves it unset; both callers here pass a WeChat platform name.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        // 分享的文字和图片
        oks.setText(name);
        oks.setImageUrl(coverImg);
        // The sharer's user id is appended when user details exist: id "42" with user id 7 gives
        // SHARE_URL + "s/42?uid=7", otherwise SHARE_URL + "s/42".
        if (App.userDetails!=null) {
            oks.setUrl(Apis.SHARE_URL + "s/" + id+"?uid="+App.userDetails.getId());
        }else {
            oks.setUrl(Apis.SHARE_URL + "s/" + id);
        }

        oks.show(this);
    }



    /**
     * true hides the tabs (slide up), shows the alternate header "two" and calls setSlide(true) on
     * the pager; false restores the tabs and calls setSlide(false).
     */
    public void titleType(Boolean hidden) {
        if (hidden) {
            tabs.startAnimation(mHiddenAction);
            two.setVisibility(View.VISIBLE);
            tabs.setVisibility(View.GONE);
            viewpager.setSlide(true);
            // Removing the previous listener first keeps at most one of these listeners attached
            // however often this is called.
            if (titlePageListener != null) {
                viewpager.removeOnPageChangeListener(titlePageListener);
            }
            viewpager.addOnPageChangeListener(titlePageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            tabs.startAnimation(mShowAction);
            tabs.setVisibility(View.VISIBLE);
            two.setVisibility(View.GONE);
            viewpager.setSlide(false);
            if (titlePageListener != null) {
                viewpager.removeOnPageChangeListener(titlePageListener);
            }
            viewpager.addOnPageChangeListener(titlePageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> getServiceClassifyListModels) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> classfyModels) {

    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> loadClassByPathModels) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel loadGoodsByClassifyModel) {

    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel loadGoodsByIdModel) {
        // Stores the lookup result; from here on the share button responds to taps.
        goodsModel = loadGoodsByIdModel;
    }

    @Override
    public void dataCodeSuccess(List<CarListModel> carListModel) {

    }

    @Override
    public void itemMerchantSuccess(ShopDetailsModel shopDetailsModel) {

    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel merchantQueryModel) {

    }

    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails data) {
        // If IM login did not succeed, asks the user to log in again, and finishing this screen
        // after starting login means the user does not come back to a stale chat state.
        if (!App.uikitLoginSuccess) {
            new CircleDialog.Builder(YwxhServiceGoodsDetailsActivity.this)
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
            // The chat account is the owner id with "_3" appended, e.g. owner 15 opens a session
            // with "15_3".
            NimUIKit.startP2PSession(this, data.getOwnerId() + "_3");
        }


    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> homeServiceListModels) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the pager gets a fresh adapter each time the activity returns
        // to the foreground, while still using the same fragment instances from the array.
        minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager());
        // A limit of 4 exceeds the three pages, so every page stays created while the user swipes.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(minePagerAdapter);
        tabs.setupWithViewPager(viewpager);

    }

    /**
     * Serves the prebuilt fragments and titles arrays by position; nothing here creates new
     * fragments.
     */
    public class MinePagerAdapter extends FragmentPagerAdapter {

        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The count comes from fragments, so titles needs at least as many entries as
            // fragments or getPageTitle would go out of bounds.
            return fragments.length;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Message message) {
        // Only "service_goods_finish" acts, closing this screen; any other message is ignored.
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
        super.onDestroy();
        // Undoes onCreate's registration and presenter attachment so neither the bus nor the
        // presenters call back into this destroyed activity.
        RxBus.getDefault().unregister(this);
        shopPresenter.dropView();
        classfyPresenter.dropView();
    }



}
