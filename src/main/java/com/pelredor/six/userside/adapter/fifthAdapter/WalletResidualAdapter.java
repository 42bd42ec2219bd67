/*
 * Shows one wallet log entry per row with its remark, creation time and signed amount. The amount
 * is divided by 100.0 before formatting. Type 1 gets a "+" and every other type a "-", so amount
 * 250 of type 1 shows "+" followed by formatted 2.5.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.utils.TextViewUtils;

public class WalletResidualAdapter extends BaseQuickAdapter<UserWalletLOGcurrentModel.RecordsBean, BaseViewHolder> {
    public WalletResidualAdapter() {
        super(R.layout.wallet_residual_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWalletLOGcurrentModel.RecordsBean item) {
        helper.setText(R.id.pay_title, "" + item.getRemark());
        helper.setText(R.id.time, item.getCreateTime());
        if (item.getType() == 1) {
            helper.setText(R.id.vitality, "+" + TextViewUtils.textViewformatting(item.getAmount() / 100.0));
        } else {
            helper.setText(R.id.vitality, "-" + TextViewUtils.textViewformatting(item.getAmount() / 100.0));
        }
    }
}
