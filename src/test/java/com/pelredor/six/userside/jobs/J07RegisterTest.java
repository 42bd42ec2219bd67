/*
 * Registers two new accounts through the password login's register link and logs each one in by
 * password. registerAndLogIn walks from the login screen to the register screen and on to the
 * inviter screen, where it uses either an inviter code or the skip button. It then checks that
 * only the login screen remains and that the new mobile and password log in. After each call the
 * test checks the inviter id on App.userDetails.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;

import com.netease.nim.uikit.api.NimUIKit;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.BiddingInvitationCodeActivity;
import com.pelredor.six.userside.activity.LoginPasswordActivity;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.LoginRegisterActivity;
import com.pelredor.six.userside.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J07: register with an SMS code and an inviter's code, back to the login, then log in as the new
 * account; the same with "跳过" on the inviter screen, which registers without an inviter.
 */
@RunWith(RobolectricTestRunner.class)
public class J07RegisterTest {
    static {
        AppRobot.backend();
    }

    /**
     * Two distinct numbers, one for each registration, since each call registers a new account.
     */
    private static final String MOBILE = "13900000007";
    private static final String SKIPPING = "13900000017";

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void registerWithAndWithoutInviterCodeThenLogIn() {
        MainActivity main = AppRobot.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fifth);
        // The code "ZS10001" must record inviter id "10001" on the new account.
        registerAndLogIn(AppRobot.follow(main), MOBILE, "ZS10001");
        assertEquals("10001", App.userDetails.getInviterId());

        BaseApplication.startLoginActivity();
        // The login screen is reopened from main, as after a session ends; with a null code the
        // skip button is used.
        registerAndLogIn(AppRobot.follow(main), SKIPPING, null);
        // Skipping must leave the new account's inviter id null.
        assertNull(App.userDetails.getInviterId());
    }

    /** Registers from the password login (with the inviter's code, or "跳过" when null), then logs in. */
    private static void registerAndLogIn(LoginPhoneActivity phoneLogin, String mobile, String inviterCode) {
        AppRobot.click(phoneLogin, R.id.start_password);
        LoginPasswordActivity login = AppRobot.follow(phoneLogin);
        AppRobot.click(login, R.id.new_name_register);
        LoginRegisterActivity register = AppRobot.follow(login);

        AppRobot.type(register, R.id.phone_editText, mobile);
        AppRobot.click(register, R.id.send_code);
        // Waits 1000 ms for the SMS request before the code is read back from the backend.
        AppRobot.idle(1000);
        AppRobot.type(register, R.id.code_editText, AppRobot.backend().smsCode(mobile));
        AppRobot.type(register, R.id.password_editText, "abc12345");
        AppRobot.click(register, R.id.register_button);
        // A valid registration moves on to the inviter screen before "注册成功" is shown.
        BiddingInvitationCodeActivity invitation = AppRobot.follow(register);
        if (inviterCode == null) {
            AppRobot.click(invitation, R.id.skip);
        } else {
            AppRobot.type(invitation, R.id.invitationcode, inviterCode);
            AppRobot.click(invitation, R.id.affirm);
        }
        // Waits for the registration request, whichever button was pressed.
        AppRobot.idle(1000);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Both registration screens must be closed and the password login left open, because the
        // same login instance is typed into next.
        assertTrue(invitation.isFinishing());
        assertTrue(register.isFinishing());
        assertTrue(!login.isFinishing());

        AppRobot.type(login, R.id.phone_editText, mobile);
        AppRobot.type(login, R.id.password_editText, "abc12345");
        AppRobot.click(login, R.id.login_button);
        // The password login waits out NimUIKit.LOGIN_TIMEOUT before it moves on.
        AppRobot.idle(NimUIKit.LOGIN_TIMEOUT);
        assertEquals(MainActivity.class.getName(), AppRobot.waitForNext(login).getComponent().getClassName());
        assertEquals(mobile, App.userDetails.getMobile());
    }
}
