/*
 * Builds the two-pane list from a flat row list. init splits the items into group names for the
 * left list and typed rows for the right list, recording where each group starts, then attaches
 * both adapters, the sticky header and the initial selection. selectGroup is the one place that
 * moves the selection: it rebinds the old and new left rows, refreshes the sticky header and,
 * after a tap, scrolls the right list. Scroll callbacks from the right list feed back into
 * selectGroup unless a tap-driven scroll is still running, which scrollingToGroup tracks.
 */
package com.pelredor.six.userside.activity.merchant.personal;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked lists side by side: the group names on the left, the grouped rows (a header per
 * group followed by its items) on the right. Tapping a group scrolls the right list to it;
 * scrolling the right list selects the group on top. The group on top is also shown as a sticky
 * header above the right list.
 */
public class LinkageRecyclerView extends LinearLayout {

    /**
     * These values are both the right adapter's view types and Row.type, so onCreateViewHolder
     * picks a layout straight from them.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LINEAR = 1;
    private static final int TYPE_GRID = 2;
    private static final int TYPE_FOOTER = 3;

    private final RecyclerView primaryRecyclerView;
    private final RecyclerView secondaryRecyclerView;
    private final FrameLayout secondaryLayout;
    private View stickyHeader;
    private LinkageSecondaryHeaderViewHolder stickyHolder;

    private final List<String> groupNames = new ArrayList<>();
    /**
     * Position of each group's header row in the right list.
     */
    private final List<Integer> headerPositions = new ArrayList<>();
    /**
     * One entry per right-hand row, in display order; SecondaryAdapter and the span lookup index
     * it by adapter position.
     */
    private final List<Row> rows = new ArrayList<>();

    private ILinkagePrimaryAdapterConfig primaryConfig;
    private ILinkageSecondaryAdapterConfig secondaryConfig;
    private PrimaryAdapter primaryAdapter;
    private SecondaryAdapter secondaryAdapter;
    private RecyclerView.LayoutManager secondaryLayoutManager;
    /**
     * Index into groupNames of the highlighted left row, or -1 before the first selection.
     */
    private int selectedGroup = -1;
    /**
     * Set when a tap scrolls the right list and cleared when the user starts dragging it; while
     * set, scroll callbacks do not change the selection.
     */
    private boolean scrollingToGroup;
    /**
     * Read by init when typing item rows, so it only affects an init that runs after setGridMode
     * has already succeeded.
     */
    private boolean gridMode;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // The left list has a fixed width of 90 dp, and the right pane takes the remaining width
        // through weight 1.
        float density = context.getResources().getDisplayMetrics().density;

        primaryRecyclerView = new RecyclerView(context);
        primaryRecyclerView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        primaryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(primaryRecyclerView, new LayoutParams((int) (90 * density), ViewGroup.LayoutParams.MATCH_PARENT));

