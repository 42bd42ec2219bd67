/*
 * Fills each addresslist_item row from an AddressListModel with receiver, phone and address, marks
 * the default entry, and registers five child views whose taps reach the adapter's item-child
 * click listener.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;

public class AddressListAdapter extends BaseQuickAdapter<AddressListModel, BaseViewHolder> {
    public AddressListAdapter() {
        super(R.layout.addresslist_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressListModel item) {
        ImageView addressChoiceImg=helper.getView(R.id.choice_image);
        // Status 2 marks the default address and gets the checked image with the already-default
        // label; any other status gets the unchecked image and the set-as-default label.
        if(item.getStatus()==2){
            ImageLoader.loadImage(mContext, R.mipmap.choice, addressChoiceImg);
            helper.setText(R.id.address_choice,"已设为默认地址");
        }else{
            helper.setText(R.id.address_choice,"设为默认地址");
            ImageLoader.loadImage(mContext, R.mipmap.choice_no, addressChoiceImg);
        }
        helper.setText(R.id.address_name,item.getReceiver());
        helper.setText(R.id.address_phone,item.getLinkPhone());
        // String.replace removes every occurrence of App.addr from the address, not just a leading
        // one.
        helper.setText(R.id.address_city,item.getAddress().replace(App.addr,""));
        helper.addOnClickListener(R.id.address_choice);
        helper.addOnClickListener(R.id.updateAddress);
        helper.addOnClickListener(R.id.deleteAddress);
        helper.addOnClickListener(R.id.adapter_line);
        helper.addOnClickListener(R.id.setDefault);

    }
}
