/*
 * Binds user comments: a star rating, an optional shopkeeper reply, the nickname, the avatar, the
 * comment text and the creation time. Each field that can be missing has its own fallback: a
 * placeholder nickname, the logo_seller image, a no-comment text, or an empty time. Because every
 * branch sets or hides its view, a recycled row never keeps the previous comment's values.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.utils.DateUtils;
import com.willy.ratingbar.RotationRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class TextCommentAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {
    public TextCommentAdapter() {
        super(R.layout.text_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {


        RotationRatingBar ratingBar = (RotationRatingBar) helper.getView(R.id.ratingBar);
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.avatar);
        // intValue drops the fraction, so a score of 4.5 is drawn as 4 stars; getScore() must be
        // non-null.
        ratingBar.setRating(item.getScore().intValue());//星级


        TextView replyContent = (TextView) helper.getView(R.id.reply_content);

        // This shows the reply view for items with a reply and hides it for items without a
        // reply.
        if (item.getCmScoreCallback() != null) {
            replyContent.setVisibility(View.VISIBLE);
            // The reply text is shown after a "掌柜回复：" shopkeeper-reply label.
            helper.setText(R.id.reply_content, "掌柜回复：" + item.getCmScoreCallback().getReplyComment());//备注内容
        } else {
            replyContent.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getFromUserName())) {
            // An empty or null nickname shows a fixed "昵称是空的" (nickname is empty) text instead.
            helper.setText(R.id.nickname, "昵称是空的");
        } else {
            helper.setText(R.id.nickname, item.getFromUserName());//昵称
        }


        if (TextUtils.isEmpty(item.getFromUserHead())) {
            // With no head image URL the bundled logo_seller mipmap is loaded instead.
            ImageLoader.loadImage(mContext, R.mipmap.logo_seller, imageView);//头像
        } else {
            ImageLoader.loadImage(mContext, item.getFromUserHead(), imageView);//头像
        }

        // Only null gets the "未填写评论" (no comment written) text; an empty string is shown as blank.
        if (item.getBak() != null) helper.setText(R.id.content, "" + item.getBak());//备注内容
        else helper.setText(R.id.content, "未填写评论");//备注内容

        // Without a creation date the time view is cleared.
        if (!TextUtils.isEmpty(item.getCreateDate())) {
            helper.setText(R.id.create_time, DateUtils.stampToDate(item.getCreateDate()));
        } else {
            helper.setText(R.id.create_time, "");
        }


    }


}
