/*
 * Pages through a list of images passed in the 'urls' extra, starting at the 'position' extra,
 * with a toolbar title showing the current index out of the total. Each page is a
 * PictureSlideFragment built from an ImageModel path, and the adapter, the title and the delete
 * action all read the same imageModel list. A delete menu item asks for confirmation, removes the
 * current image and refreshes the pager. The remaining list goes back to the caller in the 'url'
 * extra with RESULT_CANCELED, on back press or as soon as the list becomes empty.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.fragment.thirdFragment.PictureSlideFragment;
import com.pelredor.six.userside.model.ImageModel;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;

public class PicViewerActivity extends BaseActivity{
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Looked up by the same id as viewpager; the adapter and page listener are attached through
     * this reference.
     */
    private ViewPager viewPager;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    /**
     * Shared by the pager adapter, the title and the delete action, so a removal changes what
     * getCount and getItem report.
     */
    ArrayList<ImageModel> imageModel;
    /**
     * Index of the page last reported by onPageScrolled; the delete action removes the image at
     * this index.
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
        imageModel = (ArrayList<ImageModel>) intent.getSerializableExtra("urls");
        // Without a 'position' extra the pager opens on the first image.
        possion = intent.getIntExtra("position",0);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        mDapter = new PictureSlidePagerAdapter(getSupportFragmentManager());
        // Keeps up to eight pages on each side of the current one alive instead of the default
        // one.
        viewPager.setOffscreenPageLimit(8);
        viewPager.setAdapter(mDapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the page at the left edge, so during a swipe the title
                // and possion follow that page; e.g. position 2 of five images shows 3/5.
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
        viewpager.setCurrentItem(possion);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.preview_pictrue_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            new CircleDialog.Builder(PicViewerActivity.this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setText("是否删除图片？")
                    .setWidth(0.7f) //设置对话框宽度为屏幕的70%
                    .setNegative("否", null)
                    .setPositive("是", new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // possion is an int, so this removes by index, not by object.
                            imageModel.remove(possion);
                            // When the last image is removed, the empty list is returned to the
                            // caller and the screen finishes.
                            if (imageModel.isEmpty()){
                                Intent intent = new Intent();
                                intent.putParcelableArrayListExtra("url",imageModel);
                                setResult(RESULT_CANCELED,intent);
                                finish();
                            }
                            // With getItemPosition returning POSITION_NONE, this rebuilds every
                            // page so later images shift into the freed slot.
                            mDapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back press always returns the current list, including any deletions, under the 'url' key
        // with RESULT_CANCELED.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("url",imageModel);
        setResult(RESULT_CANCELED,intent);
        finish();
    }

    private class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {
        public PictureSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives only the path string of its ImageModel.
            return PictureSlideFragment.newInstance(imageModel.get(position).getPath());
        }

        @Override
        public int getCount() {
            return imageModel.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page fragment
            // instead of keeping the ones it already has.
            return POSITION_NONE;
        }
    }
}
