/*
 * Binds one product line of an order with its image, name, specification, formatted price and
 * quantity, and registers no clicks.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.ShoppingCarModel;
import com.pelredor.six.userside.utils.TextViewUtils;

public class OrderAdapter  extends BaseQuickAdapter<ShoppingCarModel.ProductBean, BaseViewHolder> {
    public OrderAdapter(){
        super(R.layout.order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarModel.ProductBean item) {
        ImageView imageView = helper.getView(R.id.image_type);
        // The image is loaded without the bg_cws placeholder argument that some other adapters
        // pass.
        ImageLoader.loadImage(mContext,item.getImage_url(),imageView);
        helper.setText(R.id.discount_titile,item.getName());
        helper.setText(R.id.context,item.getSpecification());
        // The raw commodity price is passed through TextViewUtils.textViewformatting before it is
        // shown.
        helper.setText(R.id.money, TextViewUtils.textViewformatting(item.getCommodity_price()));
        // A quantity of 3 shows as X3.
        helper.setText(R.id.sum,"X"+item.getQuantity());
    }
}
