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
 * Binds the title and tv_content of a QxAgreementActivity. Taps on back and on btn_daili both
 * reach target.onClick(View) with the tapped view.
 */
public class QxAgreementActivity_ViewBinding<T extends QxAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next field each keep one tapped view for unbind().
   */
  private View view2131689515;

  private View view2131689518;

  @UiThread
  public QxAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tv_content must be a TextView in the layout or binding throws.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same target.onClick(View) receives both views, so it must tell them apart by the
        // view passed.
        target.onClick(p0);
      }
    });
    // btn_daili has no target field and is found as a plain View, so its class in the layout is
    // not checked.
    view = Utils.findRequiredView(source, R.id.btn_daili, "method 'onClick'");
    view2131689518 = view;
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
    // A second unbind() throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tv_content = null;

    // Each listener is taken off before its view reference is dropped; the listeners hold target.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689518.setOnClickListener(null);
    view2131689518 = null;

    this.target = null;
  }
}
