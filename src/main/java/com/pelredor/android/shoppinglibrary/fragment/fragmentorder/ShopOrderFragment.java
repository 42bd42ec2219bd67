/*
 * Shows a ViewPager of PictureSlidesshopFragment pages above a horizontal row of dots backed by a
 * DotAdapter. Both come from the same list: the pager has one page per entry, and the dot data has
 * one string per entry, with the longer string marking the current page. A page-change listener
 * moves that longer string from topPosition to the newly selected index and refreshes the dots.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.adapter.DotAdapter;
import com.pelredor.android.shoppinglibrary.fragment.PictureSlidesshopFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes; onCreate reads back only ARG_PARAM2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Source for both the pager and the dots: getCount is its size, and getItem passes the entry
     * at that position. It is a field, and each onCreateView refills it.
     */
    List<String> list = new ArrayList<>();
    DotAdapter mAdapter;
    /**
     * Index of the dot that holds the longer string; reset to 0 in onCreateView because the pager
     * starts on page 0.
     */
    int topPosition = 0;
    /**
     * Null when the fragment has no arguments or the Bundle lacks ARG_PARAM2.
     */
    private String mParam2;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them; arguments
     * come in through newInstance.
     */
    public ShopOrderFragment() {
    }

    public static ShopOrderFragment newInstance(String param1, String param2) {
        ShopOrderFragment fragment = new ShopOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Refills the list with two entries every time onCreateView runs.
        list.clear();
        topPosition = 0;
        // Two passes give the pager two pages and the dot row two dots.
        for (int i = 0; i < 2; i++) {
            list.add("hfjsd");
        }
        ViewGroup rootview = (ViewGroup) inflater.inflate(R.layout.shopping_order_fragment, parent, false);
        ViewPager viewPager = (ViewPager) rootview.findViewById(R.id.viewpage);
        RecyclerView mlRecylerView = (RecyclerView) rootview.findViewById(R.id.dot_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mlRecylerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DotAdapter();
        mlRecylerView.setAdapter(mAdapter);
        // Built after list is filled so its size matches the page count; entry 0 starts long
        // because page 0 is shown first.
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0)
                list1.add("         ");
            else
                list1.add("   ");
        }
        mAdapter.setNewData(list1);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        viewPager.setAdapter(new PictureSlidePagerAdapter(getChildFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Clears the old dot before marking the new one. Example: with topPosition 0,
                // selecting page 1 sets entry 0 short, entry 1 long and topPosition to 1; if both
                // indexes are equal, the long write wins.
                mAdapter.getData().set(topPosition, "   ");
                mAdapter.getData().set(i, "         ");
                topPosition = i;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return rootview;
    }

    private class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {

        public PictureSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Reads list when the pager asks, so the page gets whatever entry sits there at that
            // moment.
            return PictureSlidesshopFragment.newInstance(list.get(position));
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page whenever the adapter's
            // data set is notified as changed.
            return POSITION_NONE;
        }
    }
}
