// Stand-in for SmartRefreshLayout 1.x (not served): called when loading the next page starts (pull up or scrolling to the end).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
