/*
 * Declares a BaseQuickAdapter for ChannelBean items inflated from the test_default layout; convert
 * binds no data, so each row shows the layout as inflated.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.entity.ChannelBean;

public class DefaultAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public DefaultAdapter() {
        super(R.layout.test_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean item) {

    }
}
