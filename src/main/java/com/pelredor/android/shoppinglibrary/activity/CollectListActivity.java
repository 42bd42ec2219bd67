/*
 * Shows favorites in three tabs, each backed by a fragment in a ViewPager, with tab titles read
 * from the titles array. Tabs pair titles and fragments by index: articles goes with
 * CollectArticleListFragment, products (商品) with CollectShopListFragment, and shops (店铺) with
 * CollectMerchantListFragment.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.fragment.fragmentcollect.CollectArticleListFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentcollect.CollectMerchantListFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentcollect.CollectShopListFragment;

public class CollectListActivity extends AppCompatActivity {
    /**
     * The spaces around each label are part of the title that the tab shows.
     */
    String[] titles={"     文章     ","     商品     ","     店铺     "};
    /**
     * Built in initDatas before the adapter is attached, because getCount reads its length.
     */
    Fragment[] fragments;
    private MinePagerAdapter minePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_list);
        initViews();
        initDatas();
    }

    private void initDatas() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The order of this array must match titles, since both are indexed by the same page
        // position.
        fragments= new Fragment[]{CollectArticleListFragment.newInstance(""), CollectShopListFragment.newInstance(""), CollectMerchantListFragment.newInstance("")};
        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(minePagerAdapter);
        // setupWithViewPager creates one tab per page and labels it from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initViews() {
    }

    /**
     * Serves the fixed fragment instances from fragments, titled from titles.
     */
    public class MinePagerAdapter extends FragmentPagerAdapter {

        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
