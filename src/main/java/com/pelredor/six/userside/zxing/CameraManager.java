package com.pelredor.six.userside.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the scanner's camera: it opens no camera device (there is none where the app runs
 * here). openDriver remembers the preview surface and reports the screen size, in landscape, as
 * the camera resolution; the torch state is only recorded. FRAME_WIDTH/FRAME_HEIGHT hold the crop
 * box in camera pixels set by the scan screen. A frame the device hands to onPreviewFrame goes to
 * the handler that asked for the next one, as the camera's preview callback would send it.
 */
public class CameraManager {

    public static int FRAME_WIDTH = -1;
    public static int FRAME_HEIGHT = -1;

    private static CameraManager cameraManager;

    private final Context context;
    private SurfaceHolder previewHolder;
    private Point cameraResolution;
    private boolean previewing;
    private boolean lightOn;
    private Handler previewHandler;
    private int previewMessage;

    private CameraManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    /**
     * The instance made by init.
     */
    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (holder == null) {
            throw new IOException("No preview surface");
        }
        previewHolder = holder;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        cameraResolution = new Point(Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.min(metrics.widthPixels, metrics.heightPixels));
        previewing = true;
    }

    public void closeDriver() {
        previewHolder = null;
        previewHandler = null;
        previewing = false;
        lightOn = false;
    }

    /**
     * The next preview frame is sent to the handler as the message what, with the frame as obj.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        previewHandler = handler;
        previewMessage = what;
    }

    public void onPreviewFrame(Bitmap frame) {
        if (previewing && previewHandler != null) {
            previewHandler.obtainMessage(previewMessage, frame).sendToTarget();
            previewHandler = null;
        }
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public void openLight() {
        if (previewing) {
            lightOn = true;
        }
    }

    public void offLight() {
        lightOn = false;
    }

    public boolean isLightOn() {
        return lightOn;
    }
}
