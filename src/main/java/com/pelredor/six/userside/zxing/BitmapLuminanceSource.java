/*
 * Converts every pixel of an Android Bitmap once, in the constructor, into an 8-bit grey value
 * stored row by row. It then serves single rows or the whole array to ZXing's decoders.
 */
package com.pelredor.six.userside.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * The grey values of an Android Bitmap, for decoding it with ZXing.
 */
public class BitmapLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            int alpha = (pixel >>> 24) & 0xff;
            int gray;
            // Pixels with equal channels keep that value; others are weighted by three factors
            // that sum to 1024, so the shift by 10 divides them back out.
            if (r == g && g == b) {
                gray = r;
            } else {
                // Weights 0.299, 0.587, 0.114 in fixed point.
                gray = (306 * r + 601 * g + 117 * b) >> 10;
            }
            // Transparent pixels count as white, so a code on a transparent background reads.
            gray = (gray * alpha + 0xff * (0xff - alpha)) / 0xff;
            // Grey values are stored as signed bytes, so values above 127 read as negative unless
            // masked with 0xff. The alpha blend before this turns, for example, black at alpha 128
            // into 127.
            luminances[i] = (byte) gray;
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // A missing or too short buffer is replaced; a longer one is reused and only its first
        // width bytes are overwritten.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // Returns the internal array itself, width times height bytes long, so callers share it
        // with later getRow calls.
        return luminances;
    }
}
