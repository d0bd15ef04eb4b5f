// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a CreateShopActivity. It stores a ViewPager and two untyped views, gerenline and qiyeline,
 * in the target. The back, ll_qiye and ll_geren views get debounced click listeners, and all three
 * call target.onClick with the clicked view. Those three views are kept in private fields for
 * unbind, which runs once and clears the fields, the listeners and the target.
 */
public class CreateShopActivity_ViewBinding<T extends CreateShopActivity> implements Unbinder {
  protected T target;

  private View view2131689515;

  private View view2131689736;

  private View view2131689696;

  @UiThread
  public CreateShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // These two views are bound as plain View with no type check, so any view class under these
    // ids is accepted.
    target.gerenline = Utils.findRequiredView(source, R.id.gerenline, "field 'gerenline'");
    target.qiyeline = Utils.findRequiredView(source, R.id.qiyeline, "field 'qiyeline'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_qiye and ll_geren share onClick with back, so the handler must branch on p0's id.
    view = Utils.findRequiredView(source, R.id.ll_qiye, "method 'onClick'");
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_geren, "method 'onClick'");
    view2131689696 = view;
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

    target.vp = null;
    target.gerenline = null;
    target.qiyeline = null;

    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
    view2131689696.setOnClickListener(null);
    view2131689696 = null;

    this.target = null;
  }
}
