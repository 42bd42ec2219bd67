/*
 * Opens a file in whatever app handles its type, found from the file's extension.
 */
package com.pelredor.six.userside.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileUtils {

    /**
     * Opens the file with the app that handles its type (e.g. the installer for an apk).
     */
    public static void openFile(Context context, File file) {
        String name = file.getName();
        // Takes the text after the last dot, lower-cased. A name without a dot gives an empty
        // extension.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = "apk".equals(extension) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag lets a non-activity context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        // Throws if no installed app handles the intent.
        context.startActivity(intent);
    }
}
