// Stand-in for PictureSelector 2.x (not served): the picker screen. There is no device gallery or camera here, so it
// writes the requested number of small PNG pictures into the app's cache dir, returns them as the selection and closes.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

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
                    out.write(png(i));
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

    /** A SIZE x SIZE RGB gradient picture in PNG format; seed varies the colours. */
    private static byte[] png(int seed) throws IOException {
        byte[] raw = new byte[SIZE * (1 + SIZE * 3)];
        int k = 0;
        for (int y = 0; y < SIZE; y++) {
            raw[k++] = 0;
            for (int x = 0; x < SIZE; x++) {
                raw[k++] = (byte) (x * 4 + seed * 40);
                raw[k++] = (byte) (y * 4);
                raw[k++] = (byte) (160 + seed * 20);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(SIZE);
        h.writeInt(SIZE);
        h.writeByte(8);
        h.writeByte(2);
        h.writeByte(0);
        h.writeByte(0);
        h.writeByte(0);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
