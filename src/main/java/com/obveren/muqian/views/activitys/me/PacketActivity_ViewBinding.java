// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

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
 * Fills three display fields of a PacketActivity and routes taps on four views to
 * target.onClick(View). Those views are back, tv_withdraw, ll_bank_card and ll_trade_detail, and
 * each tap passes the tapped view so the one method receives whichever view was touched.
 */
public class PacketActivity_ViewBinding<T extends PacketActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the four view fields holds one tapped view, only so that unbind() can clear its
   * listener later.
   */
  private View view2131689515;

  private View view2131690004;

  private View view2131689677;

  private View view2131689751;

  @UiThread
  public PacketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tv_price and ll_yue are only read and written by the target; no listener is set on them
    // here.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_yue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
    // The local variable is reused for every tappable view, and the copy saved into a field right
    // after is what keeps each reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through as it is, so target.onClick(View) can compare it with
        // the ids it handles.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view2131690004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bank_card and ll_trade_detail have no field on the target; they are looked up only to get
    // a listener.
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onClick'");
    view2131689677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trade_detail, "method 'onClick'");
    view2131689751 = view;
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
    // The same guard as in the other unbinders: a second call throws because target was set to
    // null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tv_price = null;
    target.ll_yue = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable from the views.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131690004.setOnClickListener(null);
    view2131690004 = null;
    view2131689677.setOnClickListener(null);
    view2131689677 = null;
    view2131689751.setOnClickListener(null);
    view2131689751 = null;

    // Cleared last, since this is the value the guard at the top checks.
    this.target = null;
  }
}
