/*
 * Binds seckill goods in a multi-type list, where each GoodsListBean's item type picks the layout:
 * type 1 is an image cell and type 2 a text cell. An image cell shows the first comma-separated
 * URL of msGoodsImage. Tapping it opens ShoppingDetailsActivity with the commodity, merchant and
 * SKU ids.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.NowDataListModel;

import java.util.List;

public class SeckillHorizontalGridManagerShoppingAdapter extends BaseMultiItemQuickAdapter<NowDataListModel.GoodsListBean,BaseViewHolder> {
    public SeckillHorizontalGridManagerShoppingAdapter(List<NowDataListModel.GoodsListBean> data) {
        super(data);
        // These type codes are the values convert switches on; a bean with another type matches
        // neither case and nothing is bound.
        this.addItemType(1, R.layout.seckill_horizontal_gridmanager_shopping_fragment_item);
        this.addItemType(2, R.layout.seckill_horizontal_gridmanager_shopping_textview_fragment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NowDataListModel.GoodsListBean item) {
        switch (item.getItemType()) {
            case 1:
                CustomRoundAngleImageView seckillImageView = helper.getView(R.id.seckillImageView);
                // With no comma the whole string is element 0: a.jpg gives a.jpg, and a.jpg,b.jpg
                // still shows only a.jpg.
                String[] msGoodsImage = item.getMsGoodsImage().split(",");
                if (ContextUtils.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(Utils.resizeImage_600(msGoodsImage[0])).into(seckillImageView);
                }

                // The listener is set on the image itself, not through the adapter's child-click
                // mechanism, and it captures this bind's item.
                seckillImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                        intent.putExtra("commodityId",item.getMsGoodsId());
                        intent.putExtra("shopId",item.getMsMerchantId());
                        intent.putExtra("skuId",item.getSkuId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                // Type 2 cells always show the fixed text 30/12 and read no field of the item.
                helper.setText(R.id.seckillCount, "30/12");
                break;
        }
    }
}
