/*
 * Shows one row per message category, mapping the item's message type to a fixed label and a
 * bundled icon. It registers message_item for BaseQuickAdapter child clicks, so the owner can
 * react to a tapped row.
 */
package com.pelredor.six.userside.adapter.fourthAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.MessageItem;

public class MessageTypeAdapter extends BaseQuickAdapter<MessageItem,BaseViewHolder> {
    public MessageTypeAdapter() {
        super(R.layout.message_type_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItem item) {
        TextView textView= (TextView) helper.getView(R.id.message_type);
        ImageView ima= (ImageView) helper.getView(R.id.message_img);
        helper.addOnClickListener(R.id.message_item);
        // Types 1 to 5 each have their own label and icon, and the icons are passed to ImageLoader
        // as resource ids rather than URLs. For any other type, neither the text nor the icon is
        // set.
        if (item.getMessageType()==1){
            textView.setText("订单消息");
            ImageLoader.loadImage(mContext,R.mipmap.msg_dingdan,ima);
        }else if(item.getMessageType()==2){
            textView.setText("奖励任务");
            ImageLoader.loadImage(mContext,R.mipmap.msg_renwu,ima);
        }else if(item.getMessageType()==3){
            textView.setText("活动提醒");
            ImageLoader.loadImage(mContext,R.mipmap.msg_huodong,ima);
        }else if(item.getMessageType()==4){
            textView.setText("积分消息");
            ImageLoader.loadImage(mContext,R.mipmap.msg_jifen,ima);
        }else if(item.getMessageType()==5){
            textView.setText("平台公告");
            ImageLoader.loadImage(mContext,R.mipmap.msg_tongzhi,ima);
        }
    }
}
