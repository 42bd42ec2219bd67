/*
 * Binds merchant-side comments from CommentShopModel: a star rating, a nickname with a "系统评价"
 * (system review) fallback, an avatar loaded with Glide with a bundled fallback drawable, the
 * comment text and a formatted creation time. timeStamp2Date turns the epoch-millisecond
 * createDate into text and, because the caller passes an empty pattern, always uses its default
 * pattern here.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppingokhttplibrary.model.CommentShopModel;
import com.pelredor.six.userside.R;
import com.willy.ratingbar.RotationRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TextMerchantCommentAdapter extends BaseQuickAdapter<CommentShopModel, BaseViewHolder> {

    public TextMerchantCommentAdapter() {
        super(R.layout.shopping_comment_item);

    }


    @Override
    protected void convert(BaseViewHolder helper, CommentShopModel item) {


        RotationRatingBar ratingBar = (RotationRatingBar) helper.getView(R.id.ratingBar);

        CircleImageView imageView = (CircleImageView) helper.getView(R.id.avatar);

        // The score is passed unchanged, so any fraction is handled by the rating bar itself.
        ratingBar.setRating(item.getScore());//星级

        TextView replyContent = (TextView) helper.getView(R.id.reply_content);

        if (TextUtils.isEmpty(item.getFromUserName())) {
            helper.setText(R.id.nickname, "系统评价");
        } else {
            helper.setText(R.id.nickname, "" + item.getFromUserName());//昵称
        }


        if (TextUtils.isEmpty(item.getFromUserHead())) {
            // With no head image URL the bundled logo_seller drawable is loaded instead.
            Glide.with(mContext).load(R.drawable.logo_seller).into(imageView);
        } else {
            Glide.with(mContext).load(item.getFromUserHead()).into(imageView);

        }


        // Only null gets the no-comment text; an empty string is shown as blank.
        if (item.getBak() != null) helper.setText(R.id.content, "" + item.getBak());//备注内容
        else helper.setText(R.id.content, "未填写评论");//备注内容


        String s = item.getCreateDate() + "";
        if (!TextUtils.isEmpty(s)) {
            // Passing "" as the pattern selects the default "yyyy-MM-dd HH:mm:ss" format inside
            // timeStamp2Date.
            helper.setText(R.id.create_time, timeStamp2Date(item.getCreateDate(), ""));
        }


    }


    /**
     * Formats epoch milliseconds with the given pattern, or "yyyy-MM-dd HH:mm:ss" when the pattern
     * is null or empty, using the device time zone; for example 0 in a UTC zone gives "1970-01-01
     * 00:00:00". A new formatter is built on every call.
     */
    public static String timeStamp2Date(long timestamp, String formats) {

        String format = formats;

        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        java.sql.Date date = new Date(timestamp);
        return sdf.format(date);

    }


}
