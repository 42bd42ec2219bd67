/*
 * Binds articles to list items: sender name, abstract, a cross-faded avatar loaded with Glide from
 * the cover image, and a nine-image grid built from the article's picture URLs. articleShareButton
 * is registered as a child-click view, so its taps reach BaseQuickAdapter's item-child listener.
 * The constructor's int is kept in type.
 */
package com.pelredor.six.userside.adapter.merchant;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.SimpleArticle;
import com.pelredor.six.userside.view.ninegrid.ImageInfo;
import com.pelredor.six.userside.view.ninegrid.NineGridView;
import com.pelredor.six.userside.view.ninegrid.prview.NineGridViewClickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class DesignCommentGridAdapter extends BaseQuickAdapter<SimpleArticle, BaseViewHolder> {
    public DesignCommentGridAdapter(int i) {
        super(R.layout.item_grid_merchant_service);
        type  = i;
    }
    int type ;




    //长按
    private OnItemLongClickListener mOnItemLongClickListener;
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, SimpleArticle data) {
        adapterHelper.addOnClickListener(R.id.articleShareButton);
        RoundedImageView avatar = adapterHelper.getView(R.id.articleUserAvatar);
        NineGridView nineGridView = adapterHelper.getView(R.id.articleNineGrid);
        adapterHelper.setText(R.id.articleNickName, data.getSenderName());
        adapterHelper.setText(R.id.articleAbstract, data.getAbstracts());
        Glide.with(mContext).load(data.getCoverImage()).transition(new DrawableTransitionOptions().crossFade()).into(avatar);
        // Each URL becomes one ImageInfo used as both thumbnail and full image, so three URLs give
        // three entries. A null list leaves imageInfo empty.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<String> strings = data.getMultiGraph();
        if (null!=strings){
            for (String str : strings) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(str);
                info.setBigImageUrl(str);
                imageInfo.add(info);
            }
        }
        // A new NineGridViewClickAdapter is made on each bind, so a recycled item shows this
        // article's images and not an earlier one's.
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        if (strings != null) {
            strings.size();
        }

    }








    /**
     * Callback type for mOnItemLongClickListener, taking the pressed view and its position.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}
