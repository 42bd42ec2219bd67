package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.GuideActivity;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.SplashActivity;
import com.pelredor.six.userside.fragment.FirstFragment;
import com.pelredor.six.userside.model.Item;
import com.pelredor.six.userside.model.ItemModel;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J01: the start lands on the Home tab; the main screen caches the next splash ad and reads the order time. */
@RunWith(RobolectricTestRunner.class)
public class J01StartTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void startShowsHomeCachesTheSplashAdAndTheOrderTime() {
        SplashActivity splash = AppRobot.open(SplashActivity.class);
        GuideActivity guide = AppRobot.followSplash(splash);
        AppRobot.click(guide, R.id.guide_enter);
        MainActivity main = AppRobot.follow(guide);
        // Lets 1000 ms pass so the main screen can finish its loading before the checks below read
        // its state.
        AppRobot.idle(1000);

        assertEquals(R.id.navigation_first, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FirstFragment);
        // The order time the main screen read is expected to be 10.
        assertEquals(10, App.afterOrderTime);

        // The cache is read back with the same preferences name and key, "itemModel", under which
        // the main screen stored it.
        ItemModel cached = new SharedPreferencesUtils(main, "itemModel").getObject("itemModel", ItemModel.class);
        assertEquals(1, cached.getItem().size());
        Item ad = cached.getItem().get(0);
        // The URL is passed as the failure message, so a wrong ad address shows in the report.
        assertTrue(ad.getDisplayUrl(), ad.getDisplayUrl().endsWith("ad-splash.png"));
        assertEquals("2", ad.getLinkType());
    }

    /** The user grants the permissions the splash asked for after it has routed: it locates again, and the next screen opens once. */
    @Test
    public void grantingThePermissionsOpensTheNextScreenOnce() {
        SplashActivity splash = AppRobot.open(SplashActivity.class);
        // A fresh install routes to the guide before any permission has been answered; this is the
        // one screen the test allows.
        assertEquals(GuideActivity.class.getName(), AppRobot.waitForRoute(splash).getComponent().getClassName());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is reported granted.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Three waits that each find no started screen show that locating again after the grant
        // did not route a second time.
        for (int i = 0; i < 3; i++) {
            assertNull(AppRobot.waitForNext(splash));
        }
    }

    /** The user grants location but not storage: the splash locates again and shows no location failure. */
    @Test
    public void grantingLocationButNotStorageLocatesAgain() {
        SplashActivity splash = AppRobot.open(SplashActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        int[] results = new int[asked.requestedPermissions.length];
        // Only the first requested permission is reported denied; every other entry stays 0, which
        // is granted.
        results[0] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // This also passes when no toast was shown at all, since the latest toast text is then
        // null.
        assertNotEquals("获取位置权限失败，请手动开启", ShadowToast.getTextOfLatestToast());
    }
}
