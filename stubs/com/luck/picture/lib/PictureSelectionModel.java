// Stand-in for PictureSelector 2.x (not served): the picker options; forResult starts PictureSelectorActivity for a result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final Activity mActivity;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private boolean mCompress;

    PictureSelectionModel(Activity activity, boolean camera) {
        mActivity = activity;
        mCamera = camera;
    }

    /**
     * Ignores the theme in this stub; PictureSelector keeps the style and applies it to the picker
     * screen.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMinSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    /**
     * Nothing is compressed here: each compressed path is just the original file's path, while
     * PictureSelector writes compressed copies.
     */
    public PictureSelectionModel compress(boolean isCompress) {
        mCompress = isCompress;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public void forResult(int requestCode) {
        if (mActivity == null) {
            return;
        }
        // The user picks nothing in this stub; it asks for a fixed count: 1 for camera or single
        // mode, else minSelectNum capped at maxSelectNum and at least 1 (defaults 0 and 9 give 1).
        // In PictureSelector the user chooses, up to maxSelectNum.
        int count = mCamera || mSelectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, Math.min(mMinSelectNum, mMaxSelectNum));
        Intent intent = new Intent(mActivity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_COUNT, count);
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, mCompress);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
