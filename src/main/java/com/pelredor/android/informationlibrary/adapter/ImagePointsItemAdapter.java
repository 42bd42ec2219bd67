/*
 * Shows an article's tagged images, each with a TagImageView overlay, scaled to one shared height.
 * Each bind loads the image twice through Glide: once as a Bitmap only to read its size and set
 * the layout params of the image and overlay, and once directly into the ImageView for display.
 * The adapter-wide fields carry the height chosen by the first finished load to all later ones.
 * Taps on the picture or an empty overlay spot become a click on item_layout, while a tap on a tag
 * opens a shopping or search screen.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.imageUtils.TagImageView;
import com.pelredor.android.informationlibrary.utils.ScreenUtil;

public class ImagePointsItemAdapter extends BaseQuickAdapter<AddArticleDotParams.AllTagInforBeansBean, BaseViewHolder> {
    private int picWidth;
    private int  picHeight;
    /**
     * Target height in pixels for every image after the first. It stays 0 until the first bitmap
     * is ready.
     */
    int firstImageHight;
    /**
     * Once set, this is never reset, so the scale stays fixed for the adapter's lifetime even if
     * its data is replaced.
     */
    private boolean isFirstLoad;

    public ImagePointsItemAdapter() {
        super(R.layout.image_points_item_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddArticleDotParams.AllTagInforBeansBean item) {
        ImageView itemImage = baseViewHolder.getView(R.id.image_view);
        RelativeLayout layout = baseViewHolder.getView(R.id.item_layout);
        baseViewHolder.addOnClickListener(R.id.item_layout);
        baseViewHolder.addOnClickListener(R.id.image_view);
        baseViewHolder.addOnClickListener(R.id.tag_image_view);
        TagImageView itemTagImage = baseViewHolder.getView(R.id.tag_image_view);
        // The item stored on the overlay lets the asynchronous callback check that this holder
        // still shows the same item before resizing anything.
        itemTagImage.setTag(R.id.tag_image_view, item);
        Glide.with(mContext).asBitmap().load(item.getImageview()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // the holder has since been bound to another item
                if (itemTagImage.getTag(R.id.tag_image_view) != item) {
                    return;
                }
                // the first loaded image fixes the height used by all later images
                if (!isFirstLoad){
                    // The first bitmap to finish, not necessarily position 0, sets the scale. Its
                    // width becomes the screen width and its height keeps the aspect ratio, so a
                    // 1080-pixel screen and an 800x600 bitmap give 1080*600/800 = 810.
                    isFirstLoad = true;
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    Log.d("onResourceReady", "width : "+width);
                    Log.d("onResourceReady", "height : "+height);
                    picHeight = height;
                    picWidth = width;

                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) itemImage.getLayoutParams();
                    params1.width = ScreenUtil.getScreenWidth();
                    params1.height = params1.width * picHeight / picWidth;
                    firstImageHight = params1.width * picHeight / picWidth;
                    itemImage.setLayoutParams(params1);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemTagImage.getLayoutParams();
                    params.width = ScreenUtil.getScreenWidth();
                    params.height =  params1.width * picHeight / picWidth;
                    itemTagImage.setLayoutParams(params);
                }else {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    int sizeHeight = firstImageHight;
                    // Later images keep the first height and scale their width by their own ratio
                    // in integer arithmetic. With height 810, a 400x800 bitmap gets 810*400/800 =
                    // 405 pixels of width.
                    int sizeWidth = firstImageHight*width/height;
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) itemImage.getLayoutParams();
                    params1.width = sizeWidth;
                    params1.height = sizeHeight;

                    itemImage.setLayoutParams(params1);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemTagImage.getLayoutParams();
                    params.width = sizeWidth;
                    params.height =  sizeHeight;
                    itemTagImage.setLayoutParams(params);
                }
            }


        });
        // Taps on the image and overlay are forwarded to item_layout, so the child-click listener
        // sees one id for the whole picture.
        itemImage.setOnClickListener(v -> {
            layout.performClick();
        });
        itemTagImage.setOnClickListener(v->{
            layout.performClick();
        });
        Glide.with(mContext).load(item.getImageview())
                .into(itemImage);

        // Tags are locked in place on the beans themselves before reaching the overlay, so here
        // they can be tapped but not dragged.
        for (AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean ii: item.getTagInfoBeans()){
            ii.setCanMove(false);
        }

        itemTagImage.setTagList(item.getTagInfoBeans());
        // A tap that would add a tag at (x, y) counts as a click on the whole item instead.
        itemTagImage.setAddTagListener((url,x,y)->{

            layout.performClick();


        });

        itemTagImage.setClickTagListener(bean->{
            // Tag type 2 opens shopping details for its commodity id. Any other type starts a
            // search with the tag's name, and both screens are reached through implicit action
            // names.
            if (bean.getNotesTagType() == 2){
                Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                intent.putExtra("commodityId",bean.getCommodityId());
                mContext.startActivity(intent);
            }else {
                Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.SearchListActivity");
                intent.putExtra("str",bean.getName());
                mContext.startActivity(intent);
            }
        });
    }
}
