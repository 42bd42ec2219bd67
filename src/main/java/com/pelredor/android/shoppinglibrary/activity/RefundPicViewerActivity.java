/*
 * Shows the refund images passed in the "urls" extra as swipeable pages, starting at the
 * "position" extra, and lets the user delete the page on screen. The pager's scroll listener keeps
 * possion and the "n/total" title in step with the visible page. Deletion removes the ImageModel
 * at possion from the same list the adapter reads. The remaining list goes back to the caller
 * under "url" with result code 0, either on back or when the last image is deleted.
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
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.fragment.PictureSlideFragment;
import com.pelredor.android.shoppinglibrary.model.ImageModel;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;

public class RefundPicViewerActivity extends AppCompatActivity {
    IconFontTextview backIconText;

    ArrayList<ImageModel> imageModel;
    private ViewPager viewPager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_pic_viewer);
        Intent intent=getIntent();
        // The list must be present: the adapter, the title and deletion all use it directly, and
        // the same list object is returned to the caller.
        imageModel = (ArrayList<ImageModel>) intent.getSerializableExtra("urls");
        possion =intent.getIntExtra("position",0);

        viewPager =  findViewById(R.id.viewpager);
        IconFontTextview deleteIcomTextView=findViewById(R.id.deleteIcomTextView);
        deleteIcomTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CircleDialog.Builder(RefundPicViewerActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("是否删除图片？")
                        .setWidth(0.7f)
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes the page tracked by possion. When the list becomes
                                // empty, the activity returns the empty list and finishes;
                                // otherwise notifyDataSetChanged rebuilds the pages.
                                imageModel.remove(possion);
                                if (imageModel.isEmpty()){
                                    Intent intent=new Intent();
                                    intent.putParcelableArrayListExtra("url",imageModel);
                                    setResult(0,intent);
                                    finish();
                                }
                                mDapter.notifyDataSetChanged();
                            }
                        })
                        .show();
            }
        });
        mTitle= (TextView) findViewById(R.id.titleTextView);
        backIconText= (IconFontTextview) findViewById(R.id.backIconText);
        backIconText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        mDapter = new PictureSlidePagerAdapter(getSupportFragmentManager());
        // Keeps up to 8 pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(8);
        viewPager.setAdapter(mDapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updated during scrolling rather than on selection, so the title and possion
                // follow the position reported while dragging. For example, index 2 of 5 images
                // shows "3/5".
                mTitle.setText(String.valueOf(position+1)+"/"+imageModel.size());
                possion=position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(possion);
    }
    TextView mTitle;
    private int possion;
    PictureSlidePagerAdapter mDapter;

    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        intent.putParcelableArrayListExtra("url",imageModel);
        setResult(0,intent);
        finish();
    }

    private class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {
        public PictureSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a PictureSlideFragment built from that image's path.
            return PictureSlideFragment.newInstance(imageModel.get(position).getPath());
        }

        @Override
        public int getCount() {
            return imageModel.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
