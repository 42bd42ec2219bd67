/*
 * Binds ServiceOrderGoogsActivity's back image, tab layout and view pager by id under a root view.
 * It also wires a click listener on the back image that forwards to onViewClicked. unbind clears
 * the three fields, removes that listener and can run only once.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class ServiceOrderGoogsActivity_ViewBinding implements Unbinder {
    private ServiceOrderGoogsActivity target;

    /**
     * Holds the back image view so unbind can remove its click listener later.
     */
    private View view2131297261;

    @UiThread
    public ServiceOrderGoogsActivity_ViewBinding(ServiceOrderGoogsActivity target) {
        // With no root given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceOrderGoogsActivity_ViewBinding(final ServiceOrderGoogsActivity target, View source) {
        this.target = target;

        View view;
        // A single required lookup serves both the field and the click method, and the view is
        // then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        view2131297261 = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.timeTabLayout = Utils.findRequiredViewAsType(source, R.id.time_tab_layout, "field 'timeTabLayout'", TabLayout.class);
        target.timeViewPager = Utils.findRequiredViewAsType(source, R.id.time_view_pager, "field 'timeViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceOrderGoogsActivity target = this.target;
        // A second call throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.timeTabLayout = null;
        target.timeViewPager = null;

        // Removing the listener stops the view from holding on to the activity through the
        // anonymous listener.
        view2131297261.setOnClickListener(null);
        view2131297261 = null;
    }
}
