/*
 * Binds comments to rows whose layout is chosen by the caller, filling the sender name, content,
 * reply count, a formatted date and the sender avatar. Five views are registered as child clicks,
 * so the hosting screen decides what each tap does. The date arrives as a string of epoch
 * milliseconds and is turned into local wall-clock text at bind time. Each optional field is set
 * or cleared on every bind so that recycled rows never show stale data.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.Comment;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.views.NiceImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public CommentAdapter(int layoutResId, @Nullable List<Comment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        helper.addOnClickListener(R.id.articleUserAvatar);
        helper.addOnClickListener(R.id.userNickName);
        helper.addOnClickListener(R.id.commentContent);
        helper.addOnClickListener(R.id.commentLayout);
        helper.addOnClickListener(R.id.commentDate);

        NiceImageView articleUserAvatar = helper.getView(R.id.articleUserAvatar);
        helper.setText(R.id.userNickName, item.getFromUserName());
        helper.setText(R.id.commentContent, item.getCommentContent());
        // Appending "" turns the count into text; passing the bare int would select the
        // string-resource overload of setText.
        helper.setText(R.id.commentNumber, item.getCommentReplyNum() + "");
        // A null date clears the view, so a recycled row does not keep the previous comment's
        // date.
        if (item.getCommentDate() != null) {
            // A new formatter is built per bind and uses the device's default time zone, so the
            // same comment can show different times on different devices.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            // The stored date must be a numeric millisecond string; anything else throws
            // NumberFormatException and aborts the bind.
            String commentDate = simpleDateFormat.format(new Date(Long.valueOf(item.getCommentDate())));
            helper.setText(R.id.commentDate, commentDate);
        } else {
            helper.setText(R.id.commentDate, "");
        }

        // A blank head URL loads no image, so the avatar shows the fallback drawable.
        if (!StringUtil.isBlank(item.getFromUserHead())) {
            if (ContextUtils.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(item.getFromUserHead())
                        .error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic).into(articleUserAvatar);
            }
        } else if (ContextUtils.isValidContextForGlide(mContext)) {
            // The cast picks Glide's String overload; a null model clears this view's earlier
            // request and shows the fallback drawable.
            Glide.with(mContext).load((String) null)
                    .error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic).into(articleUserAvatar);
        }
    }
}
