/*
 * Drives an editable RecyclerView of ChannelBean tiles whose last item stays a fixed trailing
 * slot. addData and GroupArticleDragCallBack both keep that slot last. Tiles with an article show
 * its detail text and cover, and tiles without one show an add placeholder. An edit flag, off at
 * first and set from outside, decides whether tapping an unlocked name removes its entry and
 * whether the edit icon shows. Tile taps and delete-text taps go to the caller's item-click and
 * delete listeners with the holder's position at tap time, and the drag callback reorders entries
 * through itemMove.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.entity.ChannelBean;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Px2DpUtil;
import com.pelredor.android.informationlibrary.utils.ScreenUtil;
import com.pelredor.android.informationlibrary.utils.Utils;

import java.util.Collections;
import java.util.List;

public class GroupArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Off at first; GroupArticleDragCallBack reads it to allow dragging and clears it on each
     * accepted move.
     */
    public boolean isEdit = false;
    /**
     * The caller's list, used directly; addData, removals and itemMove change it in place.
     */
    private List<ChannelBean> mSortedList;

    public GroupArticleAdapter(Context context, List<ChannelBean> list) {
        this.mContext = context;
        this.mSortedList = list;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public ChannelBean getData(int i) {
        return mSortedList.get(i);
    }

    /**
     * Needs at least one item. With A, B, Add, adding C gives A, B, C, Add, while on an empty list
     * the index -1 makes add throw. Every tile is rebound afterwards.
     */
    public void addData(ChannelBean channelBean) {
        // inserted before the last item
        mSortedList.add(mSortedList.size() - 1, channelBean);
        notifyDataSetChanged();
    }

    /**
     * The caller supplies the position; the entry is dropped from the shared list and all tiles
     * are rebound, which refreshes their captured positions.
     */
    public void removeData(int position) {
        notifyItemRemoved(position);
        mSortedList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_group_article_default, parent, false);
        return new ChannelHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setChannel((ChannelHolder) holder, mSortedList.get(position));
    }

    private void setChannel(final ChannelHolder holder, final ChannelBean bean) {
        // This position is from bind time. The tile and delete listeners below read the holder's
        // current position when tapped.
        final int position = holder.getLayoutPosition();
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.isLock() && isEdit) {//被锁定的不予许删除
                    removeFromSelected(holder);
                }
            }
        });

        // Reads the layout position at tap time and calls the item-click listener directly, so
        // setOnItemClickListener must be called before tiles are tapped.
        holder.space_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemClick(v, holder.getLayoutPosition());
            }
        });
        //编辑状态允许除去此项
        if (!isEdit || position == getItemCount() - 1) {
            // The last tile never shows the edit icon, and no tile shows one outside edit mode.
            holder.edIcon.setVisibility(View.GONE);
        } else holder.edIcon.setVisibility(View.VISIBLE);
        // With an article, the name shows its detail and the cover loads with no placeholder or
        // error image. Without one, the name is cleared and the add placeholder shows instead.
        if (bean.getArticle() != null) {
            Article article = bean.getArticle();
            holder.name.setText(article.getDetail());
            if (ContextUtils.isValidContextForGlide(mContext))
                Glide.with(mContext)
                        .load(Utils.resizeImage_200(article.getCoverImage()))
                        .into(holder.coverImage);
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.addLayout.setVisibility(View.GONE);
        } else {
            holder.name.setText(null);
            holder.coverImage.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.VISIBLE);
        }
        // Attached only on this holder's first bind. It reports the holder's position at tap
        // time.
        if (!holder.tv_delete.hasOnClickListeners()) {
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Removes the entry at the holder's current layout position, hiding its delete view only if
     * that view is non-null, then rebinds every tile.
     */
    private void removeFromSelected(ChannelHolder holder) {
        int currentPosition = holder.getLayoutPosition();
        if (holder.delete != null) {
            holder.delete.setVisibility(View.GONE);
        }
        notifyItemRemoved(currentPosition);
        mSortedList.remove(currentPosition);
        notifyDataSetChanged();
    }

    /**
     * Moves an entry by adjacent swaps. From 0 to 2, A, B, C, Add swaps (0,1) then (1,2), giving
     * B, C, A, Add. Only a move is notified, so rows are not rebound here.
     */
    void itemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mSortedList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mSortedList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return mSortedList == null ? 0 : mSortedList.size();
    }

    class ChannelHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView tv_delete;
        ImageView coverImage;
        LinearLayout addLayout;
        ImageView delete;
        FrameLayout space_layout;
        IconFontTextview edIcon;

        public ChannelHolder(View itemView) {
            super(itemView);
            int screenWidth = ScreenUtil.getScreenWidth();
            int feed_height = Px2DpUtil.dp2px(mContext, 45);
            int contentWidth = screenWidth - feed_height;
            // This is half the remaining width, rounded up. If the screen is 1080 px and 45 dp is
            // 135 px, contentWidth 945 gives 945 - 472 = 473 px.
            int imgWidth = contentWidth - contentWidth / 2;
            name = (TextView) itemView.findViewById(R.id.channel_name);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            coverImage = (ImageView) itemView.findViewById(R.id.title);
            addLayout = (LinearLayout) itemView.findViewById(R.id.addLayout);
            space_layout = (FrameLayout) itemView.findViewById(R.id.space_layout);
            edIcon = (IconFontTextview) itemView.findViewById(R.id.edIcon);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgWidth,
                    Px2DpUtil.dp2px(mContext, 120));
            // The left, right and bottom margins are raw pixels; only the top margin is converted
            // from dp.
            layoutParams.setMargins(20, Px2DpUtil.dp2px(mContext, 5), 30, 10);
            name.setLayoutParams(layoutParams);
            name.setGravity(Gravity.LEFT);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(GroupArticleAdapter adapter, View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClick(View view, int position) {
        getOnItemClickListener().onItemClick(this, view, position);
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Set the listener to watch for when this callback is invoked.
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener listItemClickListener) {
        this.mOnItemClickListener = listItemClickListener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    private OnDeleteClickLister mDeleteClickListener;

    /**
     * A null listener is allowed, and delete taps are then ignored.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }
}
