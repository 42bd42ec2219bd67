/*
 * Follows WeChat login through three entries. The first is the password screen, which sends a new
 * WeChat user to the phone-binding screen; the phone login screen and the password screen then
 * both go straight to MainActivity. Each later login is compared with the first: the same IM id,
 * the same mobile, and a ShoppingUIApp token equal to App.user's. For the second login,
 * destroyOnceFinished drives the main looper by hand, so the phone login screen is destroyed as
 * soon as it finishes and before any later answer reaches it.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;

import com.netease.nim.uikit.api.NimUIKit;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.BiddingAccountActivity;
import com.pelredor.six.userside.activity.LoginPasswordActivity;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * J06: the first WeChat login (from the password screen) binds a phone number by SMS code and logs
 * in; later WeChat logins, from the phone and the password screens, log straight in.
 */
@RunWith(RobolectricTestRunner.class)
public class J06LoginWechatTest {
    static {
        AppRobot.backend();
    }

    /**
     * The number bound to the WeChat account on the first login; each later login must report it
     * as the user's mobile.
     */
    private static final String MOBILE = "13900000006";

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void firstWechatLoginBindsAPhoneAndTheNextLogsStraightIn() throws InterruptedException {
        MainActivity main = AppRobot.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fifth);
        LoginPhoneActivity phoneLogin = AppRobot.follow(main);
        AppRobot.click(phoneLogin, R.id.start_password);
        LoginPasswordActivity login = AppRobot.follow(phoneLogin);
        AppRobot.click(login, R.id.wx_login);
        // The binding screen opens here because this WeChat account has no phone number yet.
        BiddingAccountActivity bind = AppRobot.follow(login);

        AppRobot.type(bind, R.id.write_mobile, MOBILE);
        AppRobot.click(bind, R.id.get_code_button);
        // Waits 1000 ms for the SMS request before reading the code from the backend.
        AppRobot.idle(1000);
        AppRobot.type(bind, R.id.write_code, AppRobot.backend().smsCode(MOBILE));
        AppRobot.click(bind, R.id.bidding_button);
        assertEquals(MainActivity.class.getName(), AppRobot.waitForNext(bind).getComponent().getClassName());
        // Kept to prove that the later WeChat logins reach this same account and do not create a
        // new one.
        String userId = App.user.getYunxinId();
        assertNotNull(userId);
        assertEquals(MOBILE, App.userDetails.getMobile());
        assertEquals(App.user.getToken(), ShoppingUIApp.token);

        // Later (e.g. when the session has run out) the app opens the login screen again.
        BaseApplication.startLoginActivity();
        Intent intent = AppRobot.waitForNext(main);
        // Built with its own controller instead of AppRobot.follow, so that destroyOnceFinished
        // can pause, stop and destroy it.
        ActivityController<LoginPhoneActivity> again = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup();
        // The click is made directly on the view, and the looper is then driven by
        // destroyOnceFinished.
        again.get().findViewById(R.id.wx_login).performClick();
        destroyOnceFinished(again);
        // Asked of the screen after it may have been destroyed, so the next screen must still have
        // been started.
        Intent next = AppRobot.waitForNext(again.get());
        assertNotNull("no screen after the second WeChat login", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(userId, App.user.getYunxinId());
        assertEquals(MOBILE, App.userDetails.getMobile());
        // The nickname now comes from the user name that ShareSDK stores for the WeChat platform.
        assertEquals(ShareSDK.getPlatform(Wechat.NAME).getDb().getUserName(), App.userDetails.getNickname());
        assertEquals(App.user.getToken(), ShoppingUIApp.token);

        BaseApplication.startLoginActivity();
        phoneLogin = AppRobot.follow(main);
        AppRobot.click(phoneLogin, R.id.start_password);
        login = AppRobot.follow(phoneLogin);
        AppRobot.click(login, R.id.wx_login);
        // As with a password login, the screen moves on only after NimUIKit.LOGIN_TIMEOUT has
        // passed.
        AppRobot.idle(NimUIKit.LOGIN_TIMEOUT);
        assertEquals(MainActivity.class.getName(), AppRobot.waitForNext(login).getComponent().getClassName());
        assertEquals(MOBILE, App.userDetails.getMobile());
        assertEquals(App.user.getToken(), ShoppingUIApp.token);
    }

    /**
     * Runs the main looper task by task until the screen finishes or starts another; a finished
     * screen is destroyed at once, as the system does before a slower answer arrives.
     */
    private static void destroyOnceFinished(ActivityController<? extends Activity> screen) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most 1000 rounds. Each round runs one posted task or, when the looper is idle,
        // sleeps 10 ms so background threads can post their answer, which gives at most about 10 s
        // of idle waiting. The loop stops as soon as the screen is finishing or has started
        // another activity.
        for (int i = 0; i < 1000 && !screen.get().isFinishing() && shadowOf(screen.get()).peekNextStartedActivity() == null; i++) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
        if (screen.get().isFinishing()) {
            // Only a finishing screen is taken through pause, stop and destroy; a screen that
            // started another one is left as it is.
            screen.pause().stop().destroy();
        }
    }
}
