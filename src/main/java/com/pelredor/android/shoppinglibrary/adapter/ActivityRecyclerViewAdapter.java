/*
 * Binds promotion rows for a multi-type list in which only item type 0 has a layout registered,
 * the discounts layout. For such a row, the name goes into discountName and the numeric promotion
 * type is mapped to a fixed label in discountType. Clicks on getDiscount are forwarded to the
 * adapter's child click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.SkuActivityModel;

import java.util.List;

public class ActivityRecyclerViewAdapter extends BaseMultiItemQuickAdapter<SkuActivityModel, BaseViewHolder> {


    public ActivityRecyclerViewAdapter(List<SkuActivityModel> data) {
        super(data);
        // Items whose getItemType returns anything other than 0 have no layout registered here,
        // and convert binds nothing for them.
        addItemType(0, R.layout.fragment_shopping_details_discounts_one);
    }


    @Override
    protected void convert(BaseViewHolder helper, SkuActivityModel item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.discountName, item.getName());
                // Codes 3 and 13 map to the same label. Any unlisted code, such as 7, writes an
                // empty string, so a recycled row does not keep the previous item's label.
                switch (item.getType()) {
                    case 1:
                        helper.setText(R.id.discountType, "多买优惠");
                        break;
                    case 2:
                        helper.setText(R.id.discountType, "满赠促销");
                        break;
                    case 3:
                        helper.setText(R.id.discountType, "满减促销");
                        break;
                    case 4:
                        helper.setText(R.id.discountType, "单品促销");
                        break;
                    case 5:
                        helper.setText(R.id.discountType, "赠品促销");
                        break;
                    case 6:
                        helper.setText(R.id.discountType, "套装促销");
                        break;
                    case 13:
                        helper.setText(R.id.discountType, "满减促销");
                        break;
                    case 16:
                        helper.setText(R.id.discountType, "平台推荐");
                        break;
                    case 18:
                        helper.setText(R.id.discountType, "积分商城");
                        break;
                    default:
                        helper.setText(R.id.discountType, "");
                        break;
                }

                helper.addOnClickListener(R.id.getDiscount);
                break;
            default:
                break;
        }
    }


}
