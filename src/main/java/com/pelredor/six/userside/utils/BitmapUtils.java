/*
 * Scales a bitmap to an exact size, ignoring its aspect ratio. For example, 200x100 to 100x100
 * uses factors 0.5 and 1.0, with filtering on.
 */
package com.pelredor.six.userside.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
