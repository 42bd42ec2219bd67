/*
 * Reaches the password login through the phone login's switch button. It then checks that a wrong
 * password leaves no user, and that the right one returns to the main screen with the account's IM
 * id and nickname loaded.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;

import com.netease.nim.uikit.api.NimUIKit;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPasswordActivity;
import com.pelredor.six.userside.activity.LoginPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J05: from the Me tab's login gate to the password login; a wrong password is refused, the right one logs in. */
@RunWith(RobolectricTestRunner.class)
public class J05LoginPasswordTest {
    static {
        // The static initializer runs once when the class loads, before any test.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLogsIn() {
        MainActivity main = AppRobot.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fifth);
        // The phone login screen is the one that selecting the fifth tab started while nobody was
        // logged in.
        LoginPhoneActivity phoneLogin = AppRobot.follow(main);
        AppRobot.click(phoneLogin, R.id.start_password);
        LoginPasswordActivity login = AppRobot.follow(phoneLogin);

        AppRobot.type(login, R.id.phone_editText, "13800000001");
        AppRobot.type(login, R.id.password_editText, "654321");
        AppRobot.click(login, R.id.login_button);
        AppRobot.idle(1000);
        // The 1000 ms idle comes first, so the login request has answered before the toast is
        // read.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(App.user);

        // The phone field keeps its value and only the password is retyped: "654321" is refused
        // and "123456" is accepted.
        AppRobot.type(login, R.id.password_editText, "123456");
        AppRobot.click(login, R.id.login_button);
        // The screen moves on once NIM answers its login; its cloud is not reached, so that is the timeout.
        AppRobot.idle(NimUIKit.LOGIN_TIMEOUT);
        Intent next = AppRobot.waitForNext(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After the wait, App.user and App.userDetails must both be filled for the same account.
        assertEquals("10001", App.user.getYunxinId());
        assertEquals("张三", App.userDetails.getNickname());
    }
}
