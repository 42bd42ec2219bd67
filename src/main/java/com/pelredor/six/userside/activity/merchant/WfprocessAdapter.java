/*
 * Binds each goods item to a row of the wf_collect_item layout, showing its count, cover image,
 * name with spec, and price, and registers the add and subtract icons for child clicks.
 */
package com.pelredor.six.userside.activity.merchant;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.WfProcessWashIssueOrder;

public class WfprocessAdapter extends BaseQuickAdapter<WfProcessWashIssueOrder.ItemGoodsBean, BaseViewHolder> {


    public WfprocessAdapter() {
        super(R.layout.wf_collect_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WfProcessWashIssueOrder.ItemGoodsBean item) {
        // Child-click registration lets the adapter's item-child-click listener tell the plus and
        // minus icons apart by view id.
        baseViewHolder.addOnClickListener(R.id.addIcon);
        baseViewHolder.addOnClickListener(R.id.subtractIcon);
        // Appending "" makes a string, because passing a bare int would be read as a string
        // resource id.
        baseViewHolder.setText(R.id.amountTextView, item.getGoodsNumber() + "");
        ImageView imageView = baseViewHolder.getView(R.id.image_type);
        ImageLoader.loadImage(mContext, item.getCoverImage(), imageView);
        baseViewHolder.setText(R.id.discount_titile,item.getGoodsName()+"  "+item.getGoodsSpec());
        // Price is held in cents, so 1250 shows as "¥ 12.5".
        baseViewHolder.setText(R.id.price, "¥ " + ((double) item.getPrice()) / 100);
    }


}
