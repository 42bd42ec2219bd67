/*
 * Goods tab of the collection: follows of classify type 3, shown with MyCollectListAdapter rows
 * and opened in ShoppingDetailsActivity. The base class handles loading, cancelling and empty
 * states.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentcollect;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.MyCollectListAdapter;
import com.pelredor.android.shoppingokhttplibrary.model.CollectListModel;

/**
 * 收藏的商品
 */
public class CollectShopListFragment extends BaseCollectListFragment {

    public static CollectShopListFragment newInstance(String param) {
        CollectShopListFragment fragment = new CollectShopListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getClassifyType() {
        return 3;
    }

    @Override
    protected BaseQuickAdapter<CollectListModel.ListBean, BaseViewHolder> createAdapter() {
        return new MyCollectListAdapter();
    }

    @Override
    protected void open(CollectListModel.ListBean item) {
        Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
        // ShoppingDetailsActivity gets the operate id as a string extra named commodityId.
        intent.putExtra("commodityId", String.valueOf(item.getOperateId()));
        startActivity(intent);
    }
}
