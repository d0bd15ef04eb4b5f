// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the toolbar title and five clickable views of SysSettingActivity. All five go to one
 * onClick(View), so the activity must tell them apart by the view it is passed. unbind releases
 * the field and every listener.
 */
public class SysSettingActivity_ViewBinding<T extends SysSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clicked view for unbind. The constructor fills them in
   * this order: back, tv_exit, ll_set_phone, ll_set_password, ll_withdrawals.
   */
  private View view2131689515;

  private View view2131689906;

  private View view2131689744;

  private View view2131689743;

  private View view2131689761;

  @UiThread
  public SysSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView checks only that the view exists, not its type, because only a listener is
    // attached. A missing id throws with the method description.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself. For example, a tap on tv_exit passes that view, which the
        // activity can match by its id.
        target.onClick(p0);
      }
    });
    // Reusing the local view is fine, because each found view is already stored in its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    view2131689906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_phone, "method 'onClick'");
    view2131689744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_password, "method 'onClick'");
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawals, "method 'onClick'");
    view2131689761 = view;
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
    // A repeat unbind throws instead of clearing an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // toolbarTitle is the only target field here. The clickable views are held by this object, not
    // by the activity.
    target.toolbarTitle = null;

    // Each stored view is non-null here, because a binding object only exists if every lookup in
    // the constructor succeeded.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689906.setOnClickListener(null);
    view2131689906 = null;
    view2131689744.setOnClickListener(null);
    view2131689744 = null;
    view2131689743.setOnClickListener(null);
    view2131689743 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;

    this.target = null;
  }
}
