/*
 * Binds one invited user per row with the nickname, the creation time and a round avatar loaded by
 * ImageLoader, using bg_cws as the placeholder.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.InviteIntegralModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteIntegralAdapter extends BaseQuickAdapter<InviteIntegralModel.RecordsBean, BaseViewHolder> {

public InviteIntegralAdapter(){
        super(R.layout.integral_item);
        }

@Override
protected void convert(BaseViewHolder helper, InviteIntegralModel.RecordsBean item) {
        // Concatenating with an empty string always gives setText a String. A null nickname
        // therefore shows as the text null.
        helper.setText(R.id.pay_title,""+item.getNickname());
        helper.setText(R.id.time, item.getCreateTime());
        CircleImageView head = helper.getView(R.id.headImage);
        ImageLoader.loadImage(mContext,item.getAvatar(),head,R.mipmap.bg_cws);
        }
}
