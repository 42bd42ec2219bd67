// Stand-in for PictureSelector 2.x's rxbus2 (not served): the thread a @Subscribe method runs on.
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    /**
     * On the thread that posts.
     */
    CURRENT_THREAD,
    /**
     * On the main thread.
     */
    MAIN
}
