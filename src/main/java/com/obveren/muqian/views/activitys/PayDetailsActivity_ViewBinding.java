// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills six display fields of PayDetailsActivity and routes taps from seven views (paypop,
 * tv_cancle, back, tv_submit and the ll_weixin, ll_yinhangka and ll_zhifubao rows) to the
 * activity's single onClick(View).
 */
public class PayDetailsActivity_ViewBinding<T extends PayDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the six View fields below each keep one clickable view, so unbind() can detach
   * its listener. Only paypop is also exposed on the activity; the other six views are referenced
   * only here.
   */
  private View view2131689794;

  private View view2131689880;

  private View view2131689515;

  private View view2131689988;

  private View view2131689755;

  private View view2131689763;

  private View view2131689769;

  @UiThread
  public PayDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the class check in one call. A missing id or a
    // wrong class throws IllegalStateException carrying the quoted field name.
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'payMoneyTv'", TextView.class);
    target.toufangMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_toufang_money, "field 'toufangMoneyTv'", TextView.class);
    target.zhidingMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_zhiding_money, "field 'zhidingMoneyTv'", TextView.class);
    target.hongbaoMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_money, "field 'hongbaoMoneyTv'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // paypop is both a field and a click source. The view is therefore fetched untyped first, cast
    // to RelativeLayout for target.paypop, and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.paypop, "field 'paypop' and method 'onClick'");
    target.paypop = Utils.castView(view, R.id.paypop, "field 'paypop'", RelativeLayout.class);
    view2131689794 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run, so a fast double tap reaches onClick once. The tapped view is passed through
    // as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks get no field on the activity; their description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131689880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131689988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinhangka, "method 'onClick'");
    view2131689763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'onClick'");
    view2131689769 = view;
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
    // Fails when the bindings were already cleared, because target is nulled at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payMoneyTv = null;
    target.toufangMoneyTv = null;
    target.zhidingMoneyTv = null;
    target.hongbaoMoneyTv = null;
    target.toolbarTitle = null;
    target.paypop = null;

    // Listeners are removed through the views stored in this object, not through the activity's
    // fields. This still works for click-only views and after the fields above are nulled.
    view2131689794.setOnClickListener(null);
    view2131689794 = null;
    view2131689880.setOnClickListener(null);
    view2131689880 = null;
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689988.setOnClickListener(null);
    view2131689988 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689769.setOnClickListener(null);
    view2131689769 = null;

    this.target = null;
  }
}
