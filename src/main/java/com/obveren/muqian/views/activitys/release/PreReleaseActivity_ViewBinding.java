// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PreReleaseActivity views and routes clicks on ll_expand, iv_finish and ll_nearby to one
 * onClick(View). ll_expand is both a field and a click source. unbind nulls four fields and three
 * listeners.
 */
public class PreReleaseActivity_ViewBinding<T extends PreReleaseActivity> implements Unbinder {
  protected T target;

  private View view2131689692;

  private View view2131689613;

  private View view2131689727;

  @UiThread
  public PreReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvNianyue = Utils.findRequiredViewAsType(source, R.id.tv_nianyue, "field 'tvNianyue'", TextView.class);
    // For ll_expand the lookup runs once. castView then checks that it is a LinearLayout, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_expand, "field 'll_expand' and method 'onClick'");
    // If the type check fails, castView throws an IllegalStateException that names ll_expand.
    target.ll_expand = Utils.castView(view, R.id.ll_expand, "field 'll_expand'", LinearLayout.class);
    view2131689692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvXingqi is bound after ll_expand. The order of binds does not matter, because each lookup
    // is independent.
    target.tvXingqi = Utils.findRequiredViewAsType(source, R.id.tv_xingqi, "field 'tvXingqi'", TextView.class);
    // iv_finish has no target field. It is stored only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view2131689613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_nearby shares the handler too. For example, a tap on it passes that view as p0, so the
    // activity must branch on its id.
    view = Utils.findRequiredView(source, R.id.ll_nearby, "method 'onClick'");
    view2131689727 = view;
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
    // A second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDay = null;
    target.tvNianyue = null;
    target.ll_expand = null;
    target.tvXingqi = null;

    // Each listener is removed so the views stop holding the captured target.
    view2131689692.setOnClickListener(null);
    view2131689692 = null;
    view2131689613.setOnClickListener(null);
    view2131689613 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;

    this.target = null;
  }
}
