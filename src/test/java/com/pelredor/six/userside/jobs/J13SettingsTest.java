/*
 * Logs in and opens settings from the Me tab. It checks that the push switch starts on, and that
 * turning it off updates the switch, App.pushType and the "push" preferences together. It then
 * opens "about us" and checks the help text.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.activity.me.SettingActivity;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J13: Me → settings: the push switch, "about us" with the help text. The update check is Bugly's
 * Beta.checkUpgrade, which asks Bugly's own servers; nothing here answers it, so it is not run.
 */
@RunWith(RobolectricTestRunner.class)
public class J13SettingsTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void pushSwitchAndAboutUs() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_tysz);
        SettingActivity settings = AppRobot.follow(main);
        Switch push = settings.findViewById(R.id.switch_id);
        // Push starts enabled for this user.
        assertTrue(push.isChecked());

        AppRobot.click(settings, R.id.switch_id);
        assertFalse(push.isChecked());
        assertFalse(App.pushType);
        // The choice is stored as Boolean.FALSE under key "push" in the "push" preferences, so it
        // outlives the screen.
        assertEquals(Boolean.FALSE, new SharedPreferencesUtils(settings, "push").getObject("push", Boolean.class));

        AppRobot.click(settings, R.id.about);
        // The about screen is first read as an intent and then opened with AppRobot.open, not with
        // AppRobot.follow.
        Intent about = AppRobot.waitForNext(settings);
        assertEquals(HelpActivity.class.getName(), about.getComponent().getClassName());
        Activity help = AppRobot.open(about);
        WebView text = help.findViewById(R.id.wv_help1);
        // Passes when the loaded HTML contains this phrase.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("同城生活服务平台"));
    }
}
