/*
 * Fills collect_item rows from goods records with cover image, name, price, share content and a
 * second price, and reports taps on the details view to the adapter's child click listener. One
 * flag, fixed at construction, shows or hides the content and price lines for every row.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;

public class CollectListAdapter extends BaseQuickAdapter<LoadGoodsByClassifyModel.RecordsBean, BaseViewHolder> {
    boolean type=false;
    public CollectListAdapter(boolean type) {
        super(R.layout.collect_item);
        this.type=type;
    }


    @Override
    protected void convert(BaseViewHolder helper, LoadGoodsByClassifyModel.RecordsBean item) {
        helper.addOnClickListener(R.id.service_details);//商品详情
        ImageView imageView = helper.getView(R.id.image_type);
        ImageLoader.loadImage(mContext, item.getCoverImg(), imageView, R.mipmap.bg_cws);
        helper.setText(R.id.discount_titile, item.getName());
        // The price is appended to the yuan sign as returned, with no number formatting.
        helper.setText(R.id.price, "¥" + item.getPrice());
        helper.setText(R.id.context, "服务内容:" + item.getShareContent());
        // Only the exact text "0.00" or a missing price1 is blanked.
        if(item.getPrice1() == null || item.getPrice1().equals("0.00")){
            helper.setText(R.id.price1, "");
        }else{
            helper.setText(R.id.price1, item.getPrice1());
        }

        // Because type never changes, all rows get the same visibility; GONE also removes the
        // space the two views would take.
        if(type){
            helper.getView(R.id.context).setVisibility(View.VISIBLE);
            helper.getView(R.id.price).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.context).setVisibility(View.GONE);
            helper.getView(R.id.price).setVisibility(View.GONE);
        }
    }

}