        // The right list sits in a FrameLayout so that the sticky header, added later, can be
        // layered on top of it.
        secondaryLayout = new FrameLayout(context);
        secondaryRecyclerView = new RecyclerView(context);
        secondaryLayout.addView(secondaryRecyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(secondaryLayout, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        secondaryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A user drag ends any tap-driven scroll, so from then on the top row chooses the
                // group again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollingToGroup = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onSecondaryScrolled();
            }
        });
    }

    /**
     * Shows the rows. items are the right-hand rows in order (headers and items); the left list
     * holds the header names. position is the group selected and scrolled to at first.
     */
    @SuppressWarnings("unchecked")
    public void init(List<? extends BaseGroupedItem> items, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig secondaryConfig, String goodsId, int position) {
        Context context = getContext();
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
        primaryConfig.setContext(context);
        secondaryConfig.setContext(context, goodsId);

        groupNames.clear();
        headerPositions.clear();
        rows.clear();
        // A footer layout id of 0 means no footer rows are created at all.
        boolean hasFooter = secondaryConfig.getFooterLayoutId() != 0;
        BaseGroupedItem lastHeader = null;
        // Example with footers on: [header A, a1, a2, header B, b1] gives rows A, a1, a2, footer
        // A, B, b1, footer B, with headerPositions [0, 4]; each footer row carries its group's
        // header item.
        for (BaseGroupedItem item : items) {
            if (item.isHeader) {
                if (hasFooter && lastHeader != null) {
                    // The footer closes the previous group, so it is added before the new group
                    // name and takes the previous group's index.
                    rows.add(new Row(TYPE_FOOTER, lastHeader, groupNames.size() - 1));
                }
                groupNames.add(item.header);
                headerPositions.add(rows.size());
                rows.add(new Row(TYPE_HEADER, item, groupNames.size() - 1));
                lastHeader = item;
            } else {
                // Such a group has no header row, so its headerPositions entry points at its first
                // item row instead.
                if (groupNames.isEmpty()) {
                    // Items before any header get a group of their own.
                    String name = item.info == null ? "" : item.info.getGroup();
                    groupNames.add(name);
                    headerPositions.add(rows.size());
                }
                rows.add(new Row(gridMode ? TYPE_GRID : TYPE_LINEAR, item, groupNames.size() - 1));
            }
        }
        if (hasFooter && lastHeader != null) {
            rows.add(new Row(TYPE_FOOTER, lastHeader, groupNames.size() - 1));
        }

        primaryAdapter = new PrimaryAdapter();
        primaryRecyclerView.setAdapter(primaryAdapter);

        secondaryAdapter = new SecondaryAdapter();
        // The layout manager is created after the rows exist because the grid span lookup reads
        // them.
        secondaryLayoutManager = createSecondaryLayoutManager(context);
        secondaryRecyclerView.setLayoutManager(secondaryLayoutManager);
        secondaryRecyclerView.setAdapter(secondaryAdapter);

        // The sticky header is rebuilt on every init so it follows the current config's header
        // layout.
        initStickyHeader(context);
        selectedGroup = -1;
        if (!groupNames.isEmpty()) {
            // The requested group is clamped into range: with two groups, 5 becomes 1 and -3
            // becomes 0.
            int group = Math.max(0, Math.min(position, groupNames.size() - 1));
            selectGroup(group, true);
        }
    }

    /**
     * Switches the right list between rows (false) and a grid of getSpanCountOfGridMode columns
     * (true); the grid needs a grid layout in the config.
     */
    public void setGridMode(boolean gridMode) {
        // Before init secondaryConfig is null, so grid mode stays off; grid mode is also refused
        // when the config has no grid layout.
        this.gridMode = gridMode && secondaryConfig != null && secondaryConfig.getGridLayoutId() != 0;
        if (secondaryAdapter == null) {
            return;
        }
        // Only item rows switch type; headers and footers keep theirs.
        for (Row row : rows) {
            if (row.type == TYPE_LINEAR || row.type == TYPE_GRID) {
                row.type = this.gridMode ? TYPE_GRID : TYPE_LINEAR;
            }
        }
        // A new layout manager is needed because the span count and span lookup only apply under
        // GridLayoutManager.
        secondaryLayoutManager = createSecondaryLayoutManager(getContext());
        secondaryRecyclerView.setLayoutManager(secondaryLayoutManager);
        secondaryAdapter.notifyDataSetChanged();
    }

    private RecyclerView.LayoutManager createSecondaryLayoutManager(Context context) {
        if (gridMode) {
            // A span count below 1 is raised to 1.
            final int span = Math.max(1, secondaryConfig.getSpanCountOfGridMode());
            GridLayoutManager manager = new GridLayoutManager(context, span);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Grid items take one cell, while headers and footers fill the whole row; with
                    // span 3, three items share a line under a full-width header.
                    return rows.get(position).type == TYPE_GRID ? 1 : span;
                }
            });
            return manager;
        }
        return new LinearLayoutManager(context);
    }

    private void initStickyHeader(Context context) {
        // An earlier sticky header is removed so repeated init calls do not stack header views.
        if (stickyHeader != null) {
            secondaryLayout.removeView(stickyHeader);
            stickyHeader = null;
            stickyHolder = null;
        }
        int headerLayout = secondaryConfig.getHeaderLayoutId();
        if (headerLayout == 0 || groupNames.isEmpty()) {
            return;
        }
        stickyHeader = LayoutInflater.from(context).inflate(headerLayout, secondaryLayout, false);
        // Being clickable stops touches on the header from reaching the rows underneath it.
        stickyHeader.setClickable(true);
        stickyHolder = new LinkageSecondaryHeaderViewHolder(stickyHeader, secondaryConfig);
        secondaryLayout.addView(stickyHeader);
    }

    private void updateStickyHeader(int group) {
        if (stickyHolder == null || group < 0 || group >= groupNames.size()) {
            return;
        }
        // headerPositions gives the row where the group starts; a headerless leading group starts
        // on an item row, so only its name is written into the title view.
        Row headerRow = rows.get(headerPositions.get(group));
        if (headerRow.type == TYPE_HEADER) {
            secondaryConfig.onBindHeaderViewHolder(stickyHolder, headerRow.item);
        } else if (stickyHolder.mGroupTitle instanceof TextView) {
            ((TextView) stickyHolder.mGroupTitle).setText(groupNames.get(group));
        }
    }

    private void selectGroup(int group, boolean scrollSecondary) {
        // The left rows are rebound only when the group changes, so the old and new rows both
        // redraw their selected state.
        if (group != selectedGroup) {
            int old = selectedGroup;
            selectedGroup = group;
            if (old >= 0) {
                primaryAdapter.notifyItemChanged(old);
            }
            primaryAdapter.notifyItemChanged(group);
            primaryRecyclerView.scrollToPosition(group);
            updateStickyHeader(group);
        }
        if (scrollSecondary) {
            scrollingToGroup = true;
            int target = headerPositions.get(group);
            // GridLayoutManager is also a LinearLayoutManager, so both modes place the group's
            // start row at the very top; the plain scroll is a fallback for other managers.
            if (secondaryLayoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) secondaryLayoutManager).scrollToPositionWithOffset(target, 0);
            } else {
                secondaryRecyclerView.scrollToPosition(target);
            }
        }
    }

    private void onSecondaryScrolled() {
        // Scroll tracking needs findFirstVisibleItemPosition, so it only works under a
        // LinearLayoutManager, which grid mode also is.
        if (!(secondaryLayoutManager instanceof LinearLayoutManager) || rows.isEmpty()) {
            return;
        }
        int first = ((LinearLayoutManager) secondaryLayoutManager).findFirstVisibleItemPosition();
        if (first < 0 || first >= rows.size()) {
            return;
        }
        // The group of the topmost visible row is the one the left list should show as selected.
        int group = rows.get(first).group;
        if (scrollingToGroup) {
            // Scrolling that follows a tap on the left list keeps the tapped group selected.
            updateStickyHeader(selectedGroup);
            return;
        }
        if (group != selectedGroup) {
            // Passing false keeps this from scrolling the right list, which would fight the user's
            // own scroll.
            selectGroup(group, false);
        }
    }

    public RecyclerView getPrimaryRecyclerView() {
        return primaryRecyclerView;
    }

    public RecyclerView getSecondaryRecyclerView() {
        return secondaryRecyclerView;
    }

    private static class Row {
        /**
         * Not final because setGridMode switches item rows between the linear and grid types.
         */
        int type;
        final BaseGroupedItem item;
        final int group;

        Row(int type, BaseGroupedItem item, int group) {
            this.type = type;
            this.item = item;
            this.group = group;
        }
    }

    private class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {

        @NonNull
        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(primaryConfig.getLayoutId(), parent, false);
            return new LinkagePrimaryViewHolder(view, primaryConfig);
        }

        @Override
        public void onBindViewHolder(@NonNull final LinkagePrimaryViewHolder holder, int position) {
            // The title is captured at bind time, while the position for selection is read again
            // at click time, because the holder may have moved since.
            final String title = groupNames.get(position);
            primaryConfig.onBindViewHolder(holder, position == selectedGroup, title);
            // The config may name a layout as the tap target through mLayout; otherwise the whole
            // row reacts.
            View clickView = holder.mLayout != null ? holder.mLayout : holder.itemView;
            clickView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    // Clicks that arrive while the adapter is mid-update have no position and are
                    // ignored.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The selection and the scroll happen before the config's click callback runs.
                    selectGroup(pos, true);
                    primaryConfig.onItemClick(holder, v, title);
                }
            });
        }

        @Override
        public int getItemCount() {
            return groupNames.size();
        }
    }

    private class SecondaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Row.type doubles as the view type, so a change made by setGridMode takes effect at
            // the next notifyDataSetChanged.
            return rows.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_HEADER:
                    return new LinkageSecondaryHeaderViewHolder(
                            inflater.inflate(secondaryConfig.getHeaderLayoutId(), parent, false), secondaryConfig);
                case TYPE_FOOTER:
                    return new LinkageSecondaryFooterViewHolder(
                            inflater.inflate(secondaryConfig.getFooterLayoutId(), parent, false), secondaryConfig);
                case TYPE_GRID:
                    return new LinkageSecondaryViewHolder(
                            inflater.inflate(secondaryConfig.getGridLayoutId(), parent, false), secondaryConfig);
                case TYPE_LINEAR:
                default:
                    return new LinkageSecondaryViewHolder(
                            inflater.inflate(secondaryConfig.getLinearLayoutId(), parent, false), secondaryConfig);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            // Dispatch goes by holder class, so each row goes to the bind method matching the
            // layout it was inflated with.
            if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                secondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, row.item);
            } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
                secondaryConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, row.item);
            } else {
                secondaryConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, row.item);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
