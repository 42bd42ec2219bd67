/*
 * Serves a list of fragments to a ViewPager, one page per entry, so the page count always equals
 * the list size.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per flash-sale slot fragment, in the order given.
 */
public class SeckillFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public SeckillFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0 rather than throwing; a non-null
        // list is kept as given, not copied.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
