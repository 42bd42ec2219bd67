/*
 * Drives the scan flow from the home screen to a goods page by feeding preview frames straight
 * into the scanner's CaptureFragment. A blank 200×200 bitmap must start no screen, then a QR
 * bitmap built by AppRobot.qr must start ShoppingDetailsActivity for goods 302, which is opened to
 * check that it shows that goods' name. The backend is set up once when the class loads and the
 * device before each test.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;

import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.scan.ScanCodeActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * J49: Home → scan: the camera (a device) sees a goods QR code and the goods page opens. The frame
 * is handed to the scanner as the camera would hand it.
 */
@RunWith(RobolectricTestRunner.class)
public class J49ScanTest {
    static {
        // Runs once, when the class loads, before any test method or setUp.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from a freshly set up device.
        AppRobot.device();
    }

    @Test
    public void aGoodsCodeOpensTheGoods() throws Exception {
        MainActivity main = AppRobot.launch();
        AppRobot.click(main, R.id.scan_qrCode_icon);
        ScanCodeActivity scan = AppRobot.follow(main);
        // The scanner lives as a fragment in the scan screen's container; it is looked up by that
        // container id.
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.layout_my_container);

        // a frame without a code: scanning goes on
        camera.onPreviewFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        AppRobot.idle(300);
        // Robolectric returns null when no activity was started, so a frame with no code must
        // leave the scan screen where it is.
        assertNull(shadowOf(scan).getNextStartedActivity());

        camera.onPreviewFrame(AppRobot.qr("codeType=goods&value=302"));
        Intent next = AppRobot.waitForNext(scan);
        assertEquals(ShoppingDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The value in the scanned payload must come through as the commodityId extra.
        assertEquals("302", next.getStringExtra("commodityId"));
        ShoppingDetailsActivity goods = AppRobot.open(next);
        AppRobot.idle(1500);
        assertNotNull(AppRobot.withText(goods.findViewById(R.id.viewpager), "[果园鲜]赣南脐橙"));
    }
}
