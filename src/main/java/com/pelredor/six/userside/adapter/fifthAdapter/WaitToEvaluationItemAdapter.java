/*
 * Binds one goods line of an order: its spec, its cover image with a placeholder, its name, its
 * unit price divided by 100, and its quantity prefixed with "X". The order layout is registered as
 * a clickable child so the parent's child-click listener can react to taps on the line.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionBeanModel;
import com.pelredor.six.userside.utils.TextViewUtils;

public class WaitToEvaluationItemAdapter extends BaseQuickAdapter<WfProcessDetailsExtensionBeanModel.ItemGoodsBean, BaseViewHolder> {
    public WaitToEvaluationItemAdapter() {
        super(R.layout.wait_to_evaluation_item_adapter);
    }


    @Override
    protected void convert(BaseViewHolder helper, WfProcessDetailsExtensionBeanModel.ItemGoodsBean item) {
        helper.addOnClickListener(R.id.order_layout);
        helper.setText(R.id.guige, item.getGoodsSpec());//商品规格
        ImageView imageView = helper.getView(R.id.imageview);
        ImageLoader.loadImage(mContext, item.getCoverImage(), imageView, R.mipmap.bg_cws);
        helper.setText(R.id.name, item.getGoodsName());//商品名字
        // Double.valueOf makes the division floating-point, so a price of 1999 is shown as 19.99
        // before formatting.
        helper.setText(R.id.new_price, "¥" + TextViewUtils.textViewformatting(Double.valueOf(item.getPrice()) / 100));//商品价格
        helper.setText(R.id.amount, "X" + item.getGoodsNumber());//数量
        TextView oldPrice = helper.getView(R.id.old_price);
        // The old-price view is hidden but still gets a strike-through paint flag, so it would
        // appear crossed out if later made visible.
        oldPrice.setVisibility(View.GONE);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//画删除线
    }


}
