package com.pelredor.six.userside.zxing;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.demo.activity.ScanQRCodeActivity;

/**
 * Message loop of the scan screen: while previewing it asks CameraManager for the next frame and
 * decodes it; a code goes to the screen's handleDecode, a frame without one asks for the next
 * frame. restart_preview starts a new round; quitSynchronously ends them.
 */
public class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final ScanQRCodeActivity activity;
    private State state;

    public CaptureActivityHandler(ScanQRCodeActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        state = State.SUCCESS;
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode && state == State.PREVIEW) {
            Result result = QRCode.decodeFromPhoto((Bitmap) message.obj);
            if (result != null) {
                state = State.SUCCESS;
                activity.handleDecode(result);
            } else {
                CameraManager.get().requestPreviewFrame(this, R.id.decode);
            }
        }
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS && !activity.isFinishing()) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(this, R.id.decode);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        removeMessages(R.id.restart_preview);
        removeMessages(R.id.decode);
    }
}
