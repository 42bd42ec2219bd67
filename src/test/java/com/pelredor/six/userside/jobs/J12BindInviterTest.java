/*
 * lisi (13800000002) logs in and binds the invitation code "ZS10001" from the profile; the
 * profile, opened again, no longer offers the binding row.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.MeBiddingInvitationCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J12: my profile → invitation code: lisi binds zhangsan's code; the profile then has an inviter. */
@RunWith(RobolectricTestRunner.class)
public class J12BindInviterTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void boundInviterShowsInTheUserDetails() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000002", "123456");
        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_wdxx);
        Activity profile = AppRobot.follow(main);
        // The row is shown only while the user has no inviter, which is lisi's state at the start.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.bidding_invitaion_code).getVisibility());

        AppRobot.click(profile, R.id.bidding_invitaion_code);
        MeBiddingInvitationCodeActivity bind = AppRobot.follow(profile);
        AppRobot.type(bind, R.id.invitation, "ZS10001");
        // The bind request is given 1000 ms before the toast is read.
        AppRobot.click(bind, R.id.affirm);
        AppRobot.idle(1000);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A successful bind closes the binding screen.
        assertEquals(true, bind.isFinishing());

        // opened again, the profile hides the row: the user details now carry an inviter
        AppRobot.back(profile, main);
        AppRobot.click(main, R.id.user_wdxx);
        // A new profile instance reads the user details again, so its row reflects the bind.
        Activity again = AppRobot.follow(main);
        assertEquals(View.GONE, again.findViewById(R.id.bidding_invitaion_code).getVisibility());
    }
}
