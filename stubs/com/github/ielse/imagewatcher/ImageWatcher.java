// Stand-in for ImageWatcher (com.github.ielse.imagewatcher, not served): a full-screen pager of pictures loaded by a Loader.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    private final ViewPager viewPager;
    private final List<Uri> urlList = new ArrayList<>();
    private Loader loader;
    private int errorImageRes;
    private OnPictureLongPressListener onPictureLongPressListener;
    private OnStateChangedListener onStateChangedListener;
    private boolean showing;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(View.GONE);
    }

    void setLoader(Loader loader) {
        this.loader = loader;
    }

    void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.onPictureLongPressListener = listener;
    }

    void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * This stub shows the pictures at once: the listener gets a single onStateChangeUpdate at 1f
     * and then onStateChanged, with no enter animation, whereas ImageWatcher animates from the
     * clicked thumbnail and reports the changing animated value as the animation runs.
     */
    public void show(ImageView clicked, List<Uri> urls, int position) {
        urlList.clear();
        urlList.addAll(urls);
        viewPager.setAdapter(new PicturePagerAdapter());
        viewPager.setCurrentItem(position, false);
        setVisibility(View.VISIBLE);
        showing = true;
        Uri uri = position < urlList.size() ? urlList.get(position) : null;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChangeUpdate(this, clicked, position, uri, 1f, STATE_ENTER_DISPLAYING);
            onStateChangedListener.onStateChanged(this, position, uri, STATE_ENTER_DISPLAYING);
        }
    }

    /**
     * The exit is also immediate here: the view is hidden at once and one 0f update is reported,
     * with no exit animation.
     */
    public boolean handleBackPressed() {
        if (!showing) {
            return false;
        }
        showing = false;
        setVisibility(View.GONE);
        int position = viewPager.getCurrentItem();
        Uri uri = position < urlList.size() ? urlList.get(position) : null;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChangeUpdate(this, null, position, uri, 0f, STATE_EXIT_HIDING);
            onStateChangedListener.onStateChanged(this, position, uri, STATE_EXIT_HIDING);
        }
        return true;
    }

    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page here is a plain ImageView, with no pinch zoom, double-tap zoom or
            // drag-to-dismiss, gestures that ImageWatcher provides.
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final Uri uri = urlList.get(position);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPressed();
                }
            });
            imageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onPictureLongPressListener != null) {
                        onPictureLongPressListener.onPictureLongPress(imageView, uri, position);
                    }
                    return true;
                }
            });
            if (loader != null) {
                loader.load(getContext(), uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (placeholder != null) {
                            imageView.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorDrawable != null) {
                            imageView.setImageDrawable(errorDrawable);
                        } else if (errorImageRes != 0) {
                            imageView.setImageResource(errorImageRes);
                        }
                    }
                });
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
