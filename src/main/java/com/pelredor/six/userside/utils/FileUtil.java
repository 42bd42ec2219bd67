package com.pelredor.six.userside.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * The picture file a camera shot under this name is saved to, in the app's files directory.
     */
    public static File getSaveFile(Context context, String name) {
        return new File(context.getFilesDir(), name + ".jpg");
    }
}
