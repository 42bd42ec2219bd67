/*
 * A row holder that finds its group title, root layout and indicator views once, using view ids
 * taken from the config.
 */
package com.pelredor.six.userside.activity.merchant.personal;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class LinkagePrimaryViewHolder extends BaseViewHolder {

    public View mLayout;
    public View mGroupTitle;
    public View redView;

    private ILinkagePrimaryAdapterConfig mConfig;

    /**
     * The config must be non-null. Any id that is missing from itemView leaves its field null.
     */
    public LinkagePrimaryViewHolder(@NonNull View itemView, ILinkagePrimaryAdapterConfig config) {
        super(itemView);
        mConfig = config;
        mGroupTitle = itemView.findViewById(mConfig.getGroupTitleViewId());
        mLayout = itemView.findViewById(mConfig.getRootViewId());
        redView = itemView.findViewById((mConfig.getViewViewId()));
    }
}
