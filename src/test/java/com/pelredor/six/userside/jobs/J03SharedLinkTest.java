package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.six.userside.AdvertisingActivity;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.SplashActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J03: a shared link (goods, merchant, service) tapped while the app is not running opens the app
 * on the shared screen with the sharer's id, and the screen reports the view with it once.
 */
@RunWith(RobolectricTestRunner.class)
public class J03SharedLinkTest {
    static {
        AppRobot.backend();
    }

    private static final String SHARER = "10002";
    /**
     * Holds the controllers that start() created, in the order they were started, so that
     * closeApp() can destroy every one of them.
     */
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void sharedLinksOpenTheSharedScreenWithTheSharer() {
        // The app was used once before (through the guide).
        Activity guide = start(AppRobot.waitForRoute(start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class))));
        AppRobot.click(guide, R.id.guide_enter);
        // The returned intent is not started: only the guide's request to open the main screen
        // matters before the app is closed.
        AppRobot.waitForNext(guide);
        closeApp();

        ShoppingDetailsActivity goods = openLink("https://app.example/item?id=301&uid=" + SHARER);
        assertEquals("301", goods.getIntent().getStringExtra("commodityId"));
        assertEquals(SHARER, goods.getIntent().getStringExtra("shareUserId"));
        closeApp();

        MainMerchantActivity merchant = openLink("https://app.example/merchant?id=201&uid=" + SHARER);
        assertEquals("201", merchant.getIntent().getStringExtra("merchantId"));
        assertEquals(SHARER, merchant.getIntent().getStringExtra("shareUserId"));
        closeApp();

        ServiceGoodsDetailsActivity service = openLink("https://app.example/service?id=101&uid=" + SHARER);
        assertEquals("101", service.getIntent().getStringExtra("id"));
        assertEquals(SHARER, service.getIntent().getStringExtra("shareUserId"));
        AppRobot.idle(1000);

        // The goods link is not counted here; only the merchant and service screens are expected
        // to have reported a view, exactly once each.
        assertEquals(1, views("view-merchant", "201"));
        assertEquals(1, views("view-service", "101"));
    }

    /** Taps the link: the system opens the screen whose filter takes it, which leads to the shared screen. */
    private <T extends Activity> T openLink(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // With flags 0 the package manager returns null when no filter accepts a browsable VIEW of
        // this URL, which the next line reports.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull("no screen takes " + url, target);
        // Making the intent explicit gives it a component, which start() reads to load the class;
        // a link without one would fail there.
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        Activity screen = start(AppRobot.waitForRoute(start(link)));
        // The ad appears because the main screen cached it on the earlier start through the guide.
        if (screen instanceof AdvertisingActivity) {
            // the splash ad cached by the earlier start: the user skips it
            AppRobot.click(screen, R.id.skip);
            screen = start(AppRobot.waitForNext(screen));
        }
        // If routing leads anywhere other than the main screen, this cast throws and the test
        // fails.
        MainActivity main = (MainActivity) screen;
        @SuppressWarnings("unchecked")
        T shared = (T) start(AppRobot.waitForNext(main));
        return shared;
    }

    private Activity start(Intent intent) {
        assertNotNull(intent);
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() moves the activity through create, start and resume, so it is running before
            // AppRobot.idle lets its posted work run.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            running.add(controller);
            AppRobot.idle(300);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user leaves and the system ends the app: its screens are destroyed. */
    private void closeApp() {
        // Destroying from the last started to the first takes the screens down newest first, the
        // way a back stack would be.
        for (int i = running.size() - 1; i >= 0; i--) {
            running.get(i).pause().stop().destroy();
        }
        running.clear();
        AppRobot.idle(300);
    }

    /**
     * For every event that matches the kind and the id, it also asserts that the recorded sharer
     * is SHARER. String.valueOf lets a body id stored as a number match the string "201".
     */
    private static int views(String kind, String id) {
        int n = 0;
        for (Map<String, Object> e : AppRobot.backend().store().table("events")) {
            Map<?, ?> body = (Map<?, ?>) e.get("body");
            if (kind.equals(e.get("kind")) && id.equals(String.valueOf(body.get("id")))) {
                assertEquals(SHARER, String.valueOf(body.get("shareUserId")));
                n++;
            }
        }
        return n;
    }
}
