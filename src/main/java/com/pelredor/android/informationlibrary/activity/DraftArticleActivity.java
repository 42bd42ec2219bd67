/*
 * Shows drafts in a pager switched by tabs. The DraftPagerAdapter receives the ACache instance
 * created in onCreate, and a fixed-mode TabLayout is linked to the ControlScrollViewPager. After
 * the tabs exist, each tab view is given an equal width and side margins by reading TabLayout's
 * internal tab strip through reflection.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ui.main.DraftPagerAdapter;
import com.pelredor.android.informationlibrary.utils.cache.ACache;
import com.pelredor.android.informationlibrary.views.ControlScrollViewPager;

import java.lang.reflect.Field;

public class DraftArticleActivity extends BaseActivity {
    DraftPagerAdapter sectionsPagerAdapter;
    ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_article);
        // The cache is created before initData because the pager adapter is built with it.
        aCache = ACache.get(this);
        initData();
    }

    private void initData() {
        sectionsPagerAdapter = new DraftPagerAdapter(this, getSupportFragmentManager(), aCache);

        ControlScrollViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);

        // Posted so that it runs after the tab views created by setupWithViewPager have been
        // attached, when the strip's children exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 54, 34);
            }
        });

        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Reads TabLayout's private "slidingTabIndicator" field, a LinearLayout that holds one view
     * per tab. If the field is missing or unreadable, the exception is only printed and the
     * reference stays null. Each tab then gets zero padding, a width of 0 with weight 1 so that
     * all tabs split the strip equally, and the given margins converted to pixels.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // At a system density of 2.0, 54 dip becomes 108 px and 34 dip becomes 68 px. The int cast
        // drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
