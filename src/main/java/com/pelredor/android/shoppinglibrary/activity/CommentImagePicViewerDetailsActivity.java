/*
 * Displays a swipeable full-screen gallery of image URLs passed in the "urlsData" extra. It opens
 * at the index given in "position", defaulting to 0. Each page is a PictureSlideFragment for one
 * URL. While the user swipes, the title reads "current/total".
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.fragment.PictureSlideFragment;

import java.util.List;

public class CommentImagePicViewerDetailsActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TextView mTitle;
    List<String> imageModel;
    PictureSlidePagerAdapter mDapter;
    /**
     * Index of the current page, first taken from the intent and then updated during scrolling.
     */
    private int possion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_pic_viewer);
        initViews();
    }

    private void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        // Unchecked cast; imageModel must not be null, because getCount and the title text both
        // call size() on it.
        imageModel = (List<String>) intent.getSerializableExtra("urlsData");
        possion = intent.getIntExtra("position", 0);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        mTitle = (TextView) findViewById(R.id.mTitle);
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDapter = new PictureSlidePagerAdapter(getSupportFragmentManager());
        // Keeps up to eight pages on each side of the current one alive, so nearby images are not
        // reloaded.
        viewPager.setOffscreenPageLimit(8);
        viewPager.setAdapter(mDapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The displayed index is position plus one; for example, position 2 in a list of 5
                // shows "3/5".
                mTitle.setText((position + 1) + "/" + imageModel.size());
                possion = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listener is attached, so moving to the starting page uses the same
        // listener as a swipe.
        viewPager.setCurrentItem(possion);
    }


    private class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {

        public PictureSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new fragment for the URL at this position each time the pager asks for
            // one.
            return PictureSlideFragment.newInstance(imageModel.get(position));
        }

        @Override
        public int getCount() {
            return imageModel.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // 数据刷新时重新创建所有页面
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }

}
