/*
 * Wires a KsCityOrderDetailsActivity to its layout's views and releases them afterwards. The
 * constructor resolves each required view by id under a root view, assigns it to the activity
 * field of the same purpose, and for five clickable views adds a listener that calls the
 * activity's shared onViewClicked method. Those five views are also kept in this binding's fields
 * so unbind can detach them. unbind clears every activity field and all listeners, and a second
 * call throws. Lookups run inside the constructor, so it has to run on the UI thread after the
 * views are in place.
 */
package com.pelredor.six.userside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pelredor.six.userside.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KsCityOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; becoming null after unbind is what marks the binding as
     * finished.
     */
    private KsCityOrderDetailsActivity target;

    /**
     * Only the clickable views are kept here, because unbind needs them to remove listeners; the
     * other views live only in the activity's fields.
     */
    private View view2131296466;
    private View view2131296600;
    private View view2131298266;
    private View view2131297775;
    private View view2131297652;

    @UiThread
    public KsCityOrderDetailsActivity_ViewBinding(KsCityOrderDetailsActivity target) {
        // Starting from the decor view lets the lookups reach any view in the window; if the
        // content view is not set yet, the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KsCityOrderDetailsActivity_ViewBinding(final KsCityOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.serviceImage = Utils.findRequiredViewAsType(source, R.id.service_image, "field 'serviceImage'", ImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.night = Utils.findRequiredViewAsType(source, R.id.night, "field 'night'", TextView.class);
        target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
        // Found as a plain View first, then cast, so the same reference serves the typed field,
        // the unbind bookkeeping and the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296466 = view;
        // Debouncing stops a quick run of taps from reaching onViewClicked more than once in a
        // row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view here leads to this one handler, which must branch on the
                // clicked View it receives, for example its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.relatBar = Utils.findRequiredViewAsType(source, R.id.relat_bar, "field 'relatBar'", RelativeLayout.class);
        target.serviceText = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'serviceText'", TextView.class);
        target.phoneRelatService = Utils.findRequiredViewAsType(source, R.id.phone_relat_service, "field 'phoneRelatService'", RelativeLayout.class);
        target.sendMessage = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'sendMessage'", TextView.class);
        target.auditText = Utils.findRequiredViewAsType(source, R.id.audit_text, "field 'auditText'", TextView.class);
        target.phoneRelatAudit = Utils.findRequiredViewAsType(source, R.id.phone_relat_audit, "field 'phoneRelatAudit'", TextView.class);
        target.audit = Utils.findRequiredViewAsType(source, R.id.audit, "field 'audit'", RelativeLayout.class);
        target.predictTime = Utils.findRequiredViewAsType(source, R.id.predict_time, "field 'predictTime'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.serviceUserhead = Utils.findRequiredViewAsType(source, R.id.service_userhead, "field 'serviceUserhead'", CircleImageView.class);
        target.serviceUsername = Utils.findRequiredViewAsType(source, R.id.service_username, "field 'serviceUsername'", TextView.class);
        // No class is checked for this view, nor for auditView and viewButton, so any widget with
        // the id is accepted.
        target.serviceView = Utils.findRequiredView(source, R.id.service_view, "field 'serviceView'");
        target.auditUserhead = Utils.findRequiredViewAsType(source, R.id.audit_userhead, "field 'auditUserhead'", CircleImageView.class);
        target.auditUsername = Utils.findRequiredViewAsType(source, R.id.audit_username, "field 'auditUsername'", TextView.class);
        target.auditView = Utils.findRequiredView(source, R.id.audit_view, "field 'auditView'");
        view = Utils.findRequiredView(source, R.id.shenchayuan, "field 'shenchayuan' and method 'onViewClicked'");
        target.shenchayuan = Utils.castView(view, R.id.shenchayuan, "field 'shenchayuan'", TextView.class);
        view2131298266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_details, "field 'orderDetails' and method 'onViewClicked'");
        target.orderDetails = Utils.castView(view, R.id.order_details, "field 'orderDetails'", TextView.class);
        view2131297775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
        target.viewButton = Utils.findRequiredView(source, R.id.view_button, "field 'viewButton'");
        target.huafeiTitle = Utils.findRequiredViewAsType(source, R.id.huafei_title, "field 'huafeiTitle'", TextView.class);
        target.shangmenfei = Utils.findRequiredViewAsType(source, R.id.shangmenfei, "field 'shangmenfei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.money_details, "field 'moneyDetails' and method 'onViewClicked'");
        target.moneyDetails = Utils.castView(view, R.id.money_details, "field 'moneyDetails'", RelativeLayout.class);
        view2131297652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.typeButton = Utils.findRequiredViewAsType(source, R.id.type_button, "field 'typeButton'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
        target.ksServiceUserhead = Utils.findRequiredViewAsType(source, R.id.ks_service_userhead, "field 'ksServiceUserhead'", CircleImageView.class);
        target.ksServiceUsername = Utils.findRequiredViewAsType(source, R.id.ks_service_username, "field 'ksServiceUsername'", TextView.class);
        target.ksMessage = Utils.findRequiredViewAsType(source, R.id.ks_message, "field 'ksMessage'", TextView.class);
        target.relatLayout = Utils.findRequiredViewAsType(source, R.id.relat_layout, "field 'relatLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target into a local and nulling the field first means a repeated unbind fails
        // fast with an exception.
        KsCityOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer refers to its views, and any later access
        // through these fields gets null.
        target.serviceImage = null;
        target.shopName = null;
        target.night = null;
        target.phoneTextview = null;
        target.back = null;
        target.cancel = null;
        target.relatBar = null;
        target.serviceText = null;
        target.phoneRelatService = null;
        target.sendMessage = null;
        target.auditText = null;
        target.phoneRelatAudit = null;
        target.audit = null;
        target.predictTime = null;
        target.mMapView = null;
        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.serviceUserhead = null;
        target.serviceUsername = null;
        target.serviceView = null;
        target.auditUserhead = null;
        target.auditUsername = null;
        target.auditView = null;
        target.shenchayuan = null;
        target.orderDetails = null;
        target.rela = null;
        target.viewButton = null;
        target.huafeiTitle = null;
        target.shangmenfei = null;
        target.moneyDetails = null;
        target.typeButton = null;
        target.money = null;
        target.linearLayout = null;
        target.ksServiceUserhead = null;
        target.ksServiceUsername = null;
        target.ksMessage = null;
        target.relatLayout = null;

        // The listeners capture the activity, so detaching them prevents the views from keeping it
        // alive. All five fields are set at this point because construction either assigned each
        // one or threw before finishing.
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131298266.setOnClickListener(null);
        view2131298266 = null;
        view2131297775.setOnClickListener(null);
        view2131297775 = null;
        view2131297652.setOnClickListener(null);
        view2131297652 = null;
    }
}
