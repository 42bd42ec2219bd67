/*
 * Shop tab of the collection: follows of classify type 2, shown with MyCollectListAdapter rows and
 * opened through the app's button callback instead of an activity of this library. Loading,
 * cancelling and empty states come from the base class.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentcollect;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.MyCollectListAdapter;
import com.pelredor.android.shoppingokhttplibrary.model.CollectListModel;

/**
 * 收藏的店铺
 */
public class CollectMerchantListFragment extends BaseCollectListFragment {

    public static CollectMerchantListFragment newInstance(String param) {
        CollectMerchantListFragment fragment = new CollectMerchantListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getClassifyType() {
        return 2;
    }

    @Override
    protected BaseQuickAdapter<CollectListModel.ListBean, BaseViewHolder> createAdapter() {
        return new MyCollectListAdapter();
    }

    /**
     * The merchant page belongs to the app, which opens it through the button callback.
     */
    @Override
    protected void open(CollectListModel.ListBean item) {
        // When no button callback is registered, tapping a row does nothing. Otherwise the operate
        // id is passed on as a string together with the activity.
        if (ShoppingUIApp.buttonCallBack != null) {
            ShoppingUIApp.buttonCallBack.upMerchantCallBack(getActivity(), String.valueOf(item.getOperateId()));
        }
    }
}
