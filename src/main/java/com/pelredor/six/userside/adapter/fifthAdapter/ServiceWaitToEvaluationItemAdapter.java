/*
 * Binds one goods entry inside an order row: specification, cover image with a placeholder
 * drawable, goods name, and the count after a "数量：" quantity label. ServiceWaitToEvaluationAdapter
 * creates one per row and feeds it the itemGoods list parsed from the order's processExtension
 * JSON.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionBeanModel;

public class ServiceWaitToEvaluationItemAdapter extends BaseQuickAdapter<WfProcessDetailsExtensionBeanModel.ItemGoodsBean, BaseViewHolder> {




    public ServiceWaitToEvaluationItemAdapter() {
        super(R.layout.sevice_order_item_item);

    }


    @Override
    protected void convert(BaseViewHolder helper, WfProcessDetailsExtensionBeanModel.ItemGoodsBean item) {

        ImageView headPortraitImage = (ImageView) helper.getView(R.id.head_mine);

        helper.setText(R.id.specification, item.getGoodsSpec());
        // The bg_cws mipmap is passed as the placeholder image for this load.
        ImageLoader.loadImage(mContext, item.getCoverImage(), headPortraitImage, R.mipmap.bg_cws);

        helper.setText(R.id.title_mine, item.getGoodsName());
        helper.setText(R.id.sum, "数量：" + item.getGoodsNumber());

    }
}
