// Stand-in for Baidu OCR (com.baidu.ocr.sdk, not served): the recognition service is outside, so every call answers onError on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * The params, image file included, are never read here, while the SDK uploads that image to
     * its recognition service.
     */
    public void recognizeIDCard(IDCardParams param, OnResultListener<IDCardResult> listener) {
        unavailable(listener);
    }

    public void recognizeLicensePlate(OcrRequestParams param, OnResultListener<OcrResponseResult> listener) {
        unavailable(listener);
    }

    private void unavailable(final OnResultListener<?> listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(OCRError.SERVICE_UNAVAILABLE, "OCR service is not available"));
            }
        });
    }
}
