/*
 * Lists article tags as selectable chips. Each chip shows the classify name, with a green
 * background when selectType is set and a plain one otherwise.
 */
package com.pelredor.android.informationlibrary.adapter.topic;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.tag.ArticleTag;
import com.pelredor.android.informationlibrary.R;

public class TopicSelectAdapter extends BaseQuickAdapter<ArticleTag, BaseViewHolder> {

    public TopicSelectAdapter() {
        super(R.layout.item_article_type_tag_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleTag item) {
        final TextView tagName = helper.getView(R.id.tagName);
        // Tag taps go to the owner's child-click listener; the background only changes after that
        // flag is updated and the row is rebound.
        helper.addOnClickListener(R.id.tagName);
        helper.setText(R.id.tagName, item.getClassifyName());
        if (item.isSelectType()) {
            tagName.setBackground(mContext.getResources().getDrawable(R.drawable.btn_send_green));
        } else {
            tagName.setBackground(mContext.getResources().getDrawable(R.drawable.btn_send_simple));
        }

    }
}
