/*
 * Robolectric tests for demo screens that the host opens by explicit Intent once the app is
 * running. They cover GET and POST answers, drawing a QR code and decoding it from camera frames
 * and from a gallery pick, a list that loads a second page, and a download checked byte for byte
 * against the backend. The static block starts the backend once per class, and each test first
 * gets a fresh device and a launched app from setUp.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.View;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.demo.activity.DemoDownloadActivity;
import com.pelredor.six.userside.demo.activity.DemoListActivity;
import com.pelredor.six.userside.demo.activity.DemoNetworkActivity;
import com.pelredor.six.userside.demo.activity.DemoQRCodeActivity;
import com.pelredor.six.userside.demo.activity.ScanQRCodeActivity;
import com.pelredor.six.userside.zxing.CameraManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * J76, J77 and the demo list and download screens. Nothing in the app starts them: once the app
 * runs, the host starts each by an explicit Intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J76to77DemoTest {
    static {
        // Runs once, before any test in the class; the download test later reads this same
        // backend's base URL to fetch the expected bytes.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
        // The app is launched before each demo is opened, so every demo starts inside a running
        // app rather than on its own.
        AppRobot.launch();
    }

    @Test
    public void j76EachButtonShowsItsAnswer() {
        DemoNetworkActivity demo = AppRobot.open(DemoNetworkActivity.class);
        AppRobot.click(demo, R.id.get_button);
        // until polls for the condition, because the text only changes after the backend's answer
        // arrives; the POST check waits the same way.
        assertTrue(AppRobot.until(() -> AppRobot.text(demo, R.id.get_text_view).equals("GET 收到：张三，28岁")));
        AppRobot.click(demo, R.id.post_button);
        assertTrue(AppRobot.until(() -> AppRobot.text(demo, R.id.post_text_view).equals("POST 收到：李四，32岁")));
    }

    @Test
    public void j77ScanDecodesACameraFrameAndAGalleryPicture() throws Exception {
        // Both permissions are granted up front, so the scan screen can reach the camera and the
        // gallery without stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DemoQRCodeActivity demo = AppRobot.open(DemoQRCodeActivity.class);
        AppRobot.withText(demo.getWindow().getDecorView(), "生成二维码").performClick();
        AppRobot.idle(300);
        View code = demo.findViewById(R.id.imageView);
        // The bitmap takes the view's laid-out width and height, which the idle above lets settle.
        // The frame fed to the camera is then exactly the size of the code on screen.
        Bitmap drawn = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        code.draw(new Canvas(drawn));
        AppRobot.withText(demo.getWindow().getDecorView(), "扫描二维码").performClick();
        ScanQRCodeActivity scan = AppRobot.follow(demo);

        // the device creates the preview surface, and the camera sees a code
        ShadowSurfaceView.FakeSurfaceHolder surface = ((ShadowSurfaceView) Shadow.extract(scan.findViewById(R.id.capture_preview))).getFakeSurfaceHolder();
        // The callbacks are copied before the loop, so a callback that changes the holder's list
        // while it runs cannot break the iteration.
        for (SurfaceHolder.Callback callback : new ArrayList<>(surface.getCallbacks())) {
            callback.surfaceCreated(surface);
        }
        // A blank 200 by 200 frame goes in first. It holds no code, so the only toast checked
        // below comes from the drawn frame that follows.
        CameraManager.get().onPreviewFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        AppRobot.idle(300);
        // the code the demo drew, as big as it is on screen
        CameraManager.get().onPreviewFrame(drawn);
        AppRobot.idle(300);
        assertEquals("wwww.baodasifopasdfk;sadkf;sadf.com", ShadowToast.getTextOfLatestToast());

        // 相册: the user picks a picture of a code from the gallery
        AppRobot.withText(scan.findViewById(R.id.mToolBar), "相册").performClick();
        // The tap on 相册 starts an activity for a result. Its request Intent is kept here so that
        // the picked picture can be handed back to that same request below.
        ShadowActivity.IntentForResult gallery = shadowOf(scan).getNextStartedActivityForResult();
        File picture = new File(scan.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            AppRobot.qr("gallery code").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(picture.getPath(), null));
        // RESULT_OK with a one-item selection list makes the scan screen decode the PNG written to
        // the cache directory.
        shadowOf(scan).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        AppRobot.idle(300);
        assertEquals("gallery code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void demoListShowsTheNextPageOnLoadMore() {
        DemoListActivity demo = AppRobot.open(DemoListActivity.class);
        RecyclerView list = demo.findViewById(R.id.recyclerView);
        // The first page gives 11 adapter rows. Binding row 10 then triggers loading page 2, and
        // after that position 10 shows the new goods and the count is 12.
        assertTrue(AppRobot.until(() -> list.getAdapter().getItemCount() == 11));
        assertEquals("日常保洁2小时", AppRobot.text(AppRobot.row(list, 0), R.id.textView));
        // scrolling to the end shows the load-more row, which asks for page 2
        AppRobot.row(list, 10);
        assertTrue(AppRobot.until(() -> list.getAdapter().getItemCount() == 12));
        assertEquals("T恤水洗", AppRobot.text(AppRobot.row(list, 10), R.id.textView));
    }

    @Test
    public void demoDownloadSavesTheFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DemoDownloadActivity demo = AppRobot.open(DemoDownloadActivity.class);
        RecyclerView list = demo.findViewById(R.id.recyclerView);
        AppRobot.clickItem(list, 0, R.id.btn_rx_down);
        View row = AppRobot.row(list, 0);
        // The result of until is not asserted here; the next line asserts instead, so a timeout
        // fails with the message the row actually shows.
        AppRobot.until(() -> AppRobot.text(row, R.id.tv_msg).equals("提示：下载结束"));
        assertEquals("提示：下载结束", AppRobot.text(row, R.id.tv_msg));
        File saved = new File(demo.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "service-101.png");
        // The expected bytes are fetched straight from the backend at the same image path, so the
        // check compares the saved file with what was served and not with a fixed copy.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(AppRobot.backend().baseUrl() + "userside/img/service-101.png").build()).execute().body().bytes();
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
    }
}
