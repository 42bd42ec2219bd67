/*
 * Lets the user page through the selected images, delete images, and add commodity or topic tags
 * to the current image through its EditPictureFragment. Tag data lives in the static
 * InfomationUIApp.tagPoints, which onCreate extends so that each selected image path has its own
 * entry before any page is shown. The finish button returns result code 444 with the pictures and
 * the tag list. Back returns 444 with the pictures only, and deleting the last image returns code
 * 0.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.fragment.EditPictureFragment;
import com.pelredor.android.informationlibrary.model.SelectedImagesModel;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

public class EditPictureActivity extends AppCompatActivity {
    EditPictureFragment fragment;
    /**
     * Index of the page in view. It starts from the "position" extra and is updated while paging,
     * and the delete dialog removes the image at this index.
     */
    private int possion;
    private boolean isLook;
    private SelectedImagesModel selectedImgs;
    List<EditPictureFragment> fragmentList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_picture);
        selectedImgs = (SelectedImagesModel) getIntent().getSerializableExtra("selectedImage");
        possion = getIntent().getIntExtra("position", 0);
        isLook=getIntent().getBooleanExtra("isLook",false);

        // For every selected image, looks for a tag entry whose imageview equals the image path.
        // If none exists it appends an empty entry, creating the list when it is null. For
        // example, images A and B with only A already tagged gain one entry for B. Nothing is
        // added when tagPoints itself is null.
        if (InfomationUIApp.tagPoints != null) {
            for (int i = 0; i < selectedImgs.getImagesBean().size(); i++) {
                boolean isTag = false;
                if (InfomationUIApp.tagPoints.getAllTagInforBeans() != null) {
                    for (int j = 0; j < InfomationUIApp.tagPoints.getAllTagInforBeans().size(); j++) {
                        if (selectedImgs.getImagesBean().get(i).getPath().equals(InfomationUIApp.tagPoints.getAllTagInforBeans().get(j).getImageview())) {
                            isTag = true;
                        }
                    }
                }
                if (!isTag) {
                    AddArticleDotParams.AllTagInforBeansBean beansBean = new AddArticleDotParams.AllTagInforBeansBean();
                    beansBean.setImageview(selectedImgs.getImagesBean().get(i).getPath());
                    beansBean.setTagInfoBeans(new ArrayList<>());
                    if (InfomationUIApp.tagPoints.getAllTagInforBeans() != null)
                        InfomationUIApp.tagPoints.getAllTagInforBeans().add(beansBean);
                    else {
                        ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeans = new ArrayList<>();
                        allTagInforBeans.add(beansBean);
                        InfomationUIApp.tagPoints.setAllTagInforBeans(allTagInforBeans);
                    }
                }
            }
        }

        IconFontTextview backBtn = findViewById(R.id.back_btn);
        ViewPager viewPager = findViewById(R.id.image_view_pager);
        TextView finishBtn = findViewById(R.id.finish_btn);
        TextView deleteBtn = findViewById(R.id.delete_btn);
        Button addCommodityBtn = findViewById(R.id.add_commodity_btn);
        Button addTopicBtn = findViewById(R.id.add_topic_btn);

        // Keeps up to eight pages on each side of the current one alive, so fragments holding tag
        // edits are not destroyed while the user swipes among nearby images.
        viewPager.setOffscreenPageLimit(8);
        EditPictureAdapter pictureAdapter = new EditPictureAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pictureAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The first argument of onPageScrolled is the position of the page at the left
                // edge. Mid-swipe, this therefore holds that page rather than the one being swiped
                // to.
                possion = i;
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Called after the adapter is set so that the pager opens on the image the caller chose.
        viewPager.setCurrentItem(possion);

        backBtn.setOnClickListener(v -> onBackPressed());

        finishBtn.setOnClickListener(v -> {
            Log.e("ususu", InfomationUIApp.tagPoints.getAllTagInforBeans().size() + "");
            Intent intent = new Intent();
            intent.putExtra("pictures", selectedImgs);
            intent.putExtra("dots", InfomationUIApp.tagPoints.getAllTagInforBeans());
            // Result code 444 is shared with onBackPressed, but only this path includes the tag
            // list under "dots".
            setResult(444, intent);
            finish();
        });

        deleteBtn.setOnClickListener(v -> {
            new CircleDialog.Builder(this)
                    .setCanceledOnTouchOutside(false)//点击外部Dialog不消失
                    .setCancelable(false)
                    .setText("是否删除图片？")
                    .setWidth(0.7f)
                    .setNegative("否", null)
                    .setPositive("是", view -> {
                        // If the list is empty after the removal, the activity ends with result
                        // code 0 and the reduced model. Otherwise the pager refreshes, and because
                        // getItemPosition returns POSITION_NONE every page is rebuilt so that
                        // positions match the shifted list.
                        selectedImgs.getImagesBean().remove(possion);
                        if (selectedImgs.getImagesBean() == null || selectedImgs.getImagesBean().size() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("pictures", selectedImgs);
                            setResult(0, intent);
                            finish();
                        }

                        pictureAdapter.notifyDataSetChanged();
                    })
                    .show();
        });

        addCommodityBtn.setOnClickListener(v -> {
            // instantiateItem returns the fragment the adapter already holds for that position, so
            // the action reaches the page on screen rather than a new fragment.
            EditPictureFragment pictureFragment=(EditPictureFragment) pictureAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
           pictureFragment.setClickAddCommodity();
        });

        addTopicBtn.setOnClickListener(v -> {
            EditPictureFragment pictureFragment=(EditPictureFragment) pictureAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            pictureFragment.setClickAddTopic();
        });

    }



    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("pictures", selectedImgs);
        setResult(444, intent);
        finish();
    }

    private class EditPictureAdapter extends FragmentStatePagerAdapter {
        public EditPictureAdapter(FragmentManager fg) {
            super(fg);
        }

        @Override
        public EditPictureFragment getItem(int position) {
            // Each new page is built from the image path at that position, its index and the
            // isLook flag from the Intent. Every created fragment is also stored in fragment and
            // in fragmentList.
            fragment= EditPictureFragment.newInstance(selectedImgs.getImagesBean().get(position).getPath(), position,isLook);
            fragmentList.add(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Read live from the model so that removals show up on the next notifyDataSetChanged.
            return selectedImgs.getImagesBean().size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
