/*
 * Lists tag groups, each row showing the group's name above a horizontal row of its child tags
 * drawn by ArticleTypeTagAdapter. Tapping a child tag makes it the only selected tag in its group
 * and redraws that row. It then hands the whole list of groups to the TagScreen, so selections
 * made earlier in other groups are kept and reported too.
 */
package com.pelredor.android.informationlibrary.adapter.article;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.tag.ArticleTag;
import com.pelredor.android.informationlibrary.R;

import java.util.List;

public class ArticleTypeAdapter extends BaseQuickAdapter<ArticleTag, BaseViewHolder> {
    /**
     * The screen whose articles follow the tags picked in the groups.
     */
    public interface TagScreen {
        /**
         * Receives every group held by the adapter, with each child tag's selection flag already
         * updated.
         */
        void reloadArticle(List<ArticleTag> articleTags);
    }
    TagScreen activity;
    public ArticleTypeAdapter(TagScreen activity) {
        super(R.layout.item_article_type_list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleTag item) {
        RecyclerView tagListView = helper.getView(R.id.tagList);
        helper.setText(R.id.tagTitle, item.getClassifyName());
        // A new child adapter and layout manager are built on every bind, so a recycled row never
        // shows a previous group's tags.
        final ArticleTypeTagAdapter adapter = new ArticleTypeTagAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagListView.setLayoutManager(layoutManager);
        tagListView.setAdapter(adapter);
        adapter.addData(item.getChildren());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View childView, int childPosition) {
                List<ArticleTag> list = item.getChildren();
                for(ArticleTag tag:list){
                    tag.setSelectType(false);
                }
                list.get(childPosition).setSelectType(true);
                baseAdapter.replaceData(list);
                activity.reloadArticle(getData());
            }
        });
    }

}
