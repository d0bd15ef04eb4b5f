// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an ImageView and the toolbar title of TCodeActivity, and routes back and tv_exit clicks to
 * one onClick(View). unbind nulls the two fields and both listeners.
 */
public class TCodeActivity_ViewBinding<T extends TCodeActivity> implements Unbinder {
  protected T target;

  private View view2131689515;

  private View view2131689906;

  @UiThread
  public TCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ivIcode must be an ImageView. Any other view type under iv_icode throws
    // IllegalStateException while binding.
    target.ivIcode = Utils.findRequiredViewAsType(source, R.id.iv_icode, "field 'ivIcode'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves both clicks. The passed view p0 is the only way the activity can
        // tell back from tv_exit.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    view2131689906 = view;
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
    // The guard makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcode = null;
    target.toolbarTitle = null;

    // Clearing listeners drops each view's reference to the captured target.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689906.setOnClickListener(null);
    view2131689906 = null;

    this.target = null;
  }
}
