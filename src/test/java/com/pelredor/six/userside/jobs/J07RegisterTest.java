package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J07: register with an SMS code and an inviter's code, back to the login, then log in as the new account. */
@RunWith(RobolectricTestRunner.class)
public class J07RegisterTest {
    static {
        AppRobot.backend();
    }

    private static final String MOBILE = "13900000007";

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void registerWithInviterCodeThenLogIn() {
        MainActivity main = AppRobot.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fifth);
        LoginPhoneActivity phoneLogin = AppRobot.follow(main);
        AppRobot.click(phoneLogin, R.id.start_password);
        LoginPasswordActivity login = AppRobot.follow(phoneLogin);
        AppRobot.click(login, R.id.new_name_register);
        LoginRegisterActivity register = AppRobot.follow(login);

        AppRobot.type(register, R.id.phone_editText, MOBILE);
        AppRobot.click(register, R.id.send_code);
        AppRobot.idle(1000);
        AppRobot.type(register, R.id.code_editText, AppRobot.backend().smsCode(MOBILE));
        AppRobot.type(register, R.id.password_editText, "abc12345");
        AppRobot.click(register, R.id.register_button);
        BiddingInvitationCodeActivity invitation = AppRobot.follow(register);
        AppRobot.type(invitation, R.id.invitationcode, "ZS10001");
        AppRobot.click(invitation, R.id.affirm);
        AppRobot.idle(1000);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(invitation.isFinishing());
        assertTrue(register.isFinishing());
        assertTrue(!login.isFinishing());

        AppRobot.type(login, R.id.phone_editText, MOBILE);
        AppRobot.type(login, R.id.password_editText, "abc12345");
        AppRobot.click(login, R.id.login_button);
        AppRobot.idle(NimUIKit.LOGIN_TIMEOUT);
        assertEquals(MainActivity.class.getName(), AppRobot.waitForNext(login).getComponent().getClassName());
        assertEquals(MOBILE, App.userDetails.getMobile());
        assertEquals("10001", App.userDetails.getInviterId());
    }
}
