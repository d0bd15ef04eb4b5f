// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an H5Activity. The toolbar title TextView and the pop RelativeLayout go into its fields,
 * and the back and tv_shar views get debounced listeners that both call target.onClick with the
 * clicked view. unbind may run once, clearing both fields, removing both listeners and nulling the
 * target.
 */
public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  /**
   * Holds back here and tv_shar in the field below, kept only so unbind can clear their listeners.
   */
  private View view2131689515;

  private View view2131689975;

  @UiThread
  public H5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // pop must be a RelativeLayout under this id; any other class fails here with
    // IllegalStateException.
    target.pop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'pop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shares onClick with back, so the handler tells them apart by p0's id.
    view = Utils.findRequiredView(source, R.id.tv_shar, "method 'onClick'");
    view2131689975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.pop = null;

    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689975.setOnClickListener(null);
    view2131689975 = null;

    this.target = null;
  }
}
