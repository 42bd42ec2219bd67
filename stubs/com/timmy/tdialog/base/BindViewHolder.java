// Stand-in for TDialog (com.timmy.tdialog, not served): finds and caches the views of the dialog's layout.
package com.timmy.tdialog.base;

import android.util.SparseArray;
import android.view.View;

public class BindViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View bindView;

    public BindViewHolder(View view) {
        this.bindView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
