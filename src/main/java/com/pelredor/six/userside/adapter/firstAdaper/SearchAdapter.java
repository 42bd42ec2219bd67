package com.pelredor.six.userside.adapter.firstAdaper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;

/**
 * Search history rows. A tap on a row reaches the child click listener.
 */
public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_search_history_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.search_history_text, item);
        helper.addOnClickListener(R.id.search_history_item);
    }
}
