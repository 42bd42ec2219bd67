/*
 * Draws one group's child tags as labels and highlights the selected one. Taps on a label are
 * passed on as child clicks, which ArticleTypeAdapter uses to move the selection.
 */
package com.pelredor.android.informationlibrary.adapter.article;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.tag.ArticleTag;
import com.pelredor.android.informationlibrary.R;

public class ArticleTypeTagAdapter extends BaseQuickAdapter<ArticleTag, BaseViewHolder> {
    public ArticleTypeTagAdapter() {
        super(R.layout.item_article_type_tag_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleTag item) {
        TextView textView = helper.getView(R.id.tagName);
        helper.addOnClickListener(R.id.tagName);
        helper.setText(R.id.tagName, item.getClassifyName());
        // Both branches set a background, so a recycled label never keeps the highlight of a tag
        // bound before it.
        if (item.isSelectType()) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.btn_send_simple));
        } else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.btn_send_white));
        }
    }
}
