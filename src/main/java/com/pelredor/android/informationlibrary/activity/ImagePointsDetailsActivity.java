/*
 * Shows an image with tappable tag points laid over it, reading the image URL and a serialized
 * list of point beans from the launching intent. initViews loads the image with Glide, copies each
 * incoming point through createTag into a display bean, and hands the list to the TagImageView
 * overlay. createTag also sets the shared imageH field from the screen width, and initViews then
 * sizes both the image and the overlay with that height, so the tags must be built before the
 * layout params are made. An empty list switches to a plain image view and skips the overlay,
 * while tapping a tag opens another screen chosen by the tag's type.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.imageUtils.Density;
import com.pelredor.android.informationlibrary.imageUtils.TagImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImagePointsDetailsActivity extends AppCompatActivity {
    private String imageUrl;
    /**
     * Points as received from the intent; null when the "imagePoints" extra is absent.
     */
    private ArrayList<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean> mData;
    private TagImageView tag_view;
    private ImageView imageview;
    /**
     * Height in pixels for the image and overlay, written by each createTag call; with no points
     * built it keeps the int default 0.
     */
    private int imageH;
    private ImageView no_points_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_points_details);
        initViews();
    }

    private void initViews() {
        imageUrl = getIntent().getStringExtra("imageUrl");
        // Unchecked cast of the serialized extra; a missing extra yields null, which skips the
        // tag-building block below.
        mData = (ArrayList<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean>) getIntent().getSerializableExtra("imagePoints");
        tag_view = findViewById(R.id.tag_content);
        imageview = findViewById(R.id.image);
        no_points_image = findViewById(R.id.no_points_image);
        // Glide shows ic_ico_pic while loading or when the URL is null (fallback), and
        // ic_ico_avatar if the load fails.
        Glide.with(this).load(imageUrl).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic).into(imageview);
        List<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean> list = new ArrayList<>();
        if (mData != null) {
            // An empty list shows the picture alone in no_points_image and returns before any
            // listener or layout setup, so the overlay stays unconfigured.
            if (mData.size() == 0) {
                imageview.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                no_points_image.setVisibility(View.VISIBLE);
                Glide.with(this).load(imageUrl).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic).into(no_points_image);
                return;
            }
            // Reached only with at least one point, so the plain fallback view is hidden and the
            // overlay is used.
            no_points_image.setVisibility(View.GONE);
            for (int i = 0; i < mData.size(); i++) {
                list.add(createTag(mData.get(i)));
            }
        }
        tag_view.setAddTagListener(new TagImageView.AddTagListener() {
            @Override
            public void addTag(String name, double xPercent, double yPercent) {
                Log.e("addTag", "addTag");
                // Any add-tag callback from the overlay just closes this screen.
                finish();
            }
        });
        tag_view.setClickTagListener(notesTagBeanBean -> {
            // Type 2 opens the shopping details screen by its intent action with the commodity id;
            // every other type opens a search list using the tag name as the query.
            if (notesTagBeanBean.getNotesTagType() == 2) {
                Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                intent.putExtra("commodityId", notesTagBeanBean.getCommodityId());
                startActivity(intent);
            } else {
                Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.SearchListActivity");
                intent.putExtra("str", notesTagBeanBean.getName());
                startActivity(intent);
            }
        });
        // One params object is shared by the image and the overlay, so both get full width and the
        // same imageH height and the tag positions line up with the picture.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageH );
        imageview.setLayoutParams(frameLayoutParams);
        tag_view.setLayoutParams(frameLayoutParams);
        tag_view.setTagList(list);
    }

    /**
     * Builds a fixed, non-movable display tag that copies only name, commodity id, type and x/y
     * from the input; every other field is a constant or derived from the screen width. It also
     * overwrites the activity's imageH field.
     */
    @NonNull
    private AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean createTag(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean tagInfoBeansBean) {
        AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean = new AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean();
        bean.setCanMove(false);
        bean.setLeft(false);
        bean.setName(tagInfoBeansBean.getName());
        bean.setCommodityId(tagInfoBeansBean.getCommodityId());
        bean.setNotesTagId(652);
        bean.setNotesTagType(tagInfoBeansBean.getNotesTagType());
        bean.setPicWidth(1010);
        bean.setPicHeight(1324);
        bean.setUrl("tag点的链接url");
        bean.setWidth(Density.getScreenW(Objects.requireNonNull(this)));
        // Reset on each call, so imageH ends up reflecting the last point processed.
        imageH = 0;
        // Chooses a square area when the picture ratio exceeds 0.85, otherwise a 3:4 area; with a
        // screen width of 1080 that is 1080 or 1080 * 4 / 3 = 1440.
        if ((bean.getPicWidth() / bean.getPicHeight()) > 0.85F) {
            imageH = bean.getWidth();
        } else {
            imageH = bean.getWidth() * 4 / 3;
        }
        // Position values are passed through unchanged; the overlay interprets them against width
        // and height.
        bean.setX(tagInfoBeansBean.getX());
        bean.setY(tagInfoBeansBean.getY());
        bean.setHeight(imageH);
        return bean;
    }
}
