// Stand-in for TDialog (com.timmy.tdialog, not served): called with the dialog's views once they are inflated.
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
