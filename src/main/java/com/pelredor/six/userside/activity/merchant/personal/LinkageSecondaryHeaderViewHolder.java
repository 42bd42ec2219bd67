package com.pelredor.six.userside.activity.merchant.personal;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder of a group header row in the right-hand list of a LinkageRecyclerView. mGroupTitle is the header
 * text view named by the config (when the row has one), redView the row's root.
 */
public class LinkageSecondaryHeaderViewHolder extends BaseViewHolder {

    public View mGroupTitle;
    public View redView;

    private ILinkageSecondaryAdapterConfig mConfig;

    public LinkageSecondaryHeaderViewHolder(@NonNull View itemView, ILinkageSecondaryAdapterConfig config) {
        super(itemView);
        mConfig = config;
        int titleId = mConfig == null ? 0 : mConfig.getHeaderTextViewId();
        mGroupTitle = titleId == 0 ? null : itemView.findViewById(titleId);
        redView = itemView;
    }
}
