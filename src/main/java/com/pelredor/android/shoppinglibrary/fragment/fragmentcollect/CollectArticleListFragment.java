/*
 * Article tab of the collection: loads follows of classify type 4, shows them with
 * MyCollectArticleListAdapter rows, and opens ArticleDetailActivity for a tapped item. Loading,
 * cancelling and empty states all come from the base class.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentcollect;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.shoppinglibrary.adapter.MyCollectArticleListAdapter;
import com.pelredor.android.shoppingokhttplibrary.model.CollectListModel;

/**
 * 收藏的文章
 */
public class CollectArticleListFragment extends BaseCollectListFragment {

    public static CollectArticleListFragment newInstance(String param) {
        CollectArticleListFragment fragment = new CollectArticleListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getClassifyType() {
        return 4;
    }

    @Override
    protected BaseQuickAdapter<CollectListModel.ListBean, BaseViewHolder> createAdapter() {
        return new MyCollectArticleListAdapter();
    }

    @Override
    protected void open(CollectListModel.ListBean item) {
        Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
        // ArticleDetailActivity gets the operate id as a string extra named id.
        intent.putExtra("id", String.valueOf(item.getOperateId()));
        startActivity(intent);
    }
}
