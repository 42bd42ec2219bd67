// Stand-in for XRichText's generated GlideApp (com.sendtion.xrichtext, not served): hands on to Glide 4.9.
package com.sendtion.xrichtext;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Returns plain RequestManagers, where the generated GlideApp returns GlideRequests.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    @SuppressWarnings("deprecation")
    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
