/*
 * Binds flash-sale cells with name, sale price and struck-through original price, reminder count,
 * the first image, and one action button whose color and text follow the item's state. Taps on the
 * details view and on the button both go to the adapter's child-click listener, which receives the
 * tapped view.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.RemindSeckillListModel;

public class MeSeckillShoppingRefreshlayoutAdapter extends BaseQuickAdapter<RemindSeckillListModel, BaseViewHolder> {
    public MeSeckillShoppingRefreshlayoutAdapter() {
        super(R.layout.seckill_shopping_fragment_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindSeckillListModel item) {
        helper.addOnClickListener(R.id.shopping_in_details);
        helper.setText(R.id.seckillNameTextView, item.getMsGoodsName());
        // Prices are divided by 100 before display; for example, 1999 becomes ¥19.99.
        helper.setText(R.id.seckilnewPriceTextView, "¥" + (double) Double.valueOf(item.getMsSeckillPrice()) / 100);
        helper.setText(R.id.seckiloldPriceTextView, "¥" + (double) Double.valueOf(item.getMsPrice()) / 100);
        TextView oldPriceTextView = helper.getView(R.id.seckiloldPriceTextView);
        // OR adds the strike-through flag while keeping the view's other paint flags.
        oldPriceTextView.setPaintFlags(oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.seckillNumberPeople, item.getRemindCount() + "人已设置提醒");

        ImageView imageView = helper.getView(R.id.seckillImageView);
        // Only the first comma-separated entry is loaded; a string without commas yields itself as
        // that entry.
        String[] str = item.getMsGoodsImage().split(",");

        Glide.with(mContext).load(Utils.resizeImage_600(str[0])).into(imageView);

        /**
         * 去抢购、取消提醒、提醒我 按钮
         */
        Button seckillButton = helper.getView(R.id.seckillButton);
        helper.addOnClickListener(R.id.seckillButton);

        // The buy state takes priority over the remind state; both non-buy cases share the green
        // background and differ only in text.
        if (item.isBuyState()) {
            seckillButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.redA41));
            seckillButton.setText("去抢购");
        } else {
            if (item.isRemindState()) {
                seckillButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green36ad30));
                seckillButton.setText("取消提醒");
            } else {
                seckillButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green36ad30));
                seckillButton.setText("提醒我");
            }
        }
    }
}
