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
 * Binds UpdateAddressActivity views and routes clicks on four views to one onClick(View). ll_diqu
 * is both a field and a click source. unbind nulls three fields and four listeners.
 */
public class UpdateAddressActivity_ViewBinding<T extends UpdateAddressActivity> implements Unbinder {
  protected T target;

  private View view2131689689;

  private View view2131689672;

  private View view2131689855;

  private View view2131689854;

  @UiThread
  public UpdateAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For a view that is both field and click source, the lookup runs once. castView then checks
    // its type, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_diqu, "field 'll_diqu' and method 'onClick'");
    // castView throws if ll_diqu is not a LinearLayout. The message names the field.
    target.ll_diqu = Utils.castView(view, R.id.ll_diqu, "field 'll_diqu'", LinearLayout.class);
    view2131689689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDiqu only shows text. It has no listener.
    target.tvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    // edAddress is bound as a TextView, so any TextView subclass at ed_address passes the type
    // check.
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", TextView.class);
    // Only a listener is attached to ll_address_details. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_address_details, "method 'onClick'");
    view2131689672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eleast, "method 'onClick'");
    view2131689855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_eleast and tv_allQX also go to onClick(View), so the handler must check p0's id.
    view = Utils.findRequiredView(source, R.id.tv_allQX, "method 'onClick'");
    view2131689854 = view;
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
    // The guard stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // ll_diqu is nulled on the target, but its view is also held in a field here, which is
    // released just below.
    target.ll_diqu = null;
    target.tvDiqu = null;
    target.edAddress = null;

    // Each listener is removed so the views stop holding the captured target.
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689672.setOnClickListener(null);
    view2131689672 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
    view2131689854.setOnClickListener(null);
    view2131689854 = null;

    this.target = null;
  }
}
