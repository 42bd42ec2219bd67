/*
 * Binds followed-article entries to grid cards showing the sender, title and avatar, plus either a
 * multi-picture strip or a single cover. Each card can also show a horizontal row of linked goods,
 * and its collect button reflects the follow flag. Eight views are registered as child clicks, so
 * the host handles card actions through the adapter's item-child listener. Picture taps go to the
 * callback set through setPictureClickCallback, which every bind passes to the row's picture
 * layout. Each visibility is set explicitly on every bind so that recycled cards do not keep a
 * previous article's cover or goods row.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.goods.GoodsAdapter;
import com.pelredor.android.informationlibrary.entity.ArticleFollow;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.informationlibrary.views.ielse.MessagePicturesLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DesignArticleGridAdapter extends BaseQuickAdapter<ArticleFollow, BaseViewHolder> {
    private DesignDefaultAdapter.OnItemLongClickListener mOnItemLongClickListener;
    int type = 0;

    private MessagePicturesLayout.Callback mCallback;

    /**
     * Returns this so the call can be chained; rows already bound keep the old callback until they
     * are rebound.
     */
    public DesignArticleGridAdapter setPictureClickCallback(MessagePicturesLayout.Callback callback) {
        mCallback = callback;
        return this;
    }

    public DesignArticleGridAdapter() {
        super(R.layout.item_design_article_grid);

    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(DesignDefaultAdapter.OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleFollow item) {
        SimpleArticle am = item.getArticle();
        helper.addOnClickListener(R.id.goods_link_layout);
        helper.addOnClickListener(R.id.articleShareButton);
        helper.addOnClickListener(R.id.articleUserAvatar);
        helper.addOnClickListener(R.id.articleAbstract);
        helper.addOnClickListener(R.id.articleGoodButton);
        helper.addOnClickListener(R.id.articleCollectButton);
        helper.addOnClickListener(R.id.articleCommentButton);
        helper.addOnClickListener(R.id.coverImage);

        RelativeLayout goods_link_layout = helper.getView(R.id.goods_link_layout);

        CircleImageView articleUserAvatar = helper.getView(R.id.articleUserAvatar);
        final ImageView coverImage = helper.getView(R.id.coverImage);
        MessagePicturesLayout mMessagePicturesLayout = helper.getView(R.id.l_pictures);


        mMessagePicturesLayout.setCallback(mCallback);

        // A fresh list is built per bind, so a null multi-graph gives an empty list and the
        // picture layout is reset rather than keeping a recycled row's pictures.
        List<Uri> list = new ArrayList<>();

        if (am.getMultiGraph() != null) {
            for (String path :
                    am.getMultiGraph()) {
                list.add(Uri.parse(path));
            }
        }

        mMessagePicturesLayout.set(list, list);

        helper.setText(R.id.articleNickName, am.getSenderName());
        helper.setText(R.id.articleAbstract, am.getMainTitle());
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(Utils.resizeImage_100(am.getSenderHead()))
                    .error(R.drawable.ic_ico_avatar).fallback(R.drawable.ic_ico_pic).into(articleUserAvatar);
        }
        // The cover is shown only when there are no multi-graph pictures: ["a","b"] hides it,
        // while [] or null shows the resized cover.
        if (am.getMultiGraph() != null) {
            if (am.getMultiGraph().isEmpty()) {
                coverImage.setVisibility(View.VISIBLE);
                if (ContextUtils.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(Utils.resizeImage_200(am.getCoverImage()))
                            .error(R.drawable.ic_ico_avatar).fallback(R.drawable.ic_ico_pic).into(coverImage);
                }
            } else {
                coverImage.setVisibility(View.GONE);
            }
        } else {
            coverImage.setVisibility(View.VISIBLE);
            if (ContextUtils.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(Utils.resizeImage_200(am.getCoverImage()))
                        .error(R.drawable.ic_ico_avatar).fallback(R.drawable.ic_ico_pic).into(coverImage);
            }

        }

        if (am.getRelationGoods() != null) {
            // The goods row appears only for a non-empty list; a null or empty list hides it.
            if (am.getRelationGoods().size() != 0) {
                goods_link_layout.setVisibility(View.VISIBLE);
                RecyclerView goods_link_recyclerview = helper.getView(R.id.goods_link_recyclerview);
                // Each bind creates a new layout manager and GoodsAdapter, so nested goods state
                // never carries over between recycled cards.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                goods_link_recyclerview.setLayoutManager(mLayoutManager);
                GoodsAdapter goodsAdapter = new GoodsAdapter();
                goods_link_recyclerview.setAdapter(goodsAdapter);
                goodsAdapter.setNewData(am.getRelationGoods());
            } else {
                goods_link_layout.setVisibility(View.GONE);
            }
        } else {
            goods_link_layout.setVisibility(View.GONE);
        }

        // The follow flag picks both the label and its colour, and both are reset on each bind.
        if (item.isFollow()) {
            helper.setText(R.id.articleCollectButton, mContext.getString(R.string.favor_fille64b));
            helper.setTextColor(R.id.articleCollectButton,mContext.getResources().getColor(R.color.tomato));
        } else {
            helper.setText(R.id.articleCollectButton, mContext.getString(R.string.favore64c));
            helper.setTextColor(R.id.articleCollectButton,mContext.getResources().getColor(R.color.ico_color));
        }


    }

}
