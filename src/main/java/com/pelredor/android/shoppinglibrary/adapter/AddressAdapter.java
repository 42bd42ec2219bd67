/*
 * Binds each saved address row with the receiver, phone, address text and a round status icon.
 * Taps on the row, the edit icon, delete and the status icon are forwarded to the adapter's child
 * click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;

public class AddressAdapter extends BaseQuickAdapter<AddressListModel, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.activity_address_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListModel item) {
        LinearLayout selectAddressButton = helper.getView(R.id.selectAddressButton);
        IconFontTextview roundIconView = helper.getView(R.id.roundIcon);

        // Status 2 gets the filled check icon in org_color, and any other status gets the plain
        // round icon in black. Both branches set text and colour, so recycled rows are fully
        // reset.
        if (item.getStatus() == 2) {
            roundIconView.setText(R.string.round_check_fille656);
            roundIconView.setTextColor(ContextCompat.getColor(mContext, R.color.org_color));
        } else {
            roundIconView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            roundIconView.setText(R.string.rounde6d7);
        }

        helper.setText(R.id.name, item.getReceiver());
        helper.setText(R.id.phone, item.getLinkPhone());
        // Every "『" character is removed before display; getAddress must not return null here.
        String newAddress=item.getAddress().replace("『","");
        helper.setText(R.id.address,newAddress);

        helper.addOnClickListener(R.id.selectAddressButton);
        helper.addOnClickListener(R.id.redactAddrssIcon);
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.roundIcon);

    }
}
