/*
 * Binds SimpleArticle records to article cards showing sender name, title, a category tag, a
 * cover, the sender's avatar and a horizontal strip of up to four related-goods images. Each bind
 * fills the card, then builds a fresh SubDesignViewAdapter that holds the goods image URLs.
 * Tapping a goods image opens the shopping details screen for the matching goods id. Taps on the
 * card's own views reach whatever child-click listener is set on this adapter, identified by view
 * id.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.RelationGoods;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.informationlibrary.views.NiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DesignViewPageAdapter extends BaseQuickAdapter<SimpleArticle, BaseViewHolder> {

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int viewType);
    }

    private OnItemLongClickListener mOnItemLongClickListener;
    int type = 0;
    public DesignViewPageAdapter(int type) {
        super(R.layout.item_design_view_page);
        this.type = type;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, SimpleArticle item) {
        // These ids are reported to the adapter's OnItemChildClickListener, and the view id tells
        // which part of the card was tapped.
        helper.addOnClickListener(R.id.articleLookMore);
        helper.addOnClickListener(R.id.articleImageView);
        helper.addOnClickListener(R.id.articleTitle);
        helper.addOnClickListener(R.id.articleUserAvatar);
        helper.addOnClickListener(R.id.articleCollectButton);

        NiceImageView niceImageView = helper.getView(R.id.articleImageView);
        CircleImageView circleImageView = helper.getView(R.id.articleUserAvatar);
        helper.setText(R.id.articleNickName,item.getSenderName());
        helper.setText(R.id.articleTitle,item.getMainTitle());
        helper.setText(R.id.articleTagAbs,item.getClassifyName());
        // Keywords are joined with "@#@". With two or more, as in "sofa@#@wood", the tag shows the
        // first one, "sofa". With exactly one, the category name set just above stays. An empty
        // array, which split returns when the string holds only separators, shows the raw keyword
        // string.
        if (item.getKeyWord() != null && !"".equals(item.getKeyWord())){
            String[] keyWrod = item.getKeyWord().split("@#@");
            if (keyWrod.length>1){
                helper.setText(R.id.articleTagAbs, keyWrod[0]);
            }else if (keyWrod.length == 0){
                helper.setText(R.id.articleTagAbs, item.getKeyWord());
            }
        }

        // Both images load only when ContextUtils accepts mContext for Glide. The cover uses the
        // 600 size and the avatar the 100 size.
        if (ContextUtils.isValidContextForGlide(mContext)){
            Glide.with(mContext).load(Utils.resizeImage_600(item.getCoverImage())).error(R.drawable.ic_ico_avatar)
                    .placeholder(R.drawable.ic_ico_pic)
                    .fallback(R.drawable.ic_ico_pic)
                    .into(niceImageView);
            Glide.with(mContext).load(Utils.resizeImage_100(item.getSenderHead())).error(R.drawable.ic_ico_avatar)
                    .placeholder(R.drawable.ic_ico_pic)
                    .fallback(R.drawable.ic_ico_pic)
                    .into(circleImageView);
        }

        RecyclerView recommendGoodsLayout = helper.getView(R.id.recommendGoodsLayout);
        // A new layout manager and nested adapter are built on every bind, so a recycled card
        // never keeps the goods images of the article it showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        SubDesignViewAdapter adapter = new SubDesignViewAdapter();
        recommendGoodsLayout.setLayoutManager(layoutManager);
        recommendGoodsLayout.setAdapter(adapter);

        TextView articleLookMore = helper.getView(R.id.articleLookMore);
        // The more-label appears only above four goods and reads "4/" plus the total, so 7 goods
        // gives "4/7" above a second line. With four or fewer goods, or none, it is hidden.
        if (item.getRelationGoods()!= null && !item.getRelationGoods().isEmpty()){
            if (item.getRelationGoods().size()<=4){
                articleLookMore.setVisibility(View.GONE);
            }else {
                articleLookMore.setVisibility(View.VISIBLE);
                articleLookMore.setText("4/"+item.getRelationGoods().size() + "\n查看全部");
            }
            // only the first four goods are shown
            int i = 0;
            for ( RelationGoods goods:item.getRelationGoods()){
                if (i>3){
                    break;
                }
                // Only the image URL is added, so nested positions 0 to 3 line up with the first
                // four entries of getRelationGoods.
                adapter.addData(goods.getRelationImage());
                i++;
            }
        }else {
            articleLookMore.setVisibility(View.GONE);
        }


        // position is the tapped image's index in the nested list, and by the loop above it equals
        // its index in getRelationGoods, so the commodity id matches the image shown. The screen
        // is reached through an implicit action name, and startActivity throws if nothing handles
        // that action.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                intent.putExtra("commodityId",item.getRelationGoods().get(position).getRelationId());
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * Shows one goods image per row of item_sub_design_goods at the 400 size, registered as a
     * child click.
     */
    static class SubDesignViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SubDesignViewAdapter() {
            super(R.layout.item_sub_design_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            NiceImageView niceImageView = helper.getView(R.id.articleGoodsAvatar);
            helper.addOnClickListener(R.id.articleGoodsAvatar);
            if (ContextUtils.isValidContextForGlide(mContext)){
                Glide.with(mContext).load(Utils.resizeImage_400(item)).error(R.drawable.ic_ico_avatar)
                        .placeholder(R.drawable.ic_ico_pic)
                        .fallback(R.drawable.ic_ico_pic)
                        .into(niceImageView);
            }

        }
    }

}
