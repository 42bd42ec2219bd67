/*
 * Shows an invitation screen with a single-page ViewPager and two buttons, each of which opens a
 * full-width dialog at the bottom of the screen. The image dialog shares nothing itself: each of
 * its three buttons posts a MessageEvent string on the RxBus and closes, so the real work belongs
 * to whichever subscriber reacts to that string. The link dialog builds ShareSDK web-page
 * parameters from App.userDetails (nickname and invitation code) and sends them to the Wechat or
 * WechatMoments platform, or copies the invitation link to the clipboard. onCreate initialises
 * MobSDK and registers with the RxBus, and onDestroy removes that registration.
 */
package com.pelredor.six.userside.activity.me;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.event.MessageEvent;
import com.pelredor.six.userside.fragment.invitefriends.ShareFragment1;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.share_url)
    ImageView shareUrl;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.viewpager_layout)
    LinearLayout viewpagerLayout;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.image_viewpager)
    ViewPager imageViewPager;
    /**
     * Built in onCreate with one empty title, so the pager has exactly one page, position 0.
     */
    PictureSlidePagerAdapter mAdapter;
    /**
     * Written only by the page-change listener; with a single page it keeps its default of 0.
     */
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.invite_friends_viewer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without that call the bus would keep a
        // reference to this finished activity.
        RxBus.getDefault().register(this);
        // Must run before any ShareSDK.getPlatform call made by the link dialog's buttons.
        MobSDK.init(this);
        // getCount returns the size of this list, so the single empty entry gives one page with no
        // title; getItem builds a fragment only for position 0.
        List pageTitles = new ArrayList();
        pageTitles.add("");
        mAdapter = new PictureSlidePagerAdapter(getSupportFragmentManager(), pageTitles);

        imageViewPager.setAdapter(mAdapter);
        // Gap in pixels between neighbouring pages while swiping.
        imageViewPager.setPageMargin(30);
        imageViewPager.setOffscreenPageLimit(0);
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initDatas() {
        initToolBar("邀请好友", true);
        //状态栏颜色
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws its own system bar
        // backgrounds, so this flag comes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        View decorView = getWindow().getDecorView();
        // This call replaces the whole system UI visibility value rather than adding to it, so any
        // flag set earlier on the decor view is cleared.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    /**
     * Both ids reach this method through the click listeners the view binding installs.
     */
    @OnClick({R.id.share_url, R.id.share_iamge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_url:
                shareLinkeUrlDialog();
                break;
            case R.id.share_iamge:
                shareImageDialog();
                break;
        }
    }

    private void shareImageDialog() {
        final Dialog shareDialog = new Dialog(this, R.style.saveDialog);

        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.share_image_menu_dialog, null);
        RelativeLayout shareFriends = (RelativeLayout) root.findViewById(R.id.share_friends_button);
        RelativeLayout shareMoments = (RelativeLayout) root.findViewById(R.id.share_moments_button);
        RelativeLayout saveButton = (RelativeLayout) root.findViewById(R.id.save_button);
        shareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers tell the buttons apart only by these strings, so renaming one breaks
                // the matching handler without any error.
                RxBus.getDefault().post(new MessageEvent("sharefriends1"));
                shareDialog.dismiss();
            }
        });
        shareMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new MessageEvent("sharemoments1"));
                shareDialog.dismiss();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new MessageEvent("savaimg1"));
                shareDialog.dismiss();
            }
        });
        // The content must be set before the window attributes below are read and changed.
        shareDialog.setContentView(root);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Full screen width, combined with bottom gravity, makes the dialog span the bottom edge.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // A measure spec of 0 means UNSPECIFIED with size 0, so the height is the layout's natural
        // height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        shareDialog.show();

    }

    private void shareLinkeUrlDialog() {
        final Dialog shareDialog = new Dialog(this, R.style.saveDialog);

        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.share_linkurl_menu_dialog, null);
        RelativeLayout shareFriends = (RelativeLayout) root.findViewById(R.id.share_friends_button);
        RelativeLayout shareMoments = (RelativeLayout) root.findViewById(R.id.share_moments_button);
        RelativeLayout saveButton = (RelativeLayout) root.findViewById(R.id.save_button);
        shareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Params are rebuilt on every click, so the nickname and invitation code are read
                // from App.userDetails at the moment of sharing.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle("加入车壹家");
                sp.setText("用户" + App.userDetails.getNickname() + "邀请您加入车壹家卫士");
                sp.setImageUrl("");
                // The logo bitmap is decoded anew for each share and handed over as raw image
                // data.
                Bitmap bitmap = BitmapFactory.decodeResource(InviteFriendsActivity.this.getResources(), R.mipmap.logo_seller);
                sp.setImageData(bitmap);
                sp.setUrl("http://register.sample.example?invitionCode=" + App.userDetails.getInvitationCode());
                // SHARE_WEBPAGE sends a link card built from the title, text, image and url set
                // above.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // Each outcome, success, error or cancel, closes the dialog, so it stays open
                // until one of them arrives.
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareDialog.dismiss();
                        Log.d("ShareSDK", "onComplete ----> " + " 分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        shareDialog.dismiss();
                        Log.d("ShareSDK", "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ----> " + " 分享失败" + throwable.getMessage());
                        throwable.getMessage();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        shareDialog.dismiss();
                        Log.d("ShareSDK", "onCancel ----> " + " 分享取消");
                    }
                });
                // Hands the params to the friends platform; the result comes back only through the
                // listener above.
                wechat.share(sp);
            }
        });
        shareMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                //点击的事件
                sp.setTitle("加入车壹家");
                sp.setImageUrl("");
                sp.setText("用户" + App.userDetails.getNickname() + "邀请您加入车壹家卫士");
                sp.setUrl("http://register.sample.example?invitionCode=" + App.userDetails.getInvitationCode());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Bitmap bitmap = BitmapFactory.decodeResource(InviteFriendsActivity.this.getResources(), R.mipmap.logo_seller);
                sp.setImageData(bitmap);
                // Logs the full parameter map so the values sent can be checked.
                Log.d("ShareSDK", sp.toMap().toString());

                // Same params as the friends button, but sent to WechatMoments so the link goes to
                // moments instead of a chat.
                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);   //微信朋友圈
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareDialog.dismiss();
                        Log.d("ShareSDK", "onComplete ----> " + " 分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        shareDialog.dismiss();
                        Log.d("ShareSDK", "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ----> " + " 分享失败" + throwable.getMessage());
                        throwable.getMessage();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        shareDialog.dismiss();
                        Log.d("ShareSDK", "onCancel ----> " + " 分享取消");
                    }
                });
                wechat.share(sp);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSystemService can return null, so the link is copied only when a manager
                // exists, while the dialog is closed either way.
                ClipboardManager clipboardmManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                //判断剪切板为空不为空
                if (clipboardmManager != null) {
                    clipboardmManager.setText("http://register.sample.example?invitionCode=" + App.userDetails.getInvitationCode());
                    ToastUtils.info("连接以保存");
                }
                shareDialog.dismiss();
            }
        });
        shareDialog.setContentView(root);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        shareDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Supplies the pager's fragments; the page count and titles come from the list given to the
     * constructor.
     */
    private class PictureSlidePagerAdapter extends FragmentPagerAdapter {
        private List<String> list;

        public PictureSlidePagerAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new ShareFragment1();
            }
            return null;
        }
    }

}
