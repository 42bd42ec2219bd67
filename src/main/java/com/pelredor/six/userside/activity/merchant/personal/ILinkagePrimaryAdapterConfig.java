package com.pelredor.six.userside.activity.merchant.personal;

import android.content.Context;
import android.view.View;

/**
 * Supplies a primary-list row's layout and view ids, and callbacks to bind a row with its selected
 * state and text and to handle a click.
 */
public interface ILinkagePrimaryAdapterConfig {
    int getGroupTitleViewId();
    int getRootViewId();
    int getLayoutId();
    int getViewViewId();
    void setContext(Context context);
    /**
     * The boolean marks the row currently selected.
     */
    void onBindViewHolder(LinkagePrimaryViewHolder baseViewHolder, boolean isSeleced, String text);
    void onItemClick(LinkagePrimaryViewHolder linkagePrimaryViewHolder, View view, String text);
}
