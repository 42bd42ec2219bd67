package com.pelredor.six.userside;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Draws a view tree into a Bitmap (needs @GraphicsMode(NATIVE)) and writes it as PNG. */
final class Screenshots {
    private Screenshots() {}

    static File save(View root, String name) throws IOException {
        int w = root.getWidth();
        int h = root.getHeight();
        if (w <= 0 || h <= 0) {
            throw new IllegalStateException("view not laid out: " + w + "x" + h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // a first frame starts Glide's 300 ms cross-fades; the picture is drawn once they are done
        root.draw(new Canvas(bitmap));
        AppRobot.idle(400);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                throw new IOException("compress failed");
            }
        }
        return out;
    }
}
