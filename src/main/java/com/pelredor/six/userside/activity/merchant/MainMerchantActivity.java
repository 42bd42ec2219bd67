/*
 * Shows one merchant's storefront: a two-tab pager plus back, search, share and chat buttons.
 * Setup takes the merchant id from the intent and asks two presenters for the shop info, base info
 * and owner details. Their success callbacks store the results in fields that the share and chat
 * buttons read later, so those buttons do nothing until the matching data has arrived. When a
 * sharer's user id is present, a view of this merchant is reported to the task service. Sharing
 * goes through a bottom dialog that picks a WeChat target and then opens a one-key share sheet.
 */
package com.pelredor.six.userside.activity.merchant;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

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
import com.pelredor.six.userside.activity.merchant.ui.main.SectionsPagerAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.contract.MerchantNewContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.fragment.merchant.MerchantIndexFragment;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.presenter.MerchantNewPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.mylhyl.circledialog.CircleDialog;
import com.netease.nim.uikit.api.NimUIKit;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as the view for both presenters and as the index fragment's listener; most callbacks stay
 * empty because this screen only keeps shop info, base info and owner details.
 */
public class MainMerchantActivity extends BaseActivity implements MerchantNewContract.View,MerchantIndexFragment.OnFragmentInteractionListener, ShopContract.View{

    /**
     * Merchant id from the "merchantId" extra; it is also handed to the pager adapter and passed
     * on to the search screen.
     */
    String shopId;
    MerchantNewContract.Presenter merchantPresenter;
    /**
     * Holds the last non-null result of loadMerchantNewSuccess, which supplies the id, logo and
     * name used for sharing.
     */
    ShopInfoNew shopData;//初始数据
    ShopNewBaseInfo shopNewBaseInfo;
    /**
     * True when launched with the "ad" extra; onBackPressed then opens MainActivity before
     * finishing.
     */
    boolean ad;

    ImageView backBtn;
    ImageView shareBtn;
    ImageView chatBtn;

    /**
     * Id of the user who shared this merchant, present only for share-originated launches; its
     * presence triggers the view report.
     */
    String shareUserId;

