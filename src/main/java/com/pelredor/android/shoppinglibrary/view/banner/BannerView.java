/*
 * Hosts a BannerViewPager inside the inflated banner_viewpage layout and passes the caller's
 * settings through to it. init inflates the layout, finds the dot row, the sizing container and
 * the pager holder, then creates the pager, so every public method relies on a constructor having
 * run. setImageUrls hands the URLs to the pager and either builds one dot view per URL or clears
 * the dots, passing the dot list or null to the pager. The other setters, show and releaseBanner
 * forward straight to the pager.
 */
package com.pelredor.android.shoppinglibrary.view.banner;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.AdvertisingModel;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends LinearLayout {

    private LinearLayout topPagerLayout, dots_ll;
    private BannerViewPager mViewPager;
    private TextView mTvdesc;
    private List<View> dotList = new ArrayList<>();
    RelativeLayout relatview;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // Every constructor inflates banner_viewpage and creates the pager that every setter below
    // calls.
    private void init() {
        View view = inflate(getContext(), R.layout.banner_viewpage, this);
        dots_ll = view.findViewById(R.id.dots_ll);
        relatview = view.findViewById(R.id.relatview);
        this.topPagerLayout = view.findViewById(R.id.viewPager);
        mTvdesc = view.findViewById(R.id.tv_titledesc);
        initViewPageView();
    }


    public BannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    public void setRoll(boolean roll) {
        mViewPager.setisRoll(roll);
    }

    public void setStatus(boolean b) {
        mViewPager.setStatus(b);
    }

    /**
     * With dotGoneEnable false, one dot per URL is built. When it is true, the row and list are
     * emptied and the pager gets null instead of a list.
     */
    public void setImageUrls(ArrayList<String> list, boolean dotGoneEnable) {
        mViewPager.setImageUrlLists(list);
        if (!dotGoneEnable) {
            initDot(list.size());
        } else {
            dots_ll.removeAllViews();
            dotList.clear();
            mViewPager.setDotList(null);
        }
    }

    public void setActivity(Activity activity, List<AdvertisingModel> arraylists) {
        mViewPager.setActivity(activity, arraylists);
    }

    public void setDesclist(ArrayList<String> desclist) {
        mViewPager.setTitleList(mTvdesc, desclist);
    }

    public void setViewBannerLayoutParams(int widht, int height) {
        ViewGroup.LayoutParams layoutParams = relatview.getLayoutParams();
        // Assigning layout params triggers a new layout, so the assignment is skipped when the
        // size already matches.
        if (layoutParams.height != height || layoutParams.width != widht) {
            layoutParams.width = widht;
            layoutParams.height = height;
            relatview.setLayoutParams(layoutParams);
        }
    }

    public void show() {
        mViewPager.showBanner();
    }

    public void initViewPageView() {
        mViewPager = new BannerViewPager(getContext());
        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clearing the holder first means a repeated call replaces the old pager rather than
        // stacking a second one.
        topPagerLayout.removeAllViews();
        this.topPagerLayout.addView(mViewPager);
    }

    /**
     * dot 点
     */
    private void initDot(int mSize) {
        dots_ll.removeAllViews();
        dotList.clear();
        for (int i = 0; i < mSize; i++) {
            // Each dot is 6dp square converted to pixels, while the margin of 5 on either side is
            // in raw pixels.
            LayoutParams params = new LayoutParams(DensityUtil.dip2px(getContext(), 6), DensityUtil.dip2px(getContext(), 6));
            params.setMargins(5, 0, 5, 0);
            View v = new View(getContext());
            v.setLayoutParams(params);
            // Only the first dot starts with the focused drawable.
            if (i == 0) {
                v.setBackgroundResource(R.drawable.dot_focused);
            } else {
                v.setBackgroundResource(R.drawable.dot_normal);
            }
            dotList.add(v);
            dots_ll.addView(v);
        }
        // The same list instance is handed over each time, and it is cleared and refilled on every
        // later call.
        mViewPager.setDotList(dotList);
    }

    public void releaseBanner() {
        mViewPager.releaseBanner();
    }

}
