/*
 * Loads a whole asset file into a String, copying it through a 1024-byte buffer and decoding with
 * the platform default charset.
 */
package com.pelredor.six.userside.model;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {

    public static String getJson(Context context, String fileName) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            InputStream is = context.getAssets().open(fileName);
            try {
                int len = -1;
                byte[] buf = new byte[1024];
                BufferedInputStream bis = new BufferedInputStream(is);
                while ((len = bis.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
            } finally {
                is.close();
            }

        } catch (IOException e) {
            // Errors are printed, not thrown: the method returns whatever was read, empty if
            // opening failed, so a failure looks like an empty or truncated file.
            e.printStackTrace();

        }
        return bos.toString();

    }

}
