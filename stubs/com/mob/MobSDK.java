// Stand-in for MobSDK (com.mob, not served): keeps the application context that ShareSDK's stand-in uses.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        if (context == null) {
            try {
                // Platforms may be used before init (the login screen by password does so).
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application instanceof Context) {
                    context = (Context) application;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return context;
    }
}
