/*
 * Binds ApplyReturnActivity's annotated view fields to views found by id under a root view. It
 * routes submit button clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every bound field and the
 * click listener, and it may run only once per binding.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class ApplyReturnActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Null means the bindings are already released.
     */
    private ApplyReturnActivity target;

    /**
     * Holds the submit button so unbind can detach its click listener.
     */
    private View view2131298414;

    @UiThread
    public ApplyReturnActivity_ViewBinding(ApplyReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyReturnActivity_ViewBinding(final ApplyReturnActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if no view with that id exists under source or if the view
        // has the wrong type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.returnTitle = Utils.findRequiredViewAsType(source, R.id.return_title, "field 'returnTitle'", TextView.class);
        target.returnPriceText = Utils.findRequiredViewAsType(source, R.id.return_price_text, "field 'returnPriceText'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        // The submit button is found once, cast to TextView for the field and kept as a plain View
        // for the listener.
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
        target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", TextView.class);
        view2131298414 = view;
        // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.returnTitleEdit = Utils.findRequiredViewAsType(source, R.id.return_title_edit, "field 'returnTitleEdit'", EditText.class);
        target.returnPriceEdit = Utils.findRequiredViewAsType(source, R.id.return_price_edit, "field 'returnPriceEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyReturnActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.shopImg = null;
        target.name = null;
        target.returnTitle = null;
        target.returnPriceText = null;
        target.recyclerview = null;
        target.submitButton = null;
        target.returnTitleEdit = null;
        target.returnPriceEdit = null;

        // Removes the listener so the button no longer calls into the released activity.
        view2131298414.setOnClickListener(null);
        view2131298414 = null;
    }
}
