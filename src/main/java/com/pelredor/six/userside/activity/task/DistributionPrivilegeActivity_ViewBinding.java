/*
 * Binds the nine view fields of DistributionPrivilegeActivity to their views by id and later
 * clears them. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root and throws if a required view is missing or of the
 * wrong type. unbind nulls every bound field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.pelredor.six.userside.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class DistributionPrivilegeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and so also the flag that tells whether unbind has
     * already run.
     */
    private DistributionPrivilegeActivity target;

    @UiThread
    public DistributionPrivilegeActivity_ViewBinding(DistributionPrivilegeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistributionPrivilegeActivity_ViewBinding(DistributionPrivilegeActivity target, View source) {
        this.target = target;

        // The quoted field name only labels the error raised when the id is not found or the view
        // has another type.
        target.mission_point = Utils.findRequiredViewAsType(source, R.id.mission_point, "field 'mission_point'", TextView.class);
        target.allMoney = Utils.findRequiredViewAsType(source, R.id.allMoney, "field 'allMoney'", TextView.class);
        target.todayMoney = Utils.findRequiredViewAsType(source, R.id.todayMoney, "field 'todayMoney'", TextView.class);
        target.mulMoney = Utils.findRequiredViewAsType(source, R.id.mulMoney, "field 'mulMoney'", TextView.class);
        target.allHistoryMoney = Utils.findRequiredViewAsType(source, R.id.allHistoryMoney, "field 'allHistoryMoney'", TextView.class);
        target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommendTitle, "field 'recommendTitle'", TextView.class);
        target.recommendContent = Utils.findRequiredViewAsType(source, R.id.recommendContent, "field 'recommendContent'", TextView.class);
        target.inviteLayout = Utils.findRequiredViewAsType(source, R.id.invite_layout, "field 'inviteLayout'", LinearLayout.class);
        target.tixianBtn = Utils.findRequiredViewAsType(source, R.id.tixian_btn, "field 'tixianBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributionPrivilegeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above
        // instead of running again.
        this.target = null;

        target.mission_point = null;
        target.allMoney = null;
        target.todayMoney = null;
        target.mulMoney = null;
        target.allHistoryMoney = null;
        target.recommendTitle = null;
        target.recommendContent = null;
        target.inviteLayout = null;
        target.tixianBtn = null;
    }
}
