// Stand-in for SmartRefreshLayout 1.x (not served): a header view shown while the layout refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Called when refreshing starts (true) and ends (false). */
    void onRefreshing(boolean refreshing);
}
