package com.pelredor.android.informationlibrary.activity.ui.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index N titles page N, so this order must match getItem.
     */
    @StringRes
    private static final String[] TAB_TITLES = new String[]{"已关联的", "我的清单","我的收藏"};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        // Return a PlaceholderFragment for the given page.
        if (position==0){
            // Pages 0, 1 and 2 load sources 2, 3 and 4. The keyword is null because only source 1
            // reads it.
            return PlaceholderFragment.newInstance(2,null);
        }else if (position==1){
            return PlaceholderFragment.newInstance(3,null);
        }
        return PlaceholderFragment.newInstance(4,null);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    /**
     * Must stay equal to the TAB_TITLES length.
     */
    @Override
    public int getCount() {
        // Show 3 total pages.
        return 3;
    }
}
