package com.pelredor.six.userside.adapter.firstAdaper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.HomeServiceListModel;

/**
 * Service category cells of the home grid: icon and name. A tap on a cell reaches the child click
 * listener.
 */
public class FirstTitleAdapter extends BaseQuickAdapter<HomeServiceListModel, BaseViewHolder> {

    public FirstTitleAdapter() {
        super(R.layout.item_home_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeServiceListModel item) {
        helper.addOnClickListener(R.id.detals_service);
        helper.setText(R.id.item_home_name, item.getName());
        ImageView icon = helper.getView(R.id.item_album);
        ImageLoader.loadImage(mContext, item.getImagePath(), icon, R.mipmap.bg_cws);
    }
}
