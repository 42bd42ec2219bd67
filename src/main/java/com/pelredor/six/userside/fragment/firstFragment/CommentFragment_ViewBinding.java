/*
 * Connects CommentFragment's annotated fields to views in its inflated layout and routes clicks on
 * the four rating rows to onViewClicked. The constructor looks each id up in the source view,
 * casts it to the field's type and assigns it, keeping the four clickable rows in its own fields.
 * unbind reverses every step: it clears the fragment's fields and removes the row listeners, and
 * it may run only once.
 */
package com.pelredor.six.userside.fragment.firstFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.view.SixRefreshLayout;

public class CommentFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, which is what makes a second unbind call fail.
     */
    private CommentFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on these rows.
     */
    private View wholeReputationView;
    private View goodReputationView;
    private View centreReputationView;
    private View badReputationView;

    /**
     * Must run on the UI thread; a missing id or a view of the wrong type makes the lookup throw,
     * naming the field in the message.
     */
    @UiThread
    public CommentFragment_ViewBinding(final CommentFragment target, View source) {
        this.target = target;

        target.wholeTextViewCount = Utils.findRequiredViewAsType(source, R.id.whole_textView_count, "field 'wholeTextViewCount'", TextView.class);
        target.wholeTextViewName = Utils.findRequiredViewAsType(source, R.id.whole_textView_name, "field 'wholeTextViewName'", TextView.class);
        // One local is reused for each clickable row because the row needs both a field assignment
        // and a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.whole_reputation, "field 'wholeReputation' and method 'onViewClicked'");
        target.wholeReputation = Utils.castView(view, R.id.whole_reputation, "field 'wholeReputation'", LinearLayout.class);
        wholeReputationView = view;
        // Clicks go through DebouncingOnClickListener, which ignores further clicks that arrive
        // before the previous one has been handled. The listener then forwards the clicked view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodTextViewCount = Utils.findRequiredViewAsType(source, R.id.good_textView_count, "field 'goodTextViewCount'", TextView.class);
        target.goodTextViewName = Utils.findRequiredViewAsType(source, R.id.good_textView_name, "field 'goodTextViewName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.good_reputation, "field 'goodReputation' and method 'onViewClicked'");
        target.goodReputation = Utils.castView(view, R.id.good_reputation, "field 'goodReputation'", LinearLayout.class);
        goodReputationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.centreTextViewCount = Utils.findRequiredViewAsType(source, R.id.centre_textView_count, "field 'centreTextViewCount'", TextView.class);
        target.centreTextViewName = Utils.findRequiredViewAsType(source, R.id.centre_textView_name, "field 'centreTextViewName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.centre_reputation, "field 'centreReputation' and method 'onViewClicked'");
        target.centreReputation = Utils.castView(view, R.id.centre_reputation, "field 'centreReputation'", LinearLayout.class);
        centreReputationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.badTextViewCount = Utils.findRequiredViewAsType(source, R.id.bad_textView_count, "field 'badTextViewCount'", TextView.class);
        target.badTextViewName = Utils.findRequiredViewAsType(source, R.id.bad_textView_name, "field 'badTextViewName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bad_reputation, "field 'badReputation' and method 'onViewClicked'");
        target.badReputation = Utils.castView(view, R.id.bad_reputation, "field 'badReputation'", LinearLayout.class);
        badReputationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout has no click handler, so only the field is set.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'refreshLayout'", SixRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentFragment target = this.target;
        // Reading and nulling target first means a second unbind throws here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment test refreshLayout for null when a late response
        // arrives.
        target.wholeTextViewCount = null;
        target.wholeTextViewName = null;
        target.wholeReputation = null;
        target.goodTextViewCount = null;
        target.goodTextViewName = null;
        target.goodReputation = null;
        target.centreTextViewCount = null;
        target.centreTextViewName = null;
        target.centreReputation = null;
        target.badTextViewCount = null;
        target.badTextViewName = null;
        target.badReputation = null;
        target.refreshLayout = null;

        // The anonymous listeners hold the target, so removing them stops these rows from keeping
        // the fragment reachable.
        wholeReputationView.setOnClickListener(null);
        wholeReputationView = null;
        goodReputationView.setOnClickListener(null);
        goodReputationView = null;
        centreReputationView.setOnClickListener(null);
        centreReputationView = null;
        badReputationView.setOnClickListener(null);
        badReputationView = null;
    }
}
