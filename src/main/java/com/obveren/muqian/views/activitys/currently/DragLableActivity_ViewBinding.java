/*
 * Connects DragLableActivity to its layout: it looks up toolbarTitle, tvRightbtn and
 * mEasyRecylerView in the given source view by id and routes clicks on the right button and the
 * back view to target.onClick. It keeps references to both clickable views so unbind can remove
 * their listeners. unbind clears the activity's fields and its own references, and throws if the
 * bindings were already cleared.
 */
package com.obveren.muqian.views.activitys.currently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;

public class DragLableActivity_ViewBinding<T extends DragLableActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the back view.
   */
  private View view2131689702;

  /**
   * Held only so unbind can detach the click listener from the right button.
   */
  private View view2131690520;

  @UiThread
  public DragLableActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // Looked up as a plain view first so the same reference can get the click listener and be cast
    // to the TextView field.
    view = Utils.findRequiredView(source, R.id.tv_rightbtn, "field 'tvRightbtn' and method 'onClick'");
    target.tvRightbtn = Utils.castView(view, R.id.tv_rightbtn, "field 'tvRightbtn'", TextView.class);
    view2131690520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689702 = view;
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
    // target is set to null at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tvRightbtn = null;
    target.mEasyRecylerView = null;

    view2131690520.setOnClickListener(null);
    view2131690520 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;

    this.target = null;
  }
}
