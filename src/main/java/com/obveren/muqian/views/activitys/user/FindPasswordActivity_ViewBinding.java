// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FindPasswordActivity: seven widget fields on the activity and three clickable views, all
 * sent to one onClick(View).
 */
public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields holds one clickable view until unbind clears its listener.
   */
  private View view2131689835;

  private View view2131689526;

  private View view2131689780;

  @UiThread
  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call checks that the id exists under source and that the view
    // has the given class; otherwise it throws with the quoted field name in the message.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.Verificationcode = Utils.findRequiredViewAsType(source, R.id.Verificationcode, "field 'Verificationcode'", EditText.class);
    // send_Verificationcode is both a field and a click source, so one lookup feeds both:
    // findRequiredView returns a plain View and castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.send_Verificationcode, "field 'sendVerificationcode' and method 'onClick'");
    target.sendVerificationcode = Utils.castView(view, R.id.send_Verificationcode, "field 'sendVerificationcode'", TextView.class);
    view2131689835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.iv_look = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'iv_look'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintTv'", TextView.class);
    // btn_register and look_mima are only made clickable; the activity gets no field for them and
    // meets them only as the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131689526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_mima, "method 'onClick'");
    view2131689780 = view;
    // Same handler again; onClick must switch on p0's id to tell send_Verificationcode,
    // btn_register and look_mima apart.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines any use of the widget fields by the activity reads null.
    target.toolbar_title = null;
    target.phoneNumber = null;
    target.Verificationcode = null;
    target.sendVerificationcode = null;
    target.password = null;
    target.iv_look = null;
    target.hintTv = null;

    // The listener fields are released in the same order the constructor bound them.
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
    view2131689526.setOnClickListener(null);
    view2131689526 = null;
    view2131689780.setOnClickListener(null);
    view2131689780 = null;

    this.target = null;
  }
}
