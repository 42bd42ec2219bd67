/*
 * Connects a CityExpressActivity to the views under a root: the constructor looks up each required
 * view, casts it and stores it in the activity's field. For five of them it also attaches a
 * debounced click listener that forwards to the activity's onViewClicked. Those five views are
 * also kept in this object's own fields so that unbind can remove their listeners later. unbind
 * runs after the constructor and clears every activity field and listener; a second call throws
 * IllegalStateException.
 */
package com.pelredor.six.userside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class CityExpressActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled here; unbind sets this to null, and that null is what shows
     * a later unbind that it has already run.
     */
    private CityExpressActivity target;

    /**
     * Each of these five fields holds a view that got a click listener in the constructor, the
     * same object as in one of the activity's clickable fields. They are kept only so unbind can
     * detach those listeners.
     */
    private View view2131298191;
    private View view2131297384;
    private View view2131298322;
    private View view2131296557;
    private View view2131297941;

    /**
     * Uses the window's decor view as the search root, so every bound view must already be in the
     * activity's content; call it only after the content view is set, or the required lookups
     * fail.
     */
    @UiThread
    public CityExpressActivity_ViewBinding(CityExpressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is not found under source or the view is not of the
     * stated class. The first failure aborts binding and leaves the later activity fields unset.
     */
    @UiThread
    public CityExpressActivity_ViewBinding(final CityExpressActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is fetched uncast so the listener can be attached,
        // and the same object is then cast into the activity field.
        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.jiIcon = Utils.findRequiredViewAsType(source, R.id.ji_icon, "field 'jiIcon'", ImageView.class);
        target.jiTitle = Utils.findRequiredViewAsType(source, R.id.ji_title, "field 'jiTitle'", TextView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // which binding needed this view.
        view = Utils.findRequiredView(source, R.id.ji_relativeLayout, "field 'jiRelativeLayout' and method 'onViewClicked'");
        target.jiRelativeLayout = Utils.castView(view, R.id.ji_relativeLayout, "field 'jiRelativeLayout'", RelativeLayout.class);
        view2131297384 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // double tap reaches onViewClicked once. All five listeners call the same method and pass
        // the clicked View, and the activity tells them apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shouIcon = Utils.findRequiredViewAsType(source, R.id.shou_icon, "field 'shouIcon'", ImageView.class);
        target.shouTitle = Utils.findRequiredViewAsType(source, R.id.shou_title, "field 'shouTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shou_relativeLayout, "field 'shouRelativeLayout' and method 'onViewClicked'");
        target.shouRelativeLayout = Utils.castView(view, R.id.shou_relativeLayout, "field 'shouRelativeLayout'", RelativeLayout.class);
        view2131298322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
        target.publish = Utils.castView(view, R.id.publish, "field 'publish'", TextView.class);
        view2131297941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a field only; this binding gives backL no click listener.
        target.backL = Utils.findRequiredViewAsType(source, R.id.back_l, "field 'backL'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.select_car, "field 'selectCar' and method 'onViewClicked'");
        target.selectCar = Utils.castView(view, R.id.select_car, "field 'selectCar'", RelativeLayout.class);
        view2131298191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textviewText = Utils.findRequiredViewAsType(source, R.id.textview_text, "field 'textviewText'", TextView.class);
        target.carTextview = Utils.findRequiredViewAsType(source, R.id.car_textview, "field 'carTextview'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.jiXinxi = Utils.findRequiredViewAsType(source, R.id.ji_xinxi, "field 'jiXinxi'", TextView.class);
        target.shouXinxi = Utils.findRequiredViewAsType(source, R.id.shou_xinxi, "field 'shouXinxi'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.minimumText = Utils.findRequiredViewAsType(source, R.id.minimum_text, "field 'minimumText'", TextView.class);
        target.weightL = Utils.findRequiredViewAsType(source, R.id.weight_l, "field 'weightL'", ImageView.class);
        // The activity's weightTextView field must accept an EditText, since that is the class
        // requested here.
        target.weightTextView = Utils.findRequiredViewAsType(source, R.id.weight_TextView, "field 'weightTextView'", EditText.class);
        target.g = Utils.findRequiredViewAsType(source, R.id.g, "field 'g'", TextView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bulk, "field 'bulk' and method 'onViewClicked'");
        target.bulk = Utils.castView(view, R.id.bulk, "field 'bulk'", RelativeLayout.class);
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bulkTextView = Utils.findRequiredViewAsType(source, R.id.bulkTextView, "field 'bulkTextView'", TextView.class);
    }

    /**
     * Copies target into a local first so the field can be nulled before any other work. A call
     * after this one then finds null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        CityExpressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the cleanup, so even if a later line throws, a repeated
        // unbind still reports the bindings as already cleared.
        this.target = null;

        // Drops the activity's references to its views; any activity code that reads these fields
        // after unbind gets null.
        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.jiIcon = null;
        target.jiTitle = null;
        target.jiRelativeLayout = null;
        target.shouIcon = null;
        target.shouTitle = null;
        target.shouRelativeLayout = null;
        target.publish = null;
        target.backL = null;
        target.selectCar = null;
        target.textviewText = null;
        target.carTextview = null;
        target.content = null;
        target.jiXinxi = null;
        target.shouXinxi = null;
        target.address = null;
        target.minimumText = null;
        target.weightL = null;
        target.weightTextView = null;
        target.g = null;
        target.weight = null;
        target.bulk = null;
        target.bulkTextView = null;

        // Each anonymous listener holds the activity as target, so the listener is removed before
        // the reference is dropped; otherwise the view would keep the activity reachable.
        view2131298191.setOnClickListener(null);
        view2131298191 = null;
        view2131297384.setOnClickListener(null);
        view2131297384 = null;
        view2131298322.setOnClickListener(null);
        view2131298322 = null;
        view2131297941.setOnClickListener(null);
        view2131297941 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
    }
}
