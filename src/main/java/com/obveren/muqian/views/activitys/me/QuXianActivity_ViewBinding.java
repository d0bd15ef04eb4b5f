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
 * Binds four display fields of a QuXianActivity. Taps on R.id.toolbar_back, not R.id.back, call
 * the target's no-argument onClick().
 */
public class QuXianActivity_ViewBinding<T extends QuXianActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the toolbar_back view for unbind().
   */
  private View view2131689859;

  @UiThread
  public QuXianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    // tv_ok is bound here only as a field; unlike the PinDao1 screens, no tap listener is set on
    // it by this binder.
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view2131689859 = view;
    // The tapped view is not passed on, so the no-argument onClick() cannot tell which view fired
    // it; only one view uses it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind() the target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.mEasyRecylerView = null;
    target.tv_ok = null;
    target.tv_price = null;

    // The listener holds target, so it is removed before the view reference is dropped.
    view2131689859.setOnClickListener(null);
    view2131689859 = null;

    this.target = null;
  }
}
