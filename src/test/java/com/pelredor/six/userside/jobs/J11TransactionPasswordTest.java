package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.me.SetSecondaryPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J11: a user without a transaction password sets one; the main screen's check then finds it set. */
@RunWith(RobolectricTestRunner.class)
public class J11TransactionPasswordTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void setPasswordIsSeenByTheNextCheck() {
        // lisi has no transaction password yet
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000002", "123456");
        assertFalse(App.dealPassword);
        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_wdxx);
        Activity profile = AppRobot.follow(main);
        AppRobot.click(profile, R.id.setting_transaction_password);
        SetSecondaryPasswordActivity set = AppRobot.follow(profile);
        assertEquals("13800000002", ((TextView) set.findViewById(R.id.mobile)).getText().toString());

        AppRobot.click(set, R.id.get_code_button);
        AppRobot.idle(1000);
        AppRobot.type(set, R.id.code, AppRobot.backend().smsCode("13800000002"));
        AppRobot.type(set, R.id.new_pswd, "246810");
        AppRobot.click(set, R.id.sure_button);
        AppRobot.idle(1000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // the app's own flag is cleared to see what the next check on the main screen reports
        App.dealPassword = false;
        AppRobot.back(set, profile);
        AppRobot.back(profile, main);
        assertTrue(App.dealPassword);
    }
}
