/*
 * Shows each PoiItem from the AMap search results as a row: its title on one line and province,
 * city, district and snippet joined with no separators on the other.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;

public class SelectAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    public SelectAddressAdapter() {
        super(R.layout.address_details_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.text_addr,   item.getTitle());
        helper.setText(R.id.text_name,  item.getProvinceName() +item.getCityName()+ item.getAdName() +item.getSnippet());
        // Taps on the row are reported as child clicks.
        helper.addOnClickListener(R.id.item);

    }


}
