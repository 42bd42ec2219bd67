/*
 * Shows the user's orders in six tabs, built from a title list and a fragment list that share the
 * same index order. A FragmentPagerAdapter serves those fragments to a ViewPager, and the
 * TabLayout mirrors the pager and takes its tab labels from the adapter. Once the tab views exist,
 * a posted task uses reflection to reach the TabLayout's private indicator strip. It then resizes
 * every tab view so the tabs share the width equally, with fixed side margins.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.fragment.fragmentorder.CancelShopOrderListFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentorder.RefundShopOrderListFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentorder.ShopOrderListFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentorder.WaitEvaluateShopOrderListFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentorder.WaitPayShopOrderListFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentorder.WaitReceivingShopOrderListFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ShoppingOrderListActivity extends AppCompatActivity {


    TabLayout orderTabLayout;
    ViewPager orderViewPager;

    /**
     * Holds the pages in tab order; the adapter looks them up by the same position it uses for the
     * titles.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();



    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_shop_order);

        initViews();

    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        orderTabLayout = (TabLayout) findViewById(R.id.order_tab_layout);
        orderViewPager = findViewById(R.id.order_view_pager);
        // The tab titles, whose order must match the fragments added below. getCount uses this
        // list's size, so both lists need the same length.
        List<String> list = new ArrayList<String>();
        list.add("全部");
        list.add("待付款");
        list.add("待收货");
        list.add("待评价");
        list.add("已取消");
        list.add("退款");


        fragments.add(ShopOrderListFragment.newInstance());
        fragments.add(WaitPayShopOrderListFragment.newInstance());
        fragments.add(WaitReceivingShopOrderListFragment.newInstance());
        fragments.add(WaitEvaluateShopOrderListFragment.newInstance());
        fragments.add(CancelShopOrderListFragment.newInstance());
        fragments.add(RefundShopOrderListFragment.newInstance());

        orderViewPager.setAdapter(new ShopOrderAdapter(getSupportFragmentManager(), list, fragments));
        orderTabLayout.setupWithViewPager(orderViewPager);
        // Keeps up to three pages on each side of the current one alive. For example, while tab 0
        // is shown, tabs 1 to 3 stay created and tabs 4 and 5 may be destroyed.
        orderViewPager.setOffscreenPageLimit(3);

        // Posted so the call runs after setupWithViewPager has created the tab views and the
        // layout has been attached.
        orderTabLayout.post(() -> {
            setIndicator(orderTabLayout, 10, 10);
        });

    }

    /**
     * 设置tab tabLayout底部指示器
     */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField searches only the exact runtime class, so this finds the field only
            // when tabLayout is a plain TabLayout and not a subclass.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels using the system display metrics, and the cast truncates. For
        // example, 10 dip at density 2.0 gives 20 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so the margins set below are the only space between tabs.
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives every tab view an equal share of the strip's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }


    }

    /**
     * Pairs titles and fragments by position. The page count comes from the title list, and each
     * page and its label come from the two lists at the same index.
     */
    public class ShopOrderAdapter extends FragmentPagerAdapter {

        private List<String> list;
        private List<Fragment> fragments;

        public ShopOrderAdapter(FragmentManager fm, List<String> list, List<Fragment> fragments) {
            super(fm);
            this.list = list;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);

        }
    }

}
