/*
 * Supplies a two-page pager for a shop: position 0 shows MerchantIndexFragment and every other
 * position shows MerchantThirdFragment, both built from the shop id given to the constructor. Page
 * titles are string resources from TAB_TITLES, resolved through the stored context. getCount
 * returns that array's length, so the array's size sets how many pages exist.
 */
package com.pelredor.six.userside.activity.merchant.ui.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.fragment.merchant.MerchantIndexFragment;
import com.pelredor.six.userside.fragment.merchant.MerchantThirdFragment;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Order must match getItem: entry 0 titles the index page, entry 1 titles the third-fragment
     * page. Adding an entry adds a page, and getItem returns MerchantThirdFragment for it.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_3};
    private final Context mContext;
    String shopId;

    public SectionsPagerAdapter(Context context, FragmentManager fm, String shopId) {
        super(fm);
        this.shopId = shopId;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        if (position == 0) {
            return MerchantIndexFragment.newInstance(shopId);
        } else {
            return MerchantThirdFragment.newInstance(shopId);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position must lie in 0..TAB_TITLES.length-1 or the array access throws. getCount keeps
        // the pager within that range.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return TAB_TITLES.length;
    }
}
