/*
 * Shows each article tag's classify name in a row whose layout is clickable.
 */
package com.pelredor.android.informationlibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.tag.ArticleTag;
import com.pelredor.android.informationlibrary.R;

public class TagListAdapter extends BaseQuickAdapter<ArticleTag, BaseViewHolder> {
    public TagListAdapter() {
        super(R.layout.item_tag_list_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleTag item) {
        // The tap is passed to the adapter's child-click listener, not handled here.
        helper.addOnClickListener(R.id.tagLayout);
        helper.setText(R.id.tagName,item.getClassifyName());
    }
}
