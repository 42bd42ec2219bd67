/*
 * Shows search results for the keyword passed in the `str` intent extra, as three swipeable tabs:
 * goods, shops and articles. The goods and shops fragments get the raw keyword. The article
 * fragment gets a `CommonParams` carrying the keyword and fixed settings. A pager adapter reads
 * the `fragments` and `titles` arrays by position, and a tab layout is bound to the pager.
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
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.pelredor.android.informationlibrary.fragment.WaterfallDefaultFragment;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.fragment.fragmentSearch.SearchMerchantListFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentSearch.SearchShopListFragment;

public class SearchListActivity extends AppCompatActivity {


    private MinePagerAdapter minePagerAdapter;


    /**
     * Tab titles in the same order as `fragments`. The two arrays must stay the same length,
     * because the page count comes from `fragments` while titles are read by the same index.
     */
    String[] titles = {"商品", "店铺", "文章"};

    /**
     * Filled in `initDatas` before the adapter is created; `MinePagerAdapter` reads this field
     * directly.
     */
    Fragment fragments[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        initViews();
        initDatas();

    }

    private void initDatas() {

        ImmersionBar.with(this).statusBarDarkFont(true).init();


        // May be null if the extra is missing; it is passed to all three fragments as is.
        String str = getIntent().getStringExtra("str");

        // The article tab takes its query through these params: the search text goes in
        // `setArticleString`, and the other values are fixed constants.
        CommonParams params = new CommonParams();

        params.setIsRecommend(1);

        params.setOpenPage(0);

        params.setArticleStringParam("2");

        params.setArticleString(str);

        fragments = new Fragment[]{
                SearchShopListFragment.newInstance(str),
                SearchMerchantListFragment.newInstance(str),
                WaterfallDefaultFragment.newInstance(params),
        };

        ViewPager viewPager = findViewById(R.id.viewPager);

        TabLayout tabLayout = findViewById(R.id.tabLayout);

        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(minePagerAdapter);

        // Binding after `setAdapter` lets the tab layout build one tab per page, labelled by
        // `getPageTitle`.
        tabLayout.setupWithViewPager(viewPager);

    }

    private void initViews() {
    }

    /**
     * Inner, non-static class, so it reads the activity's `fragments` and `titles` arrays;
     * position `i` maps to `fragments[i]` and `titles[i]`.
     */
    public class MinePagerAdapter extends FragmentPagerAdapter {

        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

}
