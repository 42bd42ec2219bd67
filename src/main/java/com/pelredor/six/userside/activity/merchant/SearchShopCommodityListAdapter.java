/*
 * Fills grid cells with shop goods: cover image, title, sale price and a free-shipping badge,
 * while the status and old-price views are hidden. The details area of each cell is registered as
 * a child click target, which the search activity handles.
 */
package com.pelredor.six.userside.activity.merchant;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.merchant.GoodsInfoNew;

public class SearchShopCommodityListAdapter extends BaseQuickAdapter<GoodsInfoNew, BaseViewHolder> {
    public SearchShopCommodityListAdapter() {
        super(R.layout.shopping_fragment_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoNew item) {
        helper.addOnClickListener(R.id.shopping_in_details);
        RoundedImageView imageView = helper.getView(R.id.shoppingImageView);
        // Images load only while the context is still usable for Glide.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(Utils.resizeImage_600(item.getCoverImage())).into(imageView);
        }

        helper.setText(R.id.shoppingName, item.getTitle());
        // The sale price is divided by 100 before display, so 1990 shows as ¥19.9.
        helper.setText(R.id.newPrice, "¥" + (Double.valueOf(item.getSalePrice()) / 100));

        helper.getView(R.id.newStatus).setVisibility(View.GONE);

        helper.getView(R.id.oldPrice).setVisibility(View.GONE);
        ((TextView)helper.getView(R.id.oldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.getView(R.id.line).setVisibility(View.VISIBLE);

        helper.getView(R.id.preferenceStatus).setVisibility(View.GONE);

        // Each branch sets the badge visibility explicitly because cells are reused. Only a
        // freight template id of "0" shows the badge; a null, empty or any other id hides it.
        if (!TextUtils.isEmpty(item.getFreightTemplateId()))
        {
            if (item.getFreightTemplateId().equals("0")){
                helper.getView(R.id.exemption_status).setVisibility(View.VISIBLE);
            }
            else {
                helper.getView(R.id.exemption_status).setVisibility(View.GONE);
            }
        }
        else {
            helper.getView(R.id.exemption_status).setVisibility(View.GONE);
        }

    }
}
