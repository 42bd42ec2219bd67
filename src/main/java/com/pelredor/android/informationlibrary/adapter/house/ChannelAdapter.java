/*
 * Binds a list of HouseSpace entries as tiles in a RecyclerView. Each tile shows the space type,
 * how many articles it holds, and the first article's cover, or an add placeholder when it has
 * none. The adapter works on the caller's list directly, so removals and itemMove change that same
 * list. An edit flag, on from the start and set again by a long press, decides whether tiles show
 * a delete icon and whether tapping a name removes its entry. Tapping a tile passes its bind-time
 * position and entry to the registered OnItemClickListener.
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
import com.pelredor.adnroid.infomationhttplibrary.param.house.HouseSpace;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Px2DpUtil;
import com.pelredor.android.informationlibrary.utils.ScreenUtil;
import com.pelredor.android.informationlibrary.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts true, so delete icons show and unlocked names can be removed from the first bind; a
     * long press sets it true again and rebinds every tile.
     */
    public boolean isEdit = true;
    /**
     * Holds the caller's list reference, so removals and moves here change the caller's list.
     */
    private List<HouseSpace> mSortedList;

    public ChannelAdapter(Context context, List<HouseSpace> list) {
        this.mContext = context;
        this.mSortedList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_space_list_default, parent, false);
        return new ChannelHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setChannel((ChannelHolder) holder, mSortedList.get(position));
    }

    private void setChannel(final ChannelHolder holder, final HouseSpace bean) {
        holder.name.setText(bean.getSpaceType());
        // Captured at bind time. The tile click below reports this value even after items shift,
        // while removals read the holder's current position instead.
        final int position = holder.getLayoutPosition();
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.isLock() && isEdit) {//被锁定的不予许删除
                    removeFromSelected(holder);
                }
            }
        });

        holder.name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                isEdit = true;
                notifyDataSetChanged();
                return true;
            }
        });

        // Unlike a name tap, the delete icon removes the entry without checking its lock or the
        // edit flag.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFromSelected(holder);
            }
        });

        // The first tile never shows a delete icon, and no tile shows one outside edit mode.
        if (!isEdit || position == 0) {
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
        }
        // A null article list is replaced on the entry itself with an empty one, so the size and
        // isEmpty calls below always have a list.
        if (bean.getFwholeHouseArticles() == null) {
            bean.setFwholeHouseArticles(new ArrayList<Article>());
        }
        if (!bean.getFwholeHouseArticles().isEmpty()) {
            // For example, three articles show "3 张", and the cover comes from the first article.
            holder.channel_number.setText(bean.getFwholeHouseArticles().size() + " 张");
            holder.name.setText(bean.getSpaceType());
            // Glide starts only when ContextUtils accepts the context; otherwise the image view is
            // left as it was.
            if (ContextUtils.isValidContextForGlide(mContext))
                Glide.with(mContext)
                        .load(Utils.resizeImage_200(bean.getFwholeHouseArticles().get(0).getCoverImage()))
                        .error(R.drawable.ic_ico_avatar)
                        .placeholder(R.drawable.ic_ico_pic)
                        .fallback(R.drawable.ic_ico_pic)
                        .into(holder.coverImage);
            holder.addLayout.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);

        } else {
            holder.channel_number.setText("0 张");
            holder.name.setText(bean.getSpaceType());

            holder.addLayout.setVisibility(View.VISIBLE);
            holder.coverImage.setVisibility(View.GONE);
        }
        holder.space_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemClick(v, position, bean);

            }
        });

    }

    /**
     * Hides the holder's delete icon and removes the entry at the holder's current layout position
     * from the shared list. It then rebinds all tiles, so each one captures its new position.
     */
    private void removeFromSelected(ChannelHolder holder) {
        int currentPosition = holder.getLayoutPosition();
        holder.delete.setVisibility(View.GONE);
        notifyItemRemoved(currentPosition);
        mSortedList.remove(currentPosition);

        notifyDataSetChanged();
    }

    /**
     * Moves one entry by adjacent swaps. From 1 to 3 it swaps (1,2) then (2,3), so A, B, C, D
     * becomes A, C, D, B. Only notifyItemMoved is sent, so rows are not rebound here.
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

    /**
     * Looks up the tile's views once and sizes the name and count labels to a quarter of the
     * screen width left after 45 dp.
     */
    class ChannelHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView channel_number;
        ImageView coverImage;
        LinearLayout addLayout;
        ImageView delete;
        FrameLayout space_layout;

        public ChannelHolder(View itemView) {
            super(itemView);
            int screenWidth = ScreenUtil.getScreenWidth();
            int feed_height = Px2DpUtil.dp2px(mContext, 45);
            // If the screen is 1080 px and 45 dp converts to 135 px, imgWidth is (1080 - 135) / 4
            // = 236 px, with integer division dropping the remainder.
            int imgWidth = (screenWidth - feed_height) / 4;
            name = (TextView) itemView.findViewById(R.id.channel_name);
            channel_number = (TextView) itemView.findViewById(R.id.channel_number);
            coverImage = (ImageView) itemView.findViewById(R.id.title);
            addLayout = (LinearLayout) itemView.findViewById(R.id.addLayout);
            delete = (ImageView) itemView.findViewById(R.id.channel_delete);
            space_layout = (FrameLayout) itemView.findViewById(R.id.space_layout);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgWidth, Px2DpUtil.dp2px(mContext, 35));
            layoutParams.setMargins(0, Px2DpUtil.dp2px(mContext, 5), 0, 0);
            name.setLayoutParams(layoutParams);
            name.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(imgWidth, Px2DpUtil.dp2px(mContext, 35));
            // These margins are raw pixel values, unlike the dp-converted height and the name
            // label's top margin.
            layoutParams2.setMargins(120, 80, 0, 20);
            channel_number.setLayoutParams(layoutParams2);
            channel_number.setGravity(Gravity.BOTTOM);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ChannelAdapter adapter, View view, int position, HouseSpace bean);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Calls the stored listener directly, so setOnItemClickListener has to be called before any
     * tile is tapped.
     */
    public void setOnItemClick(View view, int position, HouseSpace bean) {
        getOnItemClickListener().onItemClick(this, view, position, bean);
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
}
