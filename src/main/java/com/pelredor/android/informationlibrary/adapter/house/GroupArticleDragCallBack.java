/*
 * Lets a user drag GroupArticleAdapter tiles in any direction to reorder them, but only while the
 * adapter's edit flag is on. The last tile can never be moved or dropped onto. Each accepted move
 * turns the edit flag off and shifts the entry through the adapter's itemMove. While a tile is
 * dragged its name gets the item_select_bg background, which is set again when the drag ends.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;

public class GroupArticleDragCallBack extends ItemTouchHelper.Callback {

    private GroupArticleAdapter mAdapter;
    private boolean mEdit;

    public GroupArticleDragCallBack(GroupArticleAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Casts the RecyclerView's adapter, so the callback must be attached to a RecyclerView
        // whose adapter is a GroupArticleAdapter; returning 0 disables both drag and swipe for the
        // row.
        mEdit=((GroupArticleAdapter) recyclerView.getAdapter()).isEdit;
        if(!mEdit){
            return 0;
        }
        int position = viewHolder.getLayoutPosition();
        //最后一项不能移动
        if (position == mAdapter.getItemCount() - 1) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        // Swipe flags are 0, so rows can only be dragged, never swiped, and onSwiped has nothing
        // to do.
        return makeMovementFlags(dragFlags, 0);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        int layoutPosition = viewHolder.getLayoutPosition();
        // For example, with four tiles a drag onto position 3 is refused, so the trailing tile
        // keeps its place.
        if (toPosition == mAdapter.getItemCount() - 1) {
            return false;
        }
        // Clearing the flag means later binds hide the edit icons and getMovementFlags returns 0
        // when the next drag starts.
        mAdapter.isEdit = false;
        mAdapter.itemMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // && binds tighter than ||, so this runs when the tile is offset on both axes or still
        // held.
        if (dX != 0 && dY != 0 || isCurrentlyActive) {
            mEdit = ((GroupArticleAdapter) recyclerView.getAdapter()).isEdit;
        }
    }

    /**
     * 当手指点击并持续按压的时候调用
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            GroupArticleAdapter.ChannelHolder holder = (GroupArticleAdapter.ChannelHolder) viewHolder;
            holder.name.setBackgroundColor(Color.parseColor("#FDFDFE"));
            // This drawable replaces the color set on the line before, so only the drawable shows.
            holder.name.setBackground(ContextCompat.getDrawable(InfomationUIApp.getContext(), R.drawable.item_select_bg));
        }
    }

    /**
     * 当手指松开的时候，动画停止后调用
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 当手指松开的时候，动画停止后,改回原来的样子
        GroupArticleAdapter.ChannelHolder holder = (GroupArticleAdapter.ChannelHolder) viewHolder;
        // The cast assumes holders created by GroupArticleAdapter.
        holder.name.setBackground(ContextCompat.getDrawable(InfomationUIApp.getContext(), R.drawable.item_select_bg));
    }
}
