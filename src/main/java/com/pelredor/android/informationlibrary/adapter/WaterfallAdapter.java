/*
 * Feeds a RecyclerView of article cards for a waterfall layout. setGirlBeans replaces the list and
 * addGirlBeans appends to it. Both then run setImageScale, which loads covers whose
 * width-to-height scale is still 0, stores the computed scale on the article and refreshes the
 * list. onBindViewHolder sizes each cover to half the screen width minus 40 dp, with its height
 * taken from that scale. Taps on the cover or the goods image go to the listener with the holder's
 * current position.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.DisplayUtils;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.informationlibrary.views.NiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WaterfallAdapter extends RecyclerView.Adapter<WaterfallAdapter.ViewHolder> {

    /**
     * getArticleBeans returns this list itself, so changes made by a caller show up in the adapter
     * without a notify call.
     */
    private List<SimpleArticle> articleBeans = new ArrayList<>();

    public List<SimpleArticle> getArticleBeans() {
        return articleBeans;
    }

    private Context mContext;

    public WaterfallAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addGirlBeans(List<SimpleArticle> list) {
        articleBeans.addAll(list);
        setImageScale();
    }

    public void setGirlBeans(List<SimpleArticle> articleBeans) {
        // Keeps the caller's list object, so a later addGirlBeans appends into that same list.
        this.articleBeans = articleBeans;
        setImageScale();
    }

    // Loads cover images with unknown aspect ratio to compute their width/height scale
    private void setImageScale() {
        for (SimpleArticle articleBean : articleBeans) {
            // A scale of 0 means the ratio is not known yet.
            if (articleBean.getScale() == 0) {
                if (ContextUtils.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                            .load(articleBean.getCoverImage())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // For example, a 600x800 cover gives 600 / 800 = 0.75.
                                    float scale = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                                    articleBean.setScale(scale);
                                    // Every cover that finishes loading refreshes the whole list.
                                    notifyDataSetChanged();
                                }
                            });
                }
            } else {
                // An article whose scale is already known triggers its own full refresh, once per
                // such article on each pass.
                notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public WaterfallAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_waterfall_default, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        SimpleArticle model = articleBeans.get(position);
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        // For example, a 1080 px screen at density 3 gives 1080 / 2 - 120 = 420 px.
        layoutParams.width = DisplayUtils.getScreenWidth((Activity) mContext) / 2 - DisplayUtils.dp2px(mContext, 40);
        if (model.getScale() != 0.0f) {
            // With scale 0.75 this gives 420 / 0.75 = 560 px. While the scale is 0, the height
            // keeps whatever value the layout params already hold.
            layoutParams.height = (int) (layoutParams.width / model.getScale());
        }
        holder.articleTitle.setText(model.getMainTitle());
        holder.nickName.setText(model.getSenderName());
        // When the context is no longer valid, the texts are still set but no image on the card is
        // loaded or cleared.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(Utils.resizeImage_600(articleBeans.get(position).getCoverImage()))
                    .error(R.drawable.ic_ico_pic)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .fallback(R.drawable.ic_ico_pic).into(holder.imageView);
            if (!TextUtils.isEmpty(articleBeans.get(position).getSenderHead())){
                Glide.with(mContext).load(Utils.resizeImage_100(articleBeans.get(position).getSenderHead())).into(holder.userAvatar);
            }else {
                Glide.with(mContext).load(R.drawable.ic_ico_avatar).error(R.drawable.ic_ico_pic).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic).into(holder.userAvatar);
            }

            // Only the first related good's image is shown. With a null or empty list goodsAvatar
            // is cleared and hidden, so it can't be tapped (the click handlers open goods 0).
            if (articleBeans.get(position).getRelationGoods()!=null&&!articleBeans.get(position).getRelationGoods().isEmpty()){
                holder.goodsAvatar.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(Utils.resizeImage_100(articleBeans.get(position).getRelationGoods().get(0).getRelationImage())).error(R.drawable.ic_ico_pic).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic).into(holder.goodsAvatar);
            } else {
                Glide.with(mContext).clear(holder.goodsAvatar);
                holder.goodsAvatar.setImageDrawable(null);
                holder.goodsAvatar.setVisibility(View.GONE);
            }
        }


        // Listeners are attached only if one is set at bind time, so setOnItemActionListener has
        // to be called before rows are bound.
        if (mOnItemActionListener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the tap happens, not the position captured at bind,
                    // so later inserts or removals don't send the wrong index.
                    mOnItemActionListener.onItemClickListener(v, holder.getLayoutPosition());
                }
            });
            holder.goodsAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemActionListener.onItemClickListener(v, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setGirlBeans.
        return articleBeans == null ? 0 : articleBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imageView, goodsAvatar;
        TextView articleTitle, nickName;
        CircleImageView userAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (NiceImageView) itemView.findViewById(R.id.articleImageView);
            userAvatar = (CircleImageView) itemView.findViewById(R.id.articleUserAvatar);
            goodsAvatar = (NiceImageView) itemView.findViewById(R.id.articleGoodsAvatar);
            nickName = (TextView) itemView.findViewById(R.id.articleNickName);
            articleTitle = (TextView) itemView.findViewById(R.id.articleTitle);
        }
    }

    private OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    /**
     * Both tap targets report through onItemClickListener; the view argument tells the cover apart
     * from the goods image.
     */
    public interface OnItemActionListener {
        boolean onItemLongClickListener(View view, int position);

        void onItemClickListener(View view, int position);

    }
}
