/*
 * Lists plain strings, one per row, in the phone pop-up item layout, and registers a child click
 * on the phoneTextView id so the caller learns which row was tapped.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;

public class LoginAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LoginAdapter(){
        super(R.layout.phone_pop_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.phoneTextView);
        helper.setText(R.id.phonetTextView,item);
    }
}
