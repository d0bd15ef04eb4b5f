// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.currently;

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
 * Fills HomePageGZFragment with two text views (tvZuixin, tvShipin), each paired with a line view,
 * plus the ll container. Taps on the ll_zuixin and ll_shippin rows go to the fragment's
 * onClick(View).
 */
public class HomePageGZFragment_ViewBinding<T extends HomePageGZFragment> implements Unbinder {
  protected T target;

  private View view2131689771;

  private View view2131689748;

  @UiThread
  public HomePageGZFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvZuixin = Utils.findRequiredViewAsType(source, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    // zuixinLine and shipinLine are plain View fields, so findRequiredView is used with no type
    // check. It still throws IllegalStateException if the id is absent.
    target.zuixinLine = Utils.findRequiredView(source, R.id.zuixin_line, "field 'zuixinLine'");
    target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tvShipin'", TextView.class);
    target.shipinLine = Utils.findRequiredView(source, R.id.shipin_line, "field 'shipinLine'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The two clickable rows are not stored on the fragment; view2131689771 and view2131689748
    // exist only so unbind() can detach them.
    view = Utils.findRequiredView(source, R.id.ll_zuixin, "method 'onClick'");
    view2131689771 = view;
    // Debounced: a tap arriving before the previous one's re-enable post is ignored. The tapped
    // row is forwarded so the handler can tell ll_zuixin from ll_shippin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shippin, "method 'onClick'");
    view2131689748 = view;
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
    // Throws if this binding was already cleared, since target is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZuixin = null;
    target.zuixinLine = null;
    target.tvShipin = null;
    target.shipinLine = null;
    target.ll = null;

    view2131689771.setOnClickListener(null);
    view2131689771 = null;
    view2131689748.setOnClickListener(null);
    view2131689748 = null;

    this.target = null;
  }
}
