/*
 * Binds the name and content text for each web-view row and shows buttonView only when the item's
 * isBotton is true.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.model.WebViewModel;

public class ActivityWebViewAdapter extends BaseQuickAdapter<WebViewModel, BaseViewHolder> {

    public ActivityWebViewAdapter() {
        super(R.layout.activity_webview_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, WebViewModel item) {
        // INVISIBLE rather than GONE keeps the button's space, so rows keep the same layout with
        // or without it.
        if (item.isBotton()){
            helper.getView(R.id.buttonView).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.buttonView).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.content,item.getContent());
    }
}
