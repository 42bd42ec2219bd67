/*
 * Shows banner images in a pager that turns one page every ROLL_DELAY milliseconds and wraps from
 * the last page back to the first. Callers first give the urls, titles, dots and advertisements
 * through the setters, then call showBanner, which builds the adapter, shows page 0 and starts
 * rolling. One main-thread Handler carries the single roll Runnable. Each run posts the next one
 * through startRoll; a finger down cancels it, lifting or cancelling the touch posts it again, and
 * releaseBanner or leaving the window removes it. Every page change, whether from a swipe or a
 * roll, goes through updateIndicator to move the dot and the title.
 */
package com.pelredor.android.shoppinglibrary.view.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppingokhttplibrary.model.AdvertisingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of banner images. It moves on by itself every few seconds while rolling is on and there is
 * more than one image, keeps the dots and the title in step with the page, and hands a tapped
 * page's advertisement to ShoppingUIApp.advertisingTopCallBack.
 */
public class BannerViewPager extends ViewPager {
    /**
     * Milliseconds between automatic turns, and also the wait after a touch ends before the next
     * turn.
     */
    private static final long ROLL_DELAY = 4000;

    /**
     * setImageUrlLists copies into this list. The adapter reads it live for the page count and
     * each page's url, and startRoll reads its size to decide whether to roll.
     */
    private final List<String> imageUrlList = new ArrayList<>();
    private List<View> dotList;
    private TextView titleView;
    private List<String> titleList;
    private Activity activity;
    private List<AdvertisingModel> advertisingList;
    /**
     * While false, startRoll posts nothing, so setting it back to true only takes effect at the
     * next startRoll call.
     */
    private boolean isRoll = true;
    /**
     * Whether tapping a page opens its advertisement.
     */
    private boolean status = true;
    /**
     * Bound to the main looper, so the Runnable runs on the UI thread, where setCurrentItem may be
     * called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // The modulo wraps the last page to the first: with 3 pages, item 2 goes to (2 + 1) %
            // 3 = 0. With one page or none, nothing moves.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Posts itself again, so rolling goes on as a chain of delayed posts until something
            // removes it.
            startRoll();
        }
    };

    public BannerViewPager(Context context) {
        super(context);
        // Runs for swipes and for automatic turns alike, so the dots and title always follow the
        // shown page.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * Turning rolling off drops a pending turn at once. Turning it on waits for the next
     * startRoll, from showBanner or a lifted touch.
     */
    public void setisRoll(boolean roll) {
        this.isRoll = roll;
        if (!roll) {
            handler.removeCallbacks(rollRunnable);
        }
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Copies the items instead of keeping the caller's list, so later edits to that list don't
     * reach the pager; null leaves it empty.
     */
    public void setImageUrlLists(ArrayList<String> list) {
        imageUrlList.clear();
        if (list != null) {
            imageUrlList.addAll(list);
        }
    }

    /**
     * Advertisements are matched to pages by index: a tap on page i hands over list entry i.
     */
    public void setActivity(Activity activity, List<AdvertisingModel> list) {
        this.activity = activity;
        this.advertisingList = list;
    }

    /**
     * Titles are matched to pages by index; a page past the end of the list keeps the previous
     * title.
     */
    public void setTitleList(TextView textView, ArrayList<String> list) {
        this.titleView = textView;
        this.titleList = list;
    }

    public void setDotList(List<View> dotList) {
        this.dotList = dotList;
    }

    /**
     * Builds the pages from the urls set so far, shows the first one and starts rolling.
     */
    public void showBanner() {
        setAdapter(new BannerAdapter());
        // Jumps without animation. updateIndicator is then called directly, so page 0 shows its
        // dot and title even if no page-change event fires.
        setCurrentItem(0, false);
        updateIndicator(0);
        startRoll();
    }

    public void releaseBanner() {
        handler.removeCallbacks(rollRunnable);
    }

    private void startRoll() {
        // Clearing first keeps repeated calls from stacking several pending turns, which would
        // make pages turn faster.
        handler.removeCallbacks(rollRunnable);
        if (isRoll && imageUrlList.size() > 1) {
            handler.postDelayed(rollRunnable, ROLL_DELAY);
        }
    }

    /**
     * Marks the dot at position as focused and every other dot as normal, then shows the matching
     * title. Both the dots and the titles may be absent.
     */
    private void updateIndicator(int position) {
        if (dotList != null) {
            for (int i = 0; i < dotList.size(); i++) {
                dotList.get(i).setBackgroundResource(i == position ? R.drawable.dot_focused : R.drawable.dot_normal);
            }
        }
        if (titleView != null && titleList != null && position < titleList.size()) {
            titleView.setText(titleList.get(position));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Rolling pauses while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Drops the pending turn so the page doesn't move under the finger.
            handler.removeCallbacks(rollRunnable);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Starts the full delay again once the touch has ended.
            startRoll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the Handler would keep turning a pager that is no longer shown.
        handler.removeCallbacks(rollRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Makes one ImageView per url on demand. The view itself is the page object, which is what
     * isViewFromObject and destroyItem rely on.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrlList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide starts only when the helper accepts the context; otherwise the page stays
            // blank but can still be tapped.
            if (ContextUtils.isValidContextForGlide(container.getContext())) {
                Glide.with(container.getContext()).load(imageUrlList.get(position)).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the advertisement with the same index as the page only when taps are
                    // on, an activity and list were given, the list is long enough and a callback
                    // is registered. In any other case the tap does nothing.
                    if (status && activity != null && advertisingList != null && position < advertisingList.size()
                            && ShoppingUIApp.advertisingTopCallBack != null) {
                        ShoppingUIApp.advertisingTopCallBack.advertisingTopCallBack(activity, advertisingList.get(position));
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
