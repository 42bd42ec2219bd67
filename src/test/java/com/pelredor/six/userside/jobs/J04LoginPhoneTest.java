/*
 * Drives the phone-number login screen end to end under Robolectric against the backend that
 * AppRobot holds. Each test starts the main screen, selects the fifth navigation tab and takes the
 * login screen that this selection started, through AppRobot.follow. The SMS code is read back
 * from the backend, not from a phone. The first test has a code refused and then accepted, and
 * checks every place the logged-in user is copied to: App fields, two SharedPreferences files and
 * ShoppingUIApp. The second test logs three numbers in turn and then reads the number-history
 * popup.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J04: from the Me tab's login gate, log in with the SMS code the backend sent; a wrong code is
 * refused. The numbers used before are offered again, the last one first.
 */
@RunWith(RobolectricTestRunner.class)
public class J04LoginPhoneTest {
    static {
        // Called in the static initializer, so it runs once when the class loads, before setUp and
        // before any test method.
        AppRobot.backend();
    }

    /**
     * An 11-digit number, used both for the SMS request and to read back the code the backend
     * issued for it.
     */
    private static final String MOBILE = "13800000001";

    @Before
    public void setUp() {
        // Runs before each test, so each test starts from the device state AppRobot sets up and
        // not from what the previous test left.
        AppRobot.device();
    }

    @Test
    public void smsCodeLogsInAndAWrongCodeIsRefused() {
        MainActivity main = AppRobot.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fifth);
        LoginPhoneActivity login = AppRobot.follow(main);

        AppRobot.type(login, R.id.phone_editText, MOBILE);
        AppRobot.click(login, R.id.send_code);
        AppRobot.idle(1000);
        // The toast is read only after a 1000 ms idle, so the send-code request has had time to
        // answer.
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        String code = AppRobot.backend().smsCode(MOBILE);

        // Picks a code that cannot match the real one: if the backend sent "000000" the test types
        // "111111", otherwise it types "000000".
        AppRobot.type(login, R.id.code_editText, code.equals("000000") ? "111111" : "000000");
        AppRobot.click(login, R.id.login_button);
        AppRobot.idle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The refused attempt must leave no logged-in user behind.
        assertNull(App.user);

        AppRobot.type(login, R.id.code_editText, code);
        AppRobot.click(login, R.id.login_button);
        // Only the correct code moves the screen on, and the started intent must point back to
        // MainActivity.
        Intent next = AppRobot.waitForNext(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", App.user.getYunxinId());
        assertEquals(MOBILE, App.userDetails.getMobile());
        Context app = RuntimeEnvironment.getApplication();
        // The token must also be persisted under key "user" in the "userModel" preferences, equal
        // to the token held in memory.
        assertEquals(App.user.getToken(), new SharedPreferencesUtils(app, "userModel").getObject("user", UserModel.class).getToken());
        assertEquals("张三", new SharedPreferencesUtils(app, "openfireuser").getObject("openfireuser", UserDetailsModel.class).getNickname());
        // The shopping library must hold the same token and user id, so that its requests run as
        // the logged-in user.
        assertEquals(App.user.getToken(), ShoppingUIApp.token);
        assertEquals("10001", ShoppingUIApp.userId);
    }

    @Test
    public void numberHistoryShowsTheLastNumberFirst() {
        MainActivity main = AppRobot.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fifth);
        LoginPhoneActivity login = AppRobot.follow(main);
        // Order matters here: the numbers are logged in oldest to newest, so the last one,
        // 13900000003, must head the history.
        for (String mobile : new String[]{"13800000001", "13800000002", "13900000003"}) {
            AppRobot.type(login, R.id.phone_editText, mobile);
            AppRobot.click(login, R.id.send_code);
            AppRobot.idle(1000);
            AppRobot.type(login, R.id.code_editText, AppRobot.backend().smsCode(mobile));
            AppRobot.click(login, R.id.login_button);
            assertEquals(MainActivity.class.getName(), AppRobot.waitForNext(login).getComponent().getClassName());
            // Later (e.g. when the session has run out) the app opens the login screen again.
            BaseApplication.startLoginActivity();
            // The new login screen is the one BaseApplication.startLoginActivity started, and the
            // loop reuses it for the next number.
            login = AppRobot.follow(main);
        }

        // Tapping this image opens a popup whose RecyclerView lists the remembered numbers.
        AppRobot.click(login, R.id.clear_phone_iamgeview);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        // getChildCount counts only the rows the RecyclerView has laid out, so all three rows must
        // be laid out for the comparison to pass.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.phonetTextView)).getText().toString());
        }
        // Exactly three entries, newest first: the login order 01, 02, 03 reads back as 03, 02,
        // 01.
        assertEquals(Arrays.asList("13900000003", "13800000002", "13800000001"), shown);
    }
}
