package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.pages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.SelectAddressActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * J15: Home → address → a place in another city: Home reloads its services and banner for that
 * city. AMap's POI search has no network here, so the place is handed back as the result
 * SelectAddressActivity builds for a chosen POI.
 */
@RunWith(RobolectricTestRunner.class)
public class J15PickAddressTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void anotherCityReloadsHomeForIt() {
        MainActivity main = AppRobot.launch();
        Banner banner = main.findViewById(R.id.banner);
        RecyclerView services = main.findViewById(R.id.recycler_view);
        AppRobot.until(() -> pages(banner) == 3 && services.getAdapter() != null && services.getAdapter().getItemCount() > 0);
        assertEquals(3, pages(banner));
        assertTrue(services.getAdapter().getItemCount() > 0);

        AppRobot.click(main, R.id.address);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity select = AppRobot.open(started.intent);
        AppRobot.idle(500);

        PoiItem place = new PoiItem("B000A7BD6C", new LatLonPoint(39.9219, 116.4436), "三里屯", "三里屯路19号");
        place.setProvinceName("北京市");
        place.setCityName("北京市");
        place.setCityCode("010");
        place.setAdCode("110105");
        place.setAdName("朝阳区");
        select.finish();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("TipModel", place));
        AppRobot.until(() -> pages(banner) == 2 && services.getAdapter().getItemCount() == 0);

        assertEquals("三里屯", ((TextView) main.findViewById(R.id.address)).getText().toString());
        assertEquals("110105", App.city.getAdCode());
        // the Hangzhou-only ad and the Hangzhou services are gone: both requests named Beijing
        assertEquals(2, pages(banner));
        assertEquals(0, services.getAdapter().getItemCount());
        // later shopping requests still name the app
        assertEquals("10010013", ShoppingUIApp.headerContent);
    }

}
