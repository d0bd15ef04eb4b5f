// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys;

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
 * Fills the tvCZRQ and tvCZHM text fields of PaymentActivity and sends taps on the ll_wexinpay and
 * ll_alipay rows to its onClick(View). Neither row is stored on the activity.
 */
public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
  protected T target;

  private View view2131689760;

  private View view2131689674;

  @UiThread
  public PaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a non-TextView here throws IllegalStateException during binding.
    target.tvCZRQ = Utils.findRequiredViewAsType(source, R.id.tv_CZRQ, "field 'tvCZRQ'", TextView.class);
    target.tvCZHM = Utils.findRequiredViewAsType(source, R.id.tv_CZHM, "field 'tvCZHM'", TextView.class);
    // The row is kept in view2131689760 solely so unbind() can take its listener off.
    view = Utils.findRequiredView(source, R.id.ll_wexinpay, "method 'onClick'");
    view2131689760 = view;
    // Both rows share the same handler, which receives the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    view2131689674 = view;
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
    // A second unbind() throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCZRQ = null;
    target.tvCZHM = null;

    view2131689760.setOnClickListener(null);
    view2131689760 = null;
    view2131689674.setOnClickListener(null);
    view2131689674 = null;

    this.target = null;
  }
}
