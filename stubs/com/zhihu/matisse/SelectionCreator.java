// Stand-in for Matisse (com.zhihu.matisse, not served): the options of one pick, ending in forResult.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

public final class SelectionCreator {

    private final Activity activity;
    private int orientation = -1;
    private int themeId;
    private ImageEngine imageEngine;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * Ignored here, whereas Matisse keeps the limit and throws for a value below one.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        // The stand-in picker offers a single picture.
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        // The stand-in picker has no camera.
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    /**
     * Countable, grid size, thumbnail scale and capture options never reach this picker, unlike
     * Matisse, which applies them.
     */
    public void forResult(int requestCode) {
        MatisseActivity.imageEngine = imageEngine;
        Intent intent = new Intent(activity, MatisseActivity.class);
        intent.putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation);
        intent.putExtra(MatisseActivity.EXTRA_THEME, themeId);
        activity.startActivityForResult(intent, requestCode);
    }
}
