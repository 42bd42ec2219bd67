/*
 * Binds one card per whole-house entry: the cover image, sender avatar, sender name, title and
 * subtitle. Taps on the card are forwarded to the adapter's child-click listener. Each text field
 * is set either to its value or to an empty string, so a recycled card never shows the previous
 * entry's text.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.WholeHouseListModel;
import com.pelredor.android.informationlibrary.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyWholeHouseAdapter extends BaseQuickAdapter<WholeHouseListModel, BaseViewHolder> {

    public MyWholeHouseAdapter() {
        super(R.layout.my_whole_house_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WholeHouseListModel item) {
        // Registers card_view so its clicks reach whatever OnItemChildClickListener the owner
        // sets.
        helper.addOnClickListener(R.id.card_view);
        ImageView views = helper.getView(R.id.image_view);
        CircleImageView avatar = helper.getView(R.id.avatar);
        TextView nickName = helper.getView(R.id.nick_name);
        // The cover is loaded only for a non-empty URL; otherwise the fallback drawable is shown.
        if (!TextUtils.isEmpty(item.getCoverImage())){
            Glide.with(mContext)
                    .load(item.getCoverImage())
                    .error(R.drawable.ic_ico_avatar)
                    .placeholder(R.drawable.ic_ico_pic)
                    .fallback(R.drawable.ic_ico_pic)
                    .into(views);
        } else {
            // Loading a null model still starts a request on this view, which replaces any earlier
            // cover request and shows the fallback drawable.
            Glide.with(mContext)
                    .load((String) null)
                    .placeholder(R.drawable.ic_ico_pic)
                    .fallback(R.drawable.ic_ico_pic)
                    .into(views);
        }
        // The avatar has no empty check: a null head URL shows the fallback, and a failed load
        // shows the avatar drawable.
        Glide.with(mContext)
                .load(item.getSenderHead())
                .error(R.drawable.ic_ico_avatar)
                .placeholder(R.drawable.ic_ico_pic)
                .fallback(R.drawable.ic_ico_pic)
                .into(avatar);
        if (!TextUtils.isEmpty(item.getSenderName())){
            nickName.setText(item.getSenderName());
        } else {
            nickName.setText("");
        }
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.title,item.getTitle());
        } else {
            helper.setText(R.id.title,"");
        }
        if (!TextUtils.isEmpty(item.getSubTitle())){
            helper.setText(R.id.sub_title,item.getSubTitle());
        } else {
            helper.setText(R.id.sub_title,"");
        }
    }
}
