// Stand-in for SmartRefreshLayout 1.x (not served): a container around one content view. Pulling down at the top
// (or autoRefresh) calls the refresh listener; pulling up or scrolling to the end calls the load-more listener,
// unless load more is off or there is no more data. The header shows while refreshing, the footer while loading.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stacks the header, content and footer one under another and shows or hides the bars with GONE;
 * the library instead drags the header and footer into view with the finger and animates them
 * back, none of which happens here.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private RefreshHeader mRefreshHeader;
    private final TextView mFooter;
    private View mContent;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private int mLastScrollY;

    private final RecyclerView.OnScrollListener mRecyclerScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollChanged = () -> {
        if (mContent == null || mContent instanceof RecyclerView) {
            return;
        }
        int scrollY = mContent.getScrollY();
        if (scrollY > mLastScrollY && mEnableAutoLoadMore && !mContent.canScrollVertically(1)) {
            startLoadMore();
        }
        mLastScrollY = scrollY;
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextColor(Color.GRAY);
        mFooter.setTextSize(14);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, padding, 0, padding);
        mFooter.setText("正在加载...");
        mFooter.setVisibility(GONE);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setRefreshHeader(new ClassicsHeader(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && child != mRefreshHeader.getView()) {
                setRefreshHeader((RefreshHeader) child);
                i = -1;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mFooter && child != mRefreshHeader.getView()) {
                setContent(child);
                break;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && child != mFooter && !(child instanceof RefreshHeader)) {
            setContent(child);
        }
    }

    private void setContent(View content) {
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).removeOnScrollListener(mRecyclerScroll);
        }
        mContent = content;
        mLastScrollY = content.getScrollY();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(mRecyclerScroll);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChanged);
        super.onDetachedFromWindow();
    }

    // ---- layout: header (while refreshing), content, footer (while loading) stacked vertically ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int used = 0;
        int width = 0;
        View header = mRefreshHeader.getView();
        for (View bar : new View[]{header, mFooter}) {
            if (bar.getVisibility() != GONE) {
                measureChild(bar, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                used += bar.getMeasuredHeight();
            }
        }
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            LayoutParams lp = mContent.getLayoutParams();
            int available = Math.max(0, heightSize - used);
            int childHeightSpec;
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, available), MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
            }
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            mContent.measure(childWidthSpec, childHeightSpec);
            contentHeight = mContent.getMeasuredHeight();
            width = mContent.getMeasuredWidth();
        }
        width += getPaddingLeft() + getPaddingRight();
        int height = used + contentHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View header = mRefreshHeader.getView();
        for (View child : new View[]{header, mContent, mFooter}) {
            if (child != null && child.getVisibility() != GONE) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
    }

    // ---- touch: a pull down at the top refreshes, a pull up at the end loads more ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canRefresh() && !contentCanScroll(-1)) {
                    return true;
                }
                if (dy < -mTouchSlop && canLoadMore() && !contentCanScroll(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - mDownY;
                // Lifting the finger more than the touch slop from where it went down starts a
                // refresh here; the library starts one only when the header was pulled past its
                // trigger height, and a shorter pull springs back.
                if (dy > mTouchSlop && !contentCanScroll(-1)) {
                    startRefresh();
                } else if (dy < -mTouchSlop && !contentCanScroll(1)) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean contentCanScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private boolean canRefresh() {
        return mEnableRefresh && isEnabled() && !mRefreshing && !mLoading;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && isEnabled() && !mNoMoreData && !mRefreshing && !mLoading;
    }

    private void startRefresh() {
        if (!canRefresh()) {
            return;
        }
        mRefreshing = true;
        mRefreshHeader.onRefreshing(true);
        mRefreshHeader.getView().setVisibility(VISIBLE);
        mHandler.post(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
    }

    private void startLoadMore() {
        if (!canLoadMore() || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mFooter.setText("正在加载...");
        mFooter.setVisibility(VISIBLE);
        mHandler.post(() -> {
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
    }

    // ---- RefreshLayout ----

    @Override
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshHeader.onRefreshing(false);
            mRefreshHeader.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        mFooter.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** Whether reaching the end of the content by scrolling starts loading (pulling up always does). */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** How far the footer can be dragged; there is no drag animation here. */
    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        view.setVisibility(mRefreshing ? VISIBLE : GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }
}
