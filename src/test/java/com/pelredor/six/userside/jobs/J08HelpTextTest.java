/*
 * Opens the phone login screen from the fifth tab and taps its agreement and privacy links. Each
 * link opens HelpActivity, and the HTML that screen loads into its WebView must hold the right
 * heading.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.activity.LoginPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J08: the login screen's agreement and privacy links open the texts the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class J08HelpTextTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void agreementAndPrivacyOpenTheirTexts() {
        MainActivity main = AppRobot.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fifth);
        LoginPhoneActivity login = AppRobot.follow(main);

        AppRobot.click(login, R.id.agreement);
        HelpActivity agreement = AppRobot.follow(login);
        assertEquals("帮助", ((TextView) agreement.findViewById(R.id.mTitle)).getText().toString());
        // Robolectric records the last loadDataWithBaseURL call, and its data field holds the HTML
        // that was loaded.
        String text = shadowOf((WebView) agreement.findViewById(R.id.wv_help1)).getLastLoadDataWithBaseURL().data;
        // The loaded text is passed as the assertion message, so a failure shows what arrived.
        assertTrue(text, text.contains("用户协议"));

        // Tapped on the login screen, not on the help screen; the second follow picks up the next
        // screen the login screen started.
        AppRobot.click(login, R.id.privacy);
        HelpActivity privacy = AppRobot.follow(login);
        text = shadowOf((WebView) privacy.findViewById(R.id.wv_help1)).getLastLoadDataWithBaseURL().data;
        assertTrue(text, text.contains("隐私政策"));
    }
}
