/*
 * Logs in, opens the profile's password change and sets a new password with an SMS code. It then
 * uses the profile's switch-account button to reach the password login again, and checks that the
 * old password is refused and the new one accepted.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.me.PasswordUpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J10: my profile → password: a new login password set with an SMS code; then only the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class J10ChangePasswordTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void afterTheChangeOnlyTheNewPasswordLogsIn() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_wdxx);
        // Typed as a plain Activity, since only its views are used.
        Activity profile = AppRobot.follow(main);
        AppRobot.click(profile, R.id.password_update);
        PasswordUpdateActivity change = AppRobot.follow(profile);

        AppRobot.type(change, R.id.phone_editText, "13800000001");
        AppRobot.click(change, R.id.send_code);
        AppRobot.idle(1000);
        AppRobot.type(change, R.id.code_editText, AppRobot.backend().smsCode("13800000001"));
        AppRobot.type(change, R.id.password_editText, "654321");
        // The SMS code is read from the backend for the same number that was typed into the phone
        // field.
        AppRobot.click(change, R.id.sure_button);
        AppRobot.idle(1000);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change closes the change screen, which leaves the profile screen used
        // below.
        assertEquals(true, change.isFinishing());

        // "switch account" on the profile opens the login screen again
        AppRobot.click(profile, R.id.publish);
        LoginPhoneActivity phoneLogin = AppRobot.follow(profile);
        AppRobot.click(phoneLogin, R.id.start_password);
        Activity login = AppRobot.follow(phoneLogin);
        AppRobot.type(login, R.id.phone_editText, "13800000001");
        AppRobot.type(login, R.id.password_editText, "123456");
        AppRobot.click(login, R.id.login_button);
        AppRobot.idle(1000);
        // "123456", the password before the change, now gets the wrong-credentials toast.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        AppRobot.type(login, R.id.password_editText, "654321");
        AppRobot.click(login, R.id.login_button);
        Intent next = null;
        // There is no idle before this loop: waitForNext is called up to three times, until the
        // login screen yields its next intent.
        for (int i = 0; i < 3 && next == null; i++) {
            next = AppRobot.waitForNext(login);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
