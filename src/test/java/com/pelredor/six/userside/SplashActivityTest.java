package com.pelredor.six.userside;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01: the start routes, after the location callback, to the guide on a first run and then to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void firstRunShowsGuideThenLaterStartsGoStraightToMain() {
        SplashActivity splash = AppRobot.open(SplashActivity.class);
        Intent next = AppRobot.waitForNext(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = AppRobot.open(next);
        AppRobot.click(guide, R.id.guide_enter);
        assertEquals(MainActivity.class.getName(), AppRobot.waitForNext(guide).getComponent().getClassName());

        SplashActivity again = AppRobot.open(SplashActivity.class);
        Intent main = AppRobot.waitForNext(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("全国", App.city.getName());
    }
}
