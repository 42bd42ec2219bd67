package com.pelredor.android.okhttplibrary;

import android.app.Application;

/**
 * Holds what the HTTP clients need from the host app: its context and the token sent with
 * every request.
 */
public class FastApp {
    private static Application context;
    private static String token;

    public static void initialize(Application application, String accessToken) {
        context = application;
        token = accessToken;
    }

    public static Application getContext() {
        return context;
    }

    public static String getToken() {
        return token;
    }
}
