// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LoginFragment: the phone and password inputs, the password-visibility icon, and three
 * clickable views that also become fields.
 */
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View view2131689509;

  private View view2131689526;

  private View view2131689780;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing phone_number or password view, or one that is not an EditText, makes this throw
    // with the quoted field name.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // Forget_password, btn_register and look_mima are each looked up once, cast to their field
    // type and made clickable, so the field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.Forget_password, "field 'ForgetPassword' and method 'onClick'");
    target.ForgetPassword = Utils.castView(view, R.id.Forget_password, "field 'ForgetPassword'", TextView.class);
    view2131689509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    view2131689526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_mima, "field 'lookMima' and method 'onClick'");
    // look_mima must be a RelativeLayout here; castView throws if the layout puts another view
    // type under that id.
    target.lookMima = Utils.castView(view, R.id.look_mima, "field 'lookMima'", RelativeLayout.class);
    view2131689780 = view;
    // All three clicks land in target.onClick(View), which must branch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_look is bound after the clickable views and gets no listener of its own.
    target.iv_look = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'iv_look'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on the second call, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneNumber = null;
    target.password = null;
    target.ForgetPassword = null;
    target.btnRegister = null;
    target.lookMima = null;
    target.iv_look = null;

    // The listeners still reach target through the captured final parameter, so they are removed
    // here.
    view2131689509.setOnClickListener(null);
    view2131689509 = null;
    view2131689526.setOnClickListener(null);
    view2131689526 = null;
    view2131689780.setOnClickListener(null);
    view2131689780 = null;

    this.target = null;
  }
}
