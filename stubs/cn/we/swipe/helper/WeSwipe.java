// Stand-in for WeSwipe (cn.we.swipe.helper, not served): attaches swipe-to-reveal to a RecyclerView.
package cn.we.swipe.helper;

import android.support.v7.widget.RecyclerView;

public class WeSwipe {

    private final WeSwipeHelper helper;

    private WeSwipe(RecyclerView recyclerView) {
        helper = new WeSwipeHelper(recyclerView);
        recyclerView.addOnItemTouchListener(helper);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    helper.closeOpened();
                }
            }
        });
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        return new WeSwipe(recyclerView);
    }
}
