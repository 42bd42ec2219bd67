// Stand-in for PictureSelector 2.x (not served): the picker screen. There is no device gallery or camera here, so it
// writes the requested number of small PNG pictures into the app's cache dir, returns them as the selection and closes.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_COUNT = "picture_count";
    static final String EXTRA_COMPRESS = "picture_compress";

    private static final int SIZE = 64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int count = Math.max(1, intent.getIntExtra(EXTRA_COUNT, 1));
        boolean compress = intent.getBooleanExtra(EXTRA_COMPRESS, false);
        ArrayList<LocalMedia> result = new ArrayList<>();
        try {
            File dir = new File(getCacheDir(), "picture_selector");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long now = System.currentTimeMillis();
            for (int i = 0; i < count; i++) {
                File file = new File(dir, "IMG_" + now + "_" + i + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    picture(i).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                String path = file.getAbsolutePath();
                result.add(new LocalMedia(path, compress ? path : null));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
        setResult(RESULT_OK, data);
        finish();
    }

    /** A SIZE x SIZE picture in one colour; seed varies the colour. */
    private static Bitmap picture(int seed) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb((seed * 40) & 0xff, 96, (160 + seed * 20) & 0xff));
        return bitmap;
    }
}
