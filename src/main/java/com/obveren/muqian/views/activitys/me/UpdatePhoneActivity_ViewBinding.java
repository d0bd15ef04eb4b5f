// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of UpdatePhoneActivity and links only the back view to onClick(View). unbind
 * nulls the five fields and the back listener.
 */
public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> implements Unbinder {
  protected T target;

  private View view2131689515;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tv_exit is only a field here, with no listener, so any clicks on it must be handled by the
    // activity itself.
    target.tv_exit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    // phonenumber must be an EditText, or binding throws.
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    // send_Verificationcode is bound as a TextView, with no listener from this binding.
    target.send_Verificationcode = Utils.findRequiredViewAsType(source, R.id.send_Verificationcode, "field 'send_Verificationcode'", TextView.class);
    target.input_Verificationcode = Utils.findRequiredViewAsType(source, R.id.input_Verificationcode, "field 'input_Verificationcode'", EditText.class);
    // back is the only view this binding attaches a click handler to.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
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
    // The guard stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tv_exit = null;
    target.phonenumber = null;
    target.send_Verificationcode = null;
    target.input_Verificationcode = null;

    // Removing the listener stops the view from holding the captured target.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;

    this.target = null;
  }
}
