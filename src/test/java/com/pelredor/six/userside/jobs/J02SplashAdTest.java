/*
 * Reaches the main screen once through the guide, so that the splash ad is cached, and then starts
 * the splash three more times, each time arriving at AdvertisingActivity. The first pass lets the
 * countdown run out, the second presses skip, and the third taps the ad image. It checks where
 * each of them goes: the main screen for the first two, and the advertised service for the tap.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelredor.six.userside.AdvertisingActivity;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.GuideActivity;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.SplashActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.model.MessageEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J02: once the main screen has cached the splash ad, the next starts show it: the countdown and
 * the skip button go on to the main screen, a tap opens what it advertises (a service).
 */
@RunWith(RobolectricTestRunner.class)
public class J02SplashAdTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void adCountsDownSkipsOrOpensTheAdvertisedService() {
        SplashActivity first = AppRobot.open(SplashActivity.class);
        GuideActivity guide = AppRobot.followSplash(first);
        AppRobot.click(guide, R.id.guide_enter);
        AppRobot.follow(guide);
        AppRobot.idle(1000);

        AdvertisingActivity ad = AppRobot.followSplash(AppRobot.open(SplashActivity.class));
        // After 2000 ms of the countdown the label holds one digit from 1 to 4, so it has started
        // and has not yet run out.
        AppRobot.idle(2000);
        String left = ((TextView) ad.findViewById(R.id.skipCount)).getText().toString();
        assertTrue("countdown shows " + left, left.matches("[1-4]"));
        // Waiting here lets the countdown end by itself, without any tap on the ad screen.
        Intent next = AppRobot.waitForNext(ad);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is started with a MessageEvent extra whose message is "jsWakeApp".
        assertEquals("jsWakeApp", ((MessageEvent) next.getSerializableExtra("MessageEvent")).getMessage());

        ad = AppRobot.followSplash(AppRobot.open(SplashActivity.class));
        AppRobot.click(ad, R.id.skip);
        assertEquals(MainActivity.class.getName(), AppRobot.waitForNext(ad).getComponent().getClassName());

        ad = AppRobot.followSplash(AppRobot.open(SplashActivity.class));
        AppRobot.click(ad, R.id.imgeview1);
        ServiceGoodsDetailsActivity service = AppRobot.follow(ad);
        // Id 101 is the service the cached ad links to, and the "ad" extra marks that the service
        // was opened from the ad.
        assertEquals("101", service.getIntent().getStringExtra("id"));
        assertTrue(service.getIntent().getBooleanExtra("ad", false));
        AppRobot.idle(1000);
        // The ad screen finishes itself after it has opened the service, so going back does not
        // return to it.
        assertTrue(ad.isFinishing());
    }
}
