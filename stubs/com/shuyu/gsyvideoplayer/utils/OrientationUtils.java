// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the screen orientation a player is shown in.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Only reads the requested orientation; the library class also rotates by the device sensor.
 */
public class OrientationUtils {

    private Activity activity;
    private StandardGSYVideoPlayer videoPlayer;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    public int getScreenType() {
        if (activity != null && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void releaseListener() {
        activity = null;
        videoPlayer = null;
    }
}
