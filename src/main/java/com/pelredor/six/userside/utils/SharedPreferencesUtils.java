/*
 * Each instance wraps one private preferences file. setObject serializes a value with Gson under a
 * key, and getObject parses that string back into the requested class.
 */
package com.pelredor.six.userside.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stores objects as JSON in the preferences file given by name.
 */
public class SharedPreferencesUtils {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SharedPreferencesUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setObject(String key, Object object) {
        // commit writes synchronously and blocks the calling thread until the file is saved.
        preferences.edit().putString(key, gson.toJson(object)).commit();
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        // A missing key yields null rather than a parsed default object.
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }
}
