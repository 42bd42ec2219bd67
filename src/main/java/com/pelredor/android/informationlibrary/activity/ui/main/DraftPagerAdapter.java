/*
 * Backs a three-tab pager in which every page is a DraftListFragment built from its own position,
 * and each tab label is the string resource at the same index of TAB_TITLES, resolved through the
 * stored Context.
 */
package com.pelredor.android.informationlibrary.activity.ui.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.fragment.DraftListFragment;
import com.pelredor.android.informationlibrary.utils.cache.ACache;

public class DraftPagerAdapter extends FragmentPagerAdapter {

    /**
     * Ordered by page position, so entry 1 labels the fragment built with index 1. Its length must
     * stay at least getCount, or getPageTitle throws for the extra positions.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_4, R.string.tab_text_6, R.string.tab_text_5};
    private final Context mContext;
    ACache aCache;

    public DraftPagerAdapter(Context context, FragmentManager fm, ACache aCache) {
        super(fm);
        mContext = context;
        this.aCache = aCache;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        // Return a DraftListFragment for the given page.
        if (position == 0) {
            // The page position is passed straight through as the fragment's index, and any
            // position above 1 falls into the last branch and gets 2.
            return DraftListFragment.newInstance(0);
        } else if (position == 1) {
            return DraftListFragment.newInstance(1);
        } else
            return DraftListFragment.newInstance(2);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 3 total pages.
        return 3;
    }
}
