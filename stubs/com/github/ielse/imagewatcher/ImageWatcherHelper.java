// Stand-in for ImageWatcher (com.github.ielse.imagewatcher, not served): puts an ImageWatcher over an Activity's content.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcherHelper {

    private final Activity activity;
    private final ImageWatcher imageWatcher;
    private final List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private View otherView;
    private int statusBarHeight;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.imageWatcher = new ImageWatcher(activity);
        this.imageWatcher.setLoader(loader);
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        imageWatcher.setErrorImageRes(errorImageRes);
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        imageWatcher.setOnPictureLongPressListener(listener);
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        imageWatcher.setOnStateChangedListener(listener);
        return this;
    }

    public ImageWatcherHelper setOtherView(View otherView) {
        this.otherView = otherView;
        return this;
    }

    public ImageWatcherHelper addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        imageWatcher.addOnPageChangeListener(listener);
        return this;
    }

    public boolean show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        if (clicked == null || urlList == null || urlList.isEmpty()) {
            return false;
        }
        int position = 0;
        if (imageGroupList != null) {
            for (int i = 0; i < imageGroupList.size(); i++) {
                if (imageGroupList.valueAt(i) == clicked) {
                    position = imageGroupList.keyAt(i);
                    break;
                }
            }
        }
        attach();
        imageWatcher.show(clicked, urlList, Math.min(position, urlList.size() - 1));
        if (otherView != null) {
            otherView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    public boolean handleBackPressed() {
        boolean handled = imageWatcher.handleBackPressed();
        if (handled && otherView != null) {
            otherView.setVisibility(View.GONE);
        }
        return handled;
    }

    private void attach() {
        if (imageWatcher.getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            content = (ViewGroup) activity.getWindow().getDecorView();
        }
        content.addView(imageWatcher, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (otherView != null) {
            if (otherView.getParent() instanceof ViewGroup) {
                ((ViewGroup) otherView.getParent()).removeView(otherView);
            }
            otherView.setPadding(otherView.getPaddingLeft(), Math.max(otherView.getPaddingTop(), statusBarHeight),
                    otherView.getPaddingRight(), otherView.getPaddingBottom());
            content.addView(otherView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
