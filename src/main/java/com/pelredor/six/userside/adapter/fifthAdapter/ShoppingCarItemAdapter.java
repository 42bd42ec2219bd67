/*
 * Binds shopping-cart product rows: image, name, specification, price in cents, quantity, plus and
 * minus buttons and a selection icon. The adapter never changes quantity or selection itself. The
 * plus, minus and select views all report through the single OnNotifiChanged callback with the
 * item's list position and the tapped view, and the owner must update the data and refresh the
 * list for the change to show. Minus visibility depends on both quantity and isCount, plus
 * visibility only on isCount, and the icon on isClicked.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.ShoppingCarModel;
import com.pelredor.six.userside.utils.TextViewUtils;

public class ShoppingCarItemAdapter extends BaseQuickAdapter<ShoppingCarModel.ProductBean, BaseViewHolder> {
    /**
     * Optional receiver for plus, minus and select taps; while it is null those taps do nothing.
     */
    private OnNotifiChanged onNotifiChanged;

    public ShoppingCarItemAdapter() {
        super(R.layout.shopping_car_adapter_item);
    }


    public OnNotifiChanged getOnNotifiChanged() {
        return onNotifiChanged;
    }

    public void setOnNotifiChanged(OnNotifiChanged onNotifiChanged) {
        this.onNotifiChanged = onNotifiChanged;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarModel.ProductBean item) {

        // A null item returns early, so a recycled row keeps whatever the previous item put in it.
        if (item == null)
            return;

        // Taps on shop_detals go to the item-child click listener, not to OnNotifiChanged.
        helper.addOnClickListener(R.id.shop_detals);

        ImageView imageView = (ImageView) helper.getView(R.id.store_logo);//图片
        ImageLoader.loadImage(mContext, item.getImage_url(), imageView, R.mipmap.bg_cws);//图片地址

        helper.setText(R.id.furniture_name, item.getName());//简要描述

        helper.setText(R.id.text_view, item.getSpecification());//规格

        // The price is stored in cents; for example 1999 becomes 19.99 before formatting.
        helper.setText(R.id.price, "¥" + TextViewUtils.textViewformatting(item.getCommodity_price() / 100.0));//价格

        helper.setText(R.id.choose_num, String.valueOf(item.getQuantity()));//商品数量

        TextView addButton = (TextView) helper.getView(R.id.add_button);//增加
        TextView lessButton = (TextView) helper.getView(R.id.less_button);//少几个
        ImageView imageOk = (ImageView) helper.getView(R.id.image_ok);//是否选中
        TextView actionTitle = (TextView) helper.getView(R.id.choose_num);//商品数量


        // Minus is hidden at quantity 1 or lower so the count cannot be lowered below one, and
        // otherwise only shows when isCount is true; quantity 3 with isCount false keeps it
        // hidden.
        if (item.getQuantity() <= 1) lessButton.setVisibility(View.INVISIBLE);
        else if (item.isCount()) lessButton.setVisibility(View.VISIBLE);
        else lessButton.setVisibility(View.INVISIBLE);


        if (item.isCount()) addButton.setVisibility(View.VISIBLE);
        else addButton.setVisibility(View.INVISIBLE);

        addButton.setOnClickListener(new View.OnClickListener() {//加
            @Override
            public void onClick(View view) {
                // The position is found at click time by scanning the current list with equals, so
                // it follows later list changes; the last matching index wins and 0 is reported if
                // nothing matches.
                int position = 0;
                for (int i = 0; i < getData().size(); i++) {
                    ShoppingCarModel.ProductBean cartBean = getData().get(i);
                    if (cartBean.equals(item)) {
                        position = i;
                    }
                }

                if (onNotifiChanged != null) {
                    onNotifiChanged.onChanged(position, view);
                }


            }
        });

        lessButton.setOnClickListener(new View.OnClickListener() {//少
            @Override
            public void onClick(View view) {
                int position = 0;
                for (int i = 0; i < getData().size(); i++) {
                    ShoppingCarModel.ProductBean cartBean = getData().get(i);
                    if (cartBean.equals(item)) {
                        position = i;
                    }
                }

                if (onNotifiChanged != null) {
                    // The receiver tells plus, minus and select apart by the view it is given.
                    onNotifiChanged.onChanged(position, view); //传递position和类型，少/增・・・
                }


            }
        });

        // The icon only mirrors isClicked; tapping it changes nothing until the owner flips the
        // flag and rebinds.
        if (item.isClicked()) {
            imageOk.setImageResource(R.mipmap.choice);//已经选中
        } else {
            imageOk.setImageResource(R.mipmap.choice_no);//没有选中
        }

        helper.getView(R.id.image_ok).setOnClickListener(new View.OnClickListener() {//选
            @Override
            public void onClick(View view) {
                int position = 0;
                for (int i = 0; i < getData().size(); i++) {
                    ShoppingCarModel.ProductBean cartBean = getData().get(i);
                    if (cartBean.equals(item)) {
                        position = i;
                    }
                }
                if (onNotifiChanged != null) {
                    onNotifiChanged.onChanged(position, view);
                }
            }
        });

    }

    /**
     * Shared callback for the three controls in a cart row; position is the item's index in
     * getData() and view is the control that was tapped.
     */
    public interface OnNotifiChanged {
        void onChanged(int position, View view);
    }
}