    ShopContract.Presenter shopPresenter;
    /**
     * Owner details from getUserByMerchantIdSuccess; the chat button needs the owner id, and
     * sharing uses the slogan when it has one.
     */
    ShopMessageDetails shopInfor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_merchant;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initDatas() {
        // Both presenters get this activity as their view before any request is made, and
        // onDestroy drops them again.
        merchantPresenter = new MerchantNewPresenter();
        merchantPresenter.takeView(this);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        shopId = getIntent().getStringExtra("merchantId");
        shareUserId = getIntent().getStringExtra("shareUserId");
        // With no merchant id nothing is loaded, so shopData and shopInfor stay null and the share
        // and chat buttons do nothing.
        if (!TextUtils.isEmpty(shopId)) {
            merchantPresenter.loadMerchantNew(shopId);
            shopPresenter.getUserByMerchantId(shopId);
            merchantPresenter.loadMerchantBase(shopId);
        }
        // The visit is reported only when a sharer id came with the intent; each outcome is just
        // logged and does not change the screen.
        if(!TextUtils.isEmpty(shareUserId)){
            ViewParam params = new ViewParam();
            params.setId(shopId);
            params.setShareUserId(shareUserId);
            TaskClient.getService(TaskServcie.class).viewMerchant("Z-APP","10010013", params, new ViewCallBack<String>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    Log.e("viewMerchant" , "viewMerchantFailed");
                }

                @Override
                public void onSuccess(Response response, String data) {
                    Log.e("viewMerchant" , "viewMerchantSuccess");
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    Log.e("viewMerchant" , "viewMerchantError");

                }
            });
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = getIntent().getBooleanExtra("ad",false);
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(),shopId);
        ViewPager viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.search_shop_relativelayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainMerchantActivity.this,SearchShopCommodityActivity.class);
                intent.putExtra("shopId",shopId);
                startActivity(intent);
            }
        });
        backBtn = findViewById(R.id.back_btn);
        shareBtn = findViewById(R.id.share_btn);
        chatBtn = findViewById(R.id.chat_btn);

        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        // A limit of 2 keeps every page of this two-tab pager in memory, so switching tabs does
        // not rebuild either fragment.
        viewPager.setOffscreenPageLimit(2);
        tabs.setupWithViewPager(viewPager);
        // Initial icons are set by hand because the tab listener is only added further down: the
        // selected first tab gets the _b icon and the second tab gets the _a icon.
        tabs.getTabAt(0).setIcon(R.drawable.ic_ico_jdz_main_b);
        tabs.getTabAt(1).setIcon(R.drawable.ic_ico_jdz_shop_a);

        backBtn.setOnClickListener(v2 -> {
            onBackPressed();
        });

        // Ignored until loadMerchantNewSuccess has stored shop info.
        shareBtn.setOnClickListener(v3 -> {
            if (shopData != null)
                showShareDialog(shopData.getId(),shopData.getLogo(),shopData.getName());
        });

        // Chat needs owner details, a logged-in user and a non-empty owner id, checked in that
        // order; a missing login sends the user to the login screen instead.
        chatBtn.setOnClickListener(v -> {
            if (shopInfor != null) {
                if(App.user == null){
                    BaseApplication.startLoginActivity();
                    return;
                }
                if(TextUtils.isEmpty(shopInfor.getOwnerId()))return;
                // When the chat kit is logged in, a fixed broadcast is sent and the kit is logged
                // out, then a background thread waits 500 ms before opening the peer-to-peer
                // session.
                if (App.uikitLoginSuccess) {
                    Intent mIntetn = new Intent();
                    mIntetn.setAction("com.example.BroadCast");
                    Bundle bundle = new Bundle();
                    bundle.putString("aaa", "111");
                    mIntetn.putExtras(bundle);
                    sendBroadcast(mIntetn);
                    NimUIKit.logout();
                    new Thread() {

                        @Override
                        public void run() {
                            super.run();
                            try {
                                sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The session target is the owner id plus the suffix "_3", so owner id
                            // "88" becomes "88_3".
                            NimUIKit.startP2PSessionTask(MainMerchantActivity.this, shopInfor.getOwnerId() + "_" + 3);

                        }

                    }.start();
                } else {
                    // When the chat kit is not logged in, a dialog that cannot be dismissed by
                    // tapping outside offers a new login; accepting opens login and closes this
                    // screen.
                    new CircleDialog.Builder(this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("初始化聊天失败,请重新登录再试!\r\n" + "是否重新登录?")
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
                }
            }
        });

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab switches to its _b icon and an unselected one goes back to _a;
                // positions other than 0 and 1 are ignored.
                switch (tab.getPosition()){
                    case 0:
                        tab.setIcon(R.drawable.ic_ico_jdz_main_b);
                        break;
                    case 1:
                        tab.setIcon(R.drawable.ic_ico_jdz_shop_b);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        tab.setIcon(R.drawable.ic_ico_jdz_main_a);
                        break;
                    case 1:
                        tab.setIcon(R.drawable.ic_ico_jdz_shop_a);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void loadMerchantBaseSuccess(ShopNewBaseInfo shopNewBaseInfo) {
        this.shopNewBaseInfo = shopNewBaseInfo;
    }

    @Override
    public void loadMerchantNewSuccess(ShopInfoNew data) {
        // A null result keeps any earlier shop info instead of clearing it.
        if (data != null) {
            shopData = data;
        }
    }

    @Override
    public void loadMerchantCommentSuccess(CommentModel model) {

    }

    @Override
    public void loadMerchantServiceNewSuccess(LoadGoodsByClassifyModel model) {

    }

    @Override
    public void loadMerchantGoodsNewSuccess(PageDataRoot page) {

    }

    @Override
    protected void onDestroy() {
        // Pairs the takeView calls in initDatas before the activity itself is destroyed.
        merchantPresenter.dropView();
        shopPresenter.dropView();
        super.onDestroy();
    }

    @Override
    public void onMerchantFragmentInteraction(Uri uri) {

    }

    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails shopMessageDetails) {
        // A null result keeps the previous owner details.
        if (shopMessageDetails != null)
            shopInfor = shopMessageDetails;
    }

    @Override
    public void itemMerchantSuccess(ShopDetailsModel shopDetailsModel) {

    }

    @Override
    public void onBackPressed() {
        // After an ad launch, back leads to MainActivity rather than to whatever was below this
        // screen; in either case this screen finishes.
        if(ad){
            startActivity(new Intent(MainMerchantActivity.this, MainActivity.class));
        }
        finish();
    }

    /**
     * Builds a dialog pinned to the bottom edge with a friends button and a moments button; each
     * button shares to its platform and then dismisses the dialog.
     */
    private void showShareDialog(String id, String smallImage, String title) {
        final Dialog bottomDialog = new Dialog(this, R.style.saveDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout inflate = (LinearLayout) inflater.inflate(R.layout.share_menu_dialog, null);
        RelativeLayout shareFriendsButton = (RelativeLayout) inflate.findViewById(R.id.share_friends_button);
        RelativeLayout shareMomentsButton = (RelativeLayout) inflate.findViewById(R.id.share_moments_button);
        shareFriendsButton.setOnClickListener(v -> {
            // The merchant slogan becomes the share text when the owner details carry one;
            // otherwise the shop name serves as both text and title.
            if (shopInfor == null || TextUtils.isEmpty(shopInfor.getMerchantSlogan())) {
                showShare(title, Wechat.NAME, id, smallImage, title);
            } else {
                showShare(shopInfor.getMerchantSlogan(), Wechat.NAME, id, smallImage, title);
            }
            bottomDialog.dismiss();
        });
        shareMomentsButton.setOnClickListener(v -> {
            if (shopInfor == null || TextUtils.isEmpty(shopInfor.getMerchantSlogan())) {
                showShare(title, WechatMoments.NAME, id, smallImage, title);
            } else {
                showShare(shopInfor.getMerchantSlogan(), WechatMoments.NAME, id, smallImage, title);
            }
            bottomDialog.dismiss();
        });
        bottomDialog.setContentView(inflate);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The window spans the full screen width at the bottom edge, and its height comes from the
        // layout's own measurement.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes unspecified specs, so the measured height is the content's natural
        // height.
        inflate.measure(0, 0);
        lp.height = inflate.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        bottomDialog.show();
    }

    /**
     * Records the share with the task service when a user token exists (the result is only
     * logged), then configures the share sheet for the given platform and opens it.
     */
    private void showShare(String text, String platform, String id, String smallImage, String title) {
        final OnekeyShare oks = new OnekeyShare();
        ShareGoodsParam shareParam = new ShareGoodsParam();
        shareParam.setId(id);
        // Users without a token skip the report but can still share.
        if(App.user != null && !TextUtils.isEmpty(App.user.getToken())){
            TaskClient.getService(TaskServcie.class).shareShop("Authorization",App.user.getToken(), shareParam, new ShareGoodsCallBack<String>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    Log.e("shareMerchant" , "shareMerchantFailed");
                }

                @Override
                public void onSuccess(Response response, String data) {
                    Log.e("shareMerchant" , "shareMerchantSuccess");
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    Log.e("shareMerchant" , "shareMerchantError");

                }
            });
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // text是分享文本
        oks.setText(text);
        oks.setImageUrl(smallImage);
        // With user details the link carries the sharer's id, so shop id "42" and user id "7" give
        // SHARE_URL + "m/42?uid=7"; without user details the link is SHARE_URL + "m/42".
        if(App.userDetails!=null){
            oks.setUrl(Apis.SHARE_URL+"m/"+id+"?uid="+App.userDetails.getId());
        }else{
            oks.setUrl(Apis.SHARE_URL+"m/"+id);
        }
        // 启动分享GUI
        oks.show(this);
    }
}
