// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SendRedBaoActivity's red-packet form: two option texts, three edit fields, a period text
 * and a question layout, with six views sending clicks to target.onClick(View). tv_renyi,
 * tv_huidawenti and ed_redqixian are both fields and click sources, while tv_allQX, tv_eleast and
 * add_wenti are click-only. unbind nulls the seven fields, then detaches and drops all six
 * listeners, and it throws if run a second time.
 */
public class SendRedBaoActivity_ViewBinding<T extends SendRedBaoActivity> implements Unbinder {
  protected T target;

  private View view2131689886;

  private View view2131689887;

  private View view2131689882;

  private View view2131689854;

  private View view2131689855;

  private View view2131689888;

  /**
   * Runs on the main thread. Lookups happen in source order, so the first missing id stops binding
   * with an IllegalStateException and leaves later fields unset.
   */
  @UiThread
  public SendRedBaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_renyi, "field 'tvRenyi' and method 'onClick'");
    target.tvRenyi = Utils.castView(view, R.id.tv_renyi, "field 'tvRenyi'", TextView.class);
    view2131689886 = view;
    // Debouncing drops a tap that arrives before clicks are re-enabled on the main thread, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huidawenti, "field 'tvHuidawenti' and method 'onClick'");
    target.tvHuidawenti = Utils.castView(view, R.id.tv_huidawenti, "field 'tvHuidawenti'", TextView.class);
    view2131689887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRedprice = Utils.findRequiredViewAsType(source, R.id.ed_redprice, "field 'edRedprice'", EditText.class);
    target.edRedcount = Utils.findRequiredViewAsType(source, R.id.ed_redcount, "field 'edRedcount'", EditText.class);
    target.edRedFanwei = Utils.findRequiredViewAsType(source, R.id.ed_red_fanwei, "field 'edRedFanwei'", EditText.class);
    // ed_redqixian is cast to TextView, not EditText, and also feeds onClick. castView throws if
    // the view in the layout is not a TextView.
    view = Utils.findRequiredView(source, R.id.ed_redqixian, "field 'edRedqixian' and method 'onClick'");
    target.edRedqixian = Utils.castView(view, R.id.ed_redqixian, "field 'edRedqixian'", TextView.class);
    view2131689882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWentiLayout = Utils.findRequiredViewAsType(source, R.id.ll_wenti_layout, "field 'llWentiLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allQX, "method 'onClick'");
    view2131689854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here tv_eleast is click-only, whereas ReleastShopActivity also keeps it as tvEleast.
    view = Utils.findRequiredView(source, R.id.tv_eleast, "method 'onClick'");
    view2131689855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_wenti, "method 'onClick'");
    view2131689888 = view;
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
    // Guards against a second unbind, because this.target becomes null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRenyi = null;
    target.tvHuidawenti = null;
    target.edRedprice = null;
    target.edRedcount = null;
    target.edRedFanwei = null;
    target.edRedqixian = null;
    target.llWentiLayout = null;

    // Every listener captured target when it was created, so removing it is what stops the view
    // from referencing the activity after unbind.
    view2131689886.setOnClickListener(null);
    view2131689886 = null;
    view2131689887.setOnClickListener(null);
    view2131689887 = null;
    view2131689882.setOnClickListener(null);
    view2131689882 = null;
    view2131689854.setOnClickListener(null);
    view2131689854 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
    view2131689888.setOnClickListener(null);
    view2131689888 = null;

    this.target = null;
  }
}
