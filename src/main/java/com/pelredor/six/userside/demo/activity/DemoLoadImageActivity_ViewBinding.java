/*
 * Wires seven image views of a DemoLoadImageActivity to its fields, routes their clicks to a
 * single handler, and undoes that wiring on request. The constructor looks up each view by id
 * under the source view and casts it to the field's declared type: plain ImageView,
 * CircleImageView or RoundedImageView. It stores each view on the target, keeps its own reference
 * to it, and attaches a debouncing listener that calls target.onViewClicked. unbind may run once
 * after construction; it clears the target's fields and detaches every listener.
 */
package com.pelredor.six.userside.demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DemoLoadImageActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; it is null afterwards, and that is how unbind
   * detects a second call.
   */
  private DemoLoadImageActivity target;

  /**
   * Each of these seven fields keeps a clickable view, so unbind can remove its listener after the
   * target's own field has been nulled.
   */
  private View view2131297245;

  private View view2131297246;

  private View view2131297247;

  private View view2131297281;

  private View view2131297249;

  private View view2131297250;

  private View view2131297251;

  @UiThread
  public DemoLoadImageActivity_ViewBinding(DemoLoadImageActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoLoadImageActivity_ViewBinding(final DemoLoadImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string is what appears in that error; castView likewise throws when the view is not of the
    // requested class.
    view = Utils.findRequiredView(source, R.id.imageView0, "field 'imageView0' and method 'onViewClicked'");
    target.imageView0 = Utils.castView(view, R.id.imageView0, "field 'imageView0'", ImageView.class);
    view2131297245 = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onViewClicked'");
    // The layout must declare a CircleImageView for this id, or the cast fails at bind time.
    target.imageView1 = Utils.castView(view, R.id.imageView1, "field 'imageView1'", CircleImageView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onViewClicked'");
    target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", CircleImageView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id here is image_view3, while the field is imageView3.
    view = Utils.findRequiredView(source, R.id.image_view3, "field 'imageView3' and method 'onViewClicked'");
    target.imageView3 = Utils.castView(view, R.id.image_view3, "field 'imageView3'", ImageView.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'onViewClicked'");
    // This view and the next two must be RoundedImageView in the layout.
    target.imageView4 = Utils.castView(view, R.id.imageView4, "field 'imageView4'", RoundedImageView.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView5, "field 'imageView5' and method 'onViewClicked'");
    target.imageView5 = Utils.castView(view, R.id.imageView5, "field 'imageView5'", RoundedImageView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6' and method 'onViewClicked'");
    target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", RoundedImageView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoLoadImageActivity target = this.target;
    // Unbinding twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.imageView0 = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.imageView6 = null;

    // Listeners are removed through the saved references because each anonymous listener captures
    // the target and would keep it reachable from the view.
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
  }
}
