package com.pelredor.six.userside.zxing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.demo.activity.ScanQRCodeActivity;

/**
 * Message loop of the scan screen. Stand-in: as CameraManager delivers no preview frames, nothing
 * is decoded here; it only keeps the preview state (restart_preview starts a new round) until
 * quitSynchronously.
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
        }
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS && !activity.isFinishing()) {
            state = State.PREVIEW;
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        removeMessages(R.id.restart_preview);
    }
}
