/*
 * Stores one value per key as a Java-serialized object in its own file under cacheDir/ACache,
 * named by the key's hashCode. put overwrites that file, getAsObject deserializes it, and
 * getAsString narrows the result to a String. Two keys with equal hash codes share a file, so the
 * later put wins. I/O and class errors are printed; put then does nothing and the readers return
 * null.
 */
package com.pelredor.android.informationlibrary.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache: each key is one file under the app's cache directory, holding a string or a
 * serialized object.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // Runs on every get; a directory that already exists is left as it is.
        dir.mkdirs();
        return new ACache(dir);
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // The cast picks the Serializable overload, so strings are stored as objects and
        // getAsString can read them back.
        put(key, (Serializable) value);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // A value of another type under the key gives null, the same as a missing key.
        return value instanceof String ? (String) value : null;
    }

    public boolean remove(String key) {
        // False when no file exists for the key.
        return file(key).delete();
    }
}
