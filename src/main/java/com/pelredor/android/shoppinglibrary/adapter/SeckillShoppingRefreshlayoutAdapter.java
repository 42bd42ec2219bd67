/*
 * Binds each flash-sale goods entry to one list row: name, sale and original prices, how many
 * people set a reminder, the first product image, and an action button. The button's colour and
 * label come from three fields checked in a fixed order: buy state, then remaining stock, then
 * reminder state. Taps on the details area and on the button are registered as child clicks, so
 * the list's child-click listener, not this adapter, decides what they do.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.NowDataListModel;

public class SeckillShoppingRefreshlayoutAdapter extends BaseQuickAdapter<NowDataListModel.GoodsListBean, BaseViewHolder> {

    public SeckillShoppingRefreshlayoutAdapter() {
        super(R.layout.seckill_shopping_fragment_recyclerview_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, NowDataListModel.GoodsListBean item) {
        helper.addOnClickListener(R.id.shopping_in_details);
        helper.setText(R.id.seckillNameTextView,item.getMsGoodsName());
        // Prices are held in hundredths and divided by 100.00 to give a double, so 1990 shows as
        // "¥19.9" and 2000 as "¥20.0".
        helper.setText(R.id.seckilnewPriceTextView,"¥"+item.getMsSeckillPrice()/100.00 );
        helper.setText(R.id.seckiloldPriceTextView,"¥"+item.getMsPrice()/100.00  );
        TextView textView= helper.getView(R.id.seckiloldPriceTextView);
        // The strike-through bit is OR-ed into the paint's current flags so the text keeps its
        // other paint flags, such as anti-aliasing.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.seckillNumberPeople,item.getRemindCount() +"人已设置提醒");
             CustomRoundAngleImageView imageView = helper.getView(R.id.seckillImageView);
        // The image field may hold several comma-separated addresses, and only the first is shown.
        // "a.jpg,b.jpg" yields "a.jpg", and a value with no comma is used whole.
        String [] list= item.getMsGoodsImage().split(",");
        // Glide is only started when the context can still host a load, so the row's image stays
        // unset otherwise.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext)
                    .load(Utils.resizeImage_600(list[0]))
                    .into(imageView);
        }

        Button seckillButton = helper.getView(R.id.seckillButton);
        helper.addOnClickListener(R.id.seckillButton);
        // Each branch sets both colour and text because rows are recycled and would otherwise keep
        // the previous item's button. With buy state true, stock above zero gives red "去抢购" and
        // zero or less gives grey "已抢完". With buy state false, the button is green and its label
        // only toggles with the reminder state.
        if (item.isBuyState()) {
                //可抢购
                if (item.getMsGoodsNowCount() > 0) {
                    seckillButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.redA41));
                    seckillButton.setText("去抢购");
                } else {
                    //已抢完
                    seckillButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textView_color_999999));
                    seckillButton.setText("已抢完");
                }
        } else {
            //设置了提醒
            if (item.isRemindState()) {
                seckillButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green36ad30));
                seckillButton.setText("取消提醒");
            } else {
                //没有设置提醒
                seckillButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green36ad30));
                seckillButton.setText("提醒我");
            }
        }



    }
}
