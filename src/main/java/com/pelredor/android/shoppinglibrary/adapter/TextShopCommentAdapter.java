/*
 * Binds CommentShopModel reviews into rows showing a rating, nickname, avatar, text, creation time
 * and a nested four-column grid of attached images. Each bind builds a fresh CommentImageAdapter
 * for the row's inner RecyclerView and fills it from a comma-separated image string. It also
 * listens for taps on the thumbnails. A tap opens CommentImagePicViewerDetailsActivity with the
 * full image list and the tapped index.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.activity.CommentImagePicViewerDetailsActivity;
import com.pelredor.android.shoppingokhttplibrary.model.CommentShopModel;
import com.willy.ratingbar.RotationRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class TextShopCommentAdapter extends BaseQuickAdapter<CommentShopModel, BaseViewHolder> {


    public TextShopCommentAdapter() {
        super(R.layout.shopping_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentShopModel m) {
        RotationRatingBar ratingBar = helper.getView(R.id.ratingBar);

        final RecyclerView mRecyclerView = helper.getView(R.id.imageRecyclerView);
        // A new inner adapter per bind means a comment with no images shows an empty grid rather
        // than images left over from a recycled row.
        final CommentImageAdapter adapter = new CommentImageAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setAdapter(adapter);


        if (!TextUtils.isEmpty(m.getTextString())) {
            // "a.jpg,b.jpg" yields two entries. The string is split on commas with no trimming, so
            // any spaces after commas stay in the URLs.
            String[] split = m.getTextString().split(",");
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(split));
            adapter.setNewData(strings);
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.customRoundAngleImageView) {
                    Intent intent = new Intent(mContext, CommentImagePicViewerDetailsActivity.class);
                    // The adapter parameter here is the inner image adapter that raised the click,
                    // so its data is this comment's own image list.
                    intent.putExtra("urlsData", (Serializable) adapter.getData());
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            }
        });

        CircleImageView avatar = helper.getView(R.id.avatar);
        ratingBar.setRating(m.getScore());
        TextView reply_content = helper.getView(R.id.reply_content);


        // An empty or null sender name falls back to a fixed system-review label, and a missing
        // avatar falls back to the seller logo drawable.
        if (TextUtils.isEmpty(m.getFromUserName())) {
            helper.setText(R.id.nickname, "系统评价");
        } else {
            helper.setText(R.id.nickname, m.getFromUserName());
        }
        if (TextUtils.isEmpty(m.getFromUserHead())) {
            Glide.with(mContext).load(R.drawable.logo_seller).into(avatar);
        } else {
            Glide.with(mContext).load(Utils.resizeImage_600(m.getFromUserHead())).into(avatar);
        }
        if (m.getBak() != null) {
            helper.setText(R.id.content, m.getBak() + "");
        } else {
            helper.setText(R.id.content, "未填写评论");
        }

        if (!TextUtils.isEmpty(m.getCreateDate() + "")) {
            helper.setText(R.id.create_time, timeStamp2Date(m.getCreateDate(), ""));
        }

    }

    // 把时间戳转换成日期
    public static String timeStamp2Date(long timestamp, String format) {
        // A null or empty pattern selects "yyyy-MM-dd HH:mm:ss". The timestamp is read as
        // milliseconds since the epoch and formatted in the device's default time zone.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }
}
