/*
 * Shows one splash ad picked at random from the ItemModel in the admain extra, then hands off to
 * the next screen. An item with displayType 0 is shown as an image with a five-second
 * MyCountDownTimer; any other type plays its URL as a video. The ad is left when the countdown
 * ends, when skip is tapped, when a "fin" PushMessage arrives or when the ad is tapped. Except for
 * the tap, each exit checks the notFirstIn preference: true posts a jsWakeApp MessageEvent and
 * opens MainActivity with that event, anything else opens GuideActivity. The shared navigated flag
 * lets the countdown and skip act only while no exit has happened.
 */
package com.pelredor.six.userside;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.activity.DetailsActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.event.PushMessage;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.Item;
import com.pelredor.six.userside.model.ItemModel;
import com.pelredor.six.userside.model.MessageEvent;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.Serializable;
import java.util.Map;
import java.util.Random;

public class AdvertisingActivity extends BaseActivity {


    @BindView(R.id.imgeview)
    ImageView imgeview;
    @BindView(R.id.imgeview1)
    ImageView imgeview1;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.skipCount)
    TextView skipCount;
    @BindView(R.id.skipLinearLayout)
    LinearLayout skipLinearLayout;
    @BindView(R.id.skip_bg)
    RelativeLayout skipBg;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    private boolean isRunned;
    MyCountDownTimer myCountDownTimer;
    /**
     * Set true by every exit and, for video ads, at start; onFinish and the first skip branch run
     * only while it is false.
     */
    Boolean navigated = false;
    OrientationUtils orientationUtils;
    /**
     * Deep-link target read from the launching intent and forwarded in every jsWakeApp
     * MessageEvent.
     */
    private String goToId;
    private int goToType;
    private String shareUserId;
    /**
     * Index of the shown ad item, drawn once in initViews and reused by the tap handler and init.
     */
    int randNum;
    /**
     * True only for video ads, so that skip still navigates although navigated is already true.
     */
    Boolean isVideoAd = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initViews() {
        // An alpha of 179 out of 255 makes the skip background about 70 percent opaque.
        skipBg.setBackgroundColor(Color.argb(179,240,239,245));
        // Registration lets onMoonEvent receive PushMessage; onDestroy unregisters.
        RxBus.getDefault().register(this);
        // The admain extra must be present with at least one item: a null model fails on the log
        // line below, and an empty list makes nextInt throw IllegalArgumentException.
        ItemModel admain = (ItemModel) getIntent().getSerializableExtra("admain");
        goToId = getIntent().getStringExtra("goToId");
        goToType = getIntent().getIntExtra("goToType", 0);
        shareUserId = getIntent().getStringExtra("shareUserId");
        Random random = new Random();
        Log.e("admain.getItem().size()",admain.getItem().size()+"");

        // nextInt(n) returns 0 to n - 1, so with three items randNum is 0, 1 or 2.
        randNum = random.nextInt(admain.getItem().size());
        Log.e("randNum",randNum+"");
        if(admain.getItem().get(randNum).getDisplayType()==0){
            // An empty URL shows no image, but the countdown still starts.
            if(!TextUtils.isEmpty(admain.getItem().get(randNum).getDisplayUrl())){
                // Only the last character is tested. A URL ending in .png or .jpg ends with g and
                // goes to loadImage; one ending in .gif, like any other ending, goes to
                // loadGifImage.
                if (admain.getItem().get(randNum).getDisplayUrl().substring(admain.getItem().get(randNum).getDisplayUrl()
                        .length()-1).equals("g")){
                    ImageLoader.loadImage(this,admain.getItem().get(randNum).getDisplayUrl(),imgeview);
                }else {
                    ImageLoader.loadGifImage(this,admain.getItem().get(randNum).getDisplayUrl(),imgeview);
                }
            }
            // 5000 ms in total, with a tick every 1000 ms driving the skipCount text.
            myCountDownTimer = new MyCountDownTimer(5000, 1000);
            myCountDownTimer.start();
        }else {
            // No timer is created for video, so myCountDownTimer stays null and onDestroy skips
            // it. Setting navigated keeps the first skip branch from running.
            init(admain);
            navigated=true;
            isVideoAd=true;
        }
        // A tap acts only when the item's body map is non-empty, and linkType, which must not be
        // null, picks the target. Cases 1 to 3 need their body key present, and they navigate only
        // when its value is not the empty string; otherwise the tap does nothing and the ad stays.
        imgeview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map body = admain.getItem().get(randNum).getBody();
                if (body.size() > 0) {
                    String linkType = admain.getItem().get(randNum).getLinkType();
                    switch (linkType) {
                        case "1":
                            if (!body.get("item").equals("")) {
                                Map commodity = (Map) body.get("item");
                                Intent intent = new Intent(AdvertisingActivity.this, MainActivity.class);
                                // The id is converted by string concatenation, so a missing id
                                // becomes the text null.
                                intent.putExtra("commodityId", commodity.get("id") + "");
                                intent.putExtra("type", "commodity");
                                startActivity(intent);
                                navigated = true;
                                finish();
                            }
                            break;
                        case "2":
                            // The intent is built first but started only when the service entry is
                            // not empty.
                            Intent intent = new Intent(AdvertisingActivity.this, ServiceGoodsDetailsActivity.class);
                            if (!body.get("service").equals("")) {
                                intent.putExtra("id", ((Map) body.get("service")).get("id") + "");
                                intent.putExtra("ad", true);
                                startActivity(intent);
                                navigated = true;
                                finish();
                            }
                            break;
                        case "3":
                            Intent intent1 = new Intent(AdvertisingActivity.this, MainActivity.class);
                            if (!body.get("merchant").equals("")) {
                                intent1.putExtra("merchantId", ((Map) body.get("merchant")).get("id") + "");
                                intent1.putExtra("type", "shop");
                                startActivity(intent1);
                                navigated = true;
                                finish();
                            }
                            break;
                        case "4":
                            Intent intent2 = new Intent(AdvertisingActivity.this, DetailsActivity.class);
                            // The url extra is the text value as a string, or the text null when
                            // that key is absent.
                            intent2.putExtra("url", body.get("text") + "");
                            // The whole ad item travels as the data extra, so the item object must
                            // be Serializable at runtime.
                            intent2.putExtra("data", (Serializable) admain.getItem().get(randNum));
                            intent2.putExtra("title", "工作人员");
                            intent2.putExtra("ad", true);
                            startActivity(intent2);
                            navigated = true;
                            finish();
                            break;
                        case "5":
                            Intent intent3 = new Intent(AdvertisingActivity.this, DetailsActivity.class);
                            intent3.putExtra("data", (Serializable) admain.getItem().get(randNum));
                            intent3.putExtra("title", "图文详情");
                            intent3.putExtra("ad", true);
                            startActivity(intent3);
                            navigated = true;
                            finish();
                            break;
                        // Any other linkType, including values outside 1 to 5, takes the
                        // returning-user hand-off without checking notFirstIn.
                        default:

                            // The event is posted to RxBus subscribers now and also carried to
                            // MainActivity as an extra; an empty shareUserId is sent as an empty
                            // string.
                            if (!TextUtils.isEmpty(shareUserId)) {
                                RxBus.getDefault().post(new MessageEvent("jsWakeApp", goToId, goToType, shareUserId));
                            } else {
                                RxBus.getDefault().post(new MessageEvent("jsWakeApp", goToId, goToType, ""));
                            }

                            Intent intent4 = new Intent(AdvertisingActivity.this, MainActivity.class);
                            intent4.putExtra("MessageEvent", !TextUtils.isEmpty(shareUserId) ? new MessageEvent("jsWakeApp", goToId, goToType, shareUserId) :
                                    new MessageEvent("jsWakeApp", goToId, goToType, ""));
                            startActivity(intent4);
                            navigated = true;
                            finish();
                            break;

                    }
                }
            }
        });

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.skip)
    public void onViewClicked() {
        // navigated is set at once, so the timer cannot navigate again after skip has.
        if (!navigated) {
            navigated=true;
            SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(AdvertisingActivity.this, "one");
            // notFirstIn is read twice. A null value, meaning nothing is stored, counts as a first
            // launch, as does false, and leads to GuideActivity, which here gets no deep-link
            // extras.
            if (sharedPreferencesUtils.getObject("notFirstIn", Boolean.class) != null && sharedPreferencesUtils.getObject("notFirstIn", Boolean.class)) {
                if (!TextUtils.isEmpty(shareUserId)) {
                    RxBus.getDefault().post(new MessageEvent("jsWakeApp", goToId, goToType, shareUserId));
                } else {
                    RxBus.getDefault().post(new MessageEvent("jsWakeApp", goToId, goToType, ""));
                }

                Intent intent = new Intent(AdvertisingActivity.this, MainActivity.class);
                intent.putExtra("MessageEvent", !TextUtils.isEmpty(shareUserId) ? new MessageEvent("jsWakeApp", goToId, goToType, shareUserId) :
                        new MessageEvent("jsWakeApp", goToId, goToType, ""));
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(AdvertisingActivity.this, GuideActivity.class));
                finish();
            }

        } else {
            // For a video ad navigated is already true from initViews, so this is where skip
            // leaves; for an image ad after some exit, a tap on skip does nothing.
            if(isVideoAd){
                SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(AdvertisingActivity.this, "one");
                if (sharedPreferencesUtils.getObject("notFirstIn", Boolean.class) != null && sharedPreferencesUtils.getObject("notFirstIn", Boolean.class)) {
                    if (!TextUtils.isEmpty(shareUserId)) {
                        RxBus.getDefault().post(new MessageEvent("jsWakeApp", goToId, goToType, shareUserId));
                    } else {
                        RxBus.getDefault().post(new MessageEvent("jsWakeApp", goToId, goToType, ""));
                    }

                    Intent intent = new Intent(AdvertisingActivity.this, MainActivity.class);
                    intent.putExtra("MessageEvent", !TextUtils.isEmpty(shareUserId) ? new MessageEvent("jsWakeApp", goToId, goToType, shareUserId) :
                            new MessageEvent("jsWakeApp", goToId, goToType, ""));
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(AdvertisingActivity.this, GuideActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because onFinish runs here too, an image ad closed before any exit, for example with
        // back, still reaches startActivity in onFinish while navigated is false.
        if (myCountDownTimer != null) {
            // Cancels the countdown, then calls onFinish directly. isRunned keeps it from acting more than once.
            myCountDownTimer.cancel();
            myCountDownTimer.onFinish();
        }
        // Unregistering stops PushMessage delivery to this activity.
        RxBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Countdown for image ads. When it ends, it navigates unless navigated is already set.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * MyCountDownTimer类的构造方法
         *
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division: 4300 ms left shows 4.
            skipCount.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            if (isRunned) {
                return;
            }
            isRunned = true;
            // Clears the countdown number whether or not this call navigates.
            skipCount.setText("");
            if (!navigated) {
                SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(AdvertisingActivity.this, "one");
                Log.e("sasdasda", sharedPreferencesUtils.getObject("notFirstIn", Boolean.class) + "");
                if (sharedPreferencesUtils.getObject("notFirstIn", Boolean.class) != null && sharedPreferencesUtils.getObject("notFirstIn", Boolean.class)) {
                    if (!TextUtils.isEmpty(shareUserId)) {
                        RxBus.getDefault().post(new MessageEvent("jsWakeApp", goToId, goToType, shareUserId));
                    } else {
                        RxBus.getDefault().post(new MessageEvent("jsWakeApp", goToId, goToType, ""));
                    }

                    Intent intent = new Intent(AdvertisingActivity.this, MainActivity.class);
                    intent.putExtra("MessageEvent", !TextUtils.isEmpty(shareUserId) ? new MessageEvent("jsWakeApp", goToId, goToType, shareUserId) :
                            new MessageEvent("jsWakeApp", goToId, goToType, ""));
                    startActivity(intent);
                    finish();
                } else {
                    // Only this path forwards goToId, goToType and shareUserId to GuideActivity;
                    // skip and fin start it without them.
                    Intent intent = new Intent(AdvertisingActivity.this, GuideActivity.class);
                    intent.putExtra("goToId", goToId);
                    intent.putExtra("goToType", goToType);
                    if (!TextUtils.isEmpty(shareUserId)) {
                        intent.putExtra("shareUserId", shareUserId);
                    }
                    startActivity(intent);
                    finish();
                }
            }

        }

    }

    /**
     * Sets the bound player to the chosen item's URL with no visible controls: the title, back and
     * start buttons are hidden and the bottom progress bar has no drawable. Playback then starts
     * at once.
     */
    private void init(ItemModel admain) {
        videoPlayer.setUp(admain.getItem().get(randNum).getDisplayUrl(), true, "测试视频");
//增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getStartButton().setVisibility(View.GONE);
        videoPlayer.setBottomProgressBarDrawable(null);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(false);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player view is bound for image ads too, so pause and resume are called on it for
        // both ad types.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Back is consumed here: the fullscreen button returns to the normal view and the
            // activity stays open.
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //清除视频回调
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    /**
     * RxBus delivers on the main thread; messages other than "fin" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PushMessage message) {
        // "fin" leaves the ad regardless of navigated or isVideoAd.
        if (message.getMessage().equals("fin")) {
            // Setting navigated first keeps the onFinish call from onDestroy, and skip for image
            // ads, from starting a second screen.
            navigated = true;
            SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(AdvertisingActivity.this, "one");
            if (sharedPreferencesUtils.getObject("notFirstIn", Boolean.class) != null && sharedPreferencesUtils.getObject("notFirstIn", Boolean.class)) {

                if (!TextUtils.isEmpty(shareUserId)) {
                    RxBus.getDefault().post(new MessageEvent("jsWakeApp", goToId, goToType, shareUserId));
                } else {
                    RxBus.getDefault().post(new MessageEvent("jsWakeApp", goToId, goToType, ""));
                }

                Intent intent = new Intent(AdvertisingActivity.this, MainActivity.class);
                intent.putExtra("MessageEvent", !TextUtils.isEmpty(shareUserId) ? new MessageEvent("jsWakeApp", goToId, goToType, shareUserId) :
                        new MessageEvent("jsWakeApp", goToId, goToType, ""));
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(AdvertisingActivity.this, GuideActivity.class));
                finish();
            }
        }
    }
}
