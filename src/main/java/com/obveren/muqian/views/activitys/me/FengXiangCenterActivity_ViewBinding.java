// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a FengXiangCenterActivity. The toolbar title and recycler view are stored in its fields,
 * and the back view gets a debounced listener that calls the no-argument target.onClick(). unbind
 * clears both fields and the listener, nulls the target, and throws IllegalStateException on a
 * second call.
 */
public class FengXiangCenterActivity_ViewBinding<T extends FengXiangCenterActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, held so unbind can remove its listener.
   */
  private View view2131689515;

  @UiThread
  public FengXiangCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is dropped because this onClick takes no parameter; back is its only source.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.mEasyRecylerView = null;

    view2131689515.setOnClickListener(null);
    view2131689515 = null;

    this.target = null;
  }
}
