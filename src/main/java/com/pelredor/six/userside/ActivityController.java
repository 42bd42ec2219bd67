/*
 * Static registry of open BaseActivity instances, plus a current activity that is set separately.
 * addActivity ignores duplicates, finishAll calls finish on every registered activity not already
 * finishing, and removal is left to callers.
 */
package com.pelredor.six.userside;

import android.util.Log;

import com.pelredor.six.userside.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityController {
    public static List<BaseActivity> mActivityList = new ArrayList<>();

    public static void addActivity(BaseActivity baseActivity) {
        if(!mActivityList.contains(baseActivity)){
            mActivityList.add(baseActivity);
        }
    }

    public static void removeActivity(BaseActivity baseActivity) {
        mActivityList.remove(baseActivity);
    }

    private static BaseActivity mCurrentActivity;

    public static void setCurrentActivity(BaseActivity currentActivity) {
        mCurrentActivity = currentActivity;
    }

    /**
     * setCurrentActivity must have run with a non-null value first, because the log line
     * dereferences it.
     */
    public static BaseActivity getCurrentActivity() {
        Log.e("mCurrentActivity", mCurrentActivity.getClass().getSimpleName());
        return mCurrentActivity;
    }

    public static void finishAll() {
        for (BaseActivity baseActivity : mActivityList) {
            if (!baseActivity.isFinishing()) {
                baseActivity.finish();
            }
        }
    }

}
