/*
 * Shows the goods listed in an order's process details, one row each, with a cover image loaded by
 * ImageLoader and the goods name. Rows register no clicks.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionBeanModel;

public class OrderDetailsAdapter extends BaseQuickAdapter<WfProcessDetailsExtensionBeanModel.ItemGoodsBean, BaseViewHolder> {

    public OrderDetailsAdapter() {
        super(R.layout.order_details_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, WfProcessDetailsExtensionBeanModel.ItemGoodsBean item) {
        ImageView person_image = (ImageView) helper.getView(R.id.head_mine);
        // The cover is loaded without a placeholder argument.
        ImageLoader.loadImage(mContext,item.getCoverImage(),person_image);
        helper.setText(R.id.title_mine, item.getGoodsName());
    }

}
