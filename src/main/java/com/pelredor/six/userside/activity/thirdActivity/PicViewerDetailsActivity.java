/*
 * Read-only variant of the image pager: the images arrive as plain path strings in the 'urlsData'
 * extra, and there is no delete menu and no result sent back. It reuses the activity_pic_viewer
 * layout, starts at the 'position' extra, shows 'index/total' in the title and builds one
 * PictureSlideFragment per path.
 */
package com.pelredor.six.userside.activity.thirdActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.fragment.thirdFragment.PictureSlideFragment;

import java.util.List;

public class PicViewerDetailsActivity extends BaseActivity{
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ViewPager viewPager;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    /**
     * Path strings read from the 'urlsData' extra; the adapter and the title both read this list.
     */
    List<String> imageModel;
    /**
     * Index of the page last reported by onPageScrolled, set first from the 'position' extra with
     * 0 as the default.
     */
    private int possion;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    PictureSlidePagerAdapter mDapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_viewer;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initToolBar("",true);
        Intent intent = getIntent();
        imageModel = (List<String>) intent.getSerializableExtra("urlsData");
        possion = intent.getIntExtra("position",0);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        mDapter = new PictureSlidePagerAdapter(getSupportFragmentManager());
        // Keeps up to eight pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(8);
        viewPager.setAdapter(mDapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Follows the page at the left edge while scrolling; e.g. position 0 of four paths
                // shows 1/4.
                mTitle.setText(String.valueOf(position + 1) + "/" + imageModel.size());
                possion = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses the bound viewpager field, which refers to the same view the adapter was attached
        // to through viewPager.
        viewpager.setCurrentItem(possion);
    }


    private class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {
        public PictureSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The list holds the paths themselves, so each is passed to the fragment unchanged.
            return PictureSlideFragment.newInstance(imageModel.get(position));
        }

        @Override
        public int getCount() {
            return imageModel.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes any data change recreate every page rather than reuse existing
            // fragments.
            return POSITION_NONE;
        }
    }
}
