/*
 * Binds each search-history string to a row and forwards taps on both the text and the close icon
 * to the adapter's child click listener. The caller tells the two taps apart by view id.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;

public class ActivitySearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ActivitySearchHistoryAdapter() {
        super(R.layout.activity_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.historyTextView, item);
        helper.addOnClickListener(R.id.historyTextView);
        helper.addOnClickListener(R.id.closeIconText);
    }
}
