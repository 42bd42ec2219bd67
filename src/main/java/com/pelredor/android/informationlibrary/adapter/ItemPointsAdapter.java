/*
 * Binds each row of a list of tagged pictures. The picture is loaded once as a bitmap so that both
 * the image view and the tag overlay can be sized to screen width at the picture's aspect ratio,
 * and loaded again straight into the image view. The row's tags are then shown on the overlay,
 * locked in place. Tapping a tag starts an activity by intent action: a details screen with the
 * commodity id when the tag type is 2, otherwise a search screen with the tag's name.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.imageUtils.TagImageView;
import com.pelredor.android.informationlibrary.utils.ScreenUtil;

public class ItemPointsAdapter extends BaseQuickAdapter<AddArticleDotParams.AllTagInforBeansBean, BaseViewHolder> {

    /**
     * Shared by all rows rather than held per row. convert resets them and the bitmap callback
     * sets them just before they are used, so they only ever hold the size of the most recently
     * loaded picture.
     */
    private int picWidth;
    private int picHeight;

    public ItemPointsAdapter() {
        super(com.pelredor.android.informationlibrary.R.layout.item_points_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddArticleDotParams.AllTagInforBeansBean item) {
        picWidth=0;
        picHeight=0;
        final ImageView imageView = helper.getView(com.pelredor.android.informationlibrary.R.id.image_view);
        final TagImageView tagImageView = helper.getView(com.pelredor.android.informationlibrary.R.id.tag_image_view);
        final Object imageKey = item.getImageview();
        // The key is stored on the overlay under its own view id. The check in the callback uses
        // reference equality, so only the very same object counts as a match.
        tagImageView.setTag(com.pelredor.android.informationlibrary.R.id.tag_image_view, imageKey);
        Glide.with(mContext).asBitmap().load(item.getImageview()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The row may have been rebound to another item while this picture was loading.
                if (tagImageView.getTag(com.pelredor.android.informationlibrary.R.id.tag_image_view) != imageKey) {
                    return;
                }
                int width = resource.getWidth();
                int height = resource.getHeight();
                Log.d("onResourceReady","width : "+width );
                Log.d("onResourceReady","height : "+height );
                picHeight = height;
                picWidth = width;
                RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                imageLayoutParams.width = ScreenUtil.getScreenWidth();
                // Scales the height to match the screen width. For example, a 1080 px screen and
                // an 800x600 picture give 1080 * 600 / 800 = 810 px.
                imageLayoutParams.height = imageLayoutParams.width * picHeight / picWidth;
                imageView.setLayoutParams(imageLayoutParams);
                // 设置tagView
                RelativeLayout.LayoutParams tagLayoutParams = (RelativeLayout.LayoutParams) tagImageView.getLayoutParams();
                tagLayoutParams.width = ScreenUtil.getScreenWidth();
                // Reuses the image's width, which is also screen width, so the overlay gets the
                // same height as the image and tag positions line up with the picture.
                tagLayoutParams.height = imageLayoutParams.width * picHeight / picWidth;
                tagImageView.setLayoutParams(tagLayoutParams);
            }
        });
        // This second load, and the tag setup below, run at once; only the resizing waits for the
        // bitmap.
        Glide.with(mContext).load(item.getImageview()).into(imageView);

        for (AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean tagBean : item.getTagInfoBeans()) {
            // Marks every tag as not movable before the list is handed to the overlay.
            tagBean.setCanMove(false);
        }
        tagImageView.setTagList(item.getTagInfoBeans());
        // 设置添加tag的点击回调
        tagImageView.setAddTagListener((tagName, x, y) -> {
            Log.e("tagClick","点击无效");
        });
        // 设置显示的tag 点击回调
        tagImageView.setClickTagListener(clickedTag -> {
            // Type 2 carries a commodity id; any other type is looked up by its name.
            if (clickedTag.getNotesTagType() == 2) {
                Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                intent.putExtra("commodityId", clickedTag.getCommodityId());
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.SearchListActivity");
                intent.putExtra("str", clickedTag.getName());
                mContext.startActivity(intent);
            }
        });
    }

}
