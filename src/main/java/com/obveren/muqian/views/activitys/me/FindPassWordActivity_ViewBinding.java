// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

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
 * Binds a FindPassWordActivity. Ten views are stored in its fields, and three of them,
 * send_Verificationcode, btn_register and tv_disclaime_rstatement, also get debounced listeners
 * that call target.onClick with the clicked view. Each of those three is looked up once and cast
 * into its field. The uncast view is kept privately so unbind can detach the listener. unbind may
 * run once, clearing all ten fields, the three listeners and the target.
 */
public class FindPassWordActivity_ViewBinding<T extends FindPassWordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds send_Verificationcode. The two fields below hold btn_register and
   * tv_disclaime_rstatement.
   */
  private View view2131689835;

  private View view2131689526;

  private View view2131689903;

  @UiThread
  public FindPassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.input_Verificationcode = Utils.findRequiredViewAsType(source, R.id.input_Verificationcode, "field 'input_Verificationcode'", EditText.class);
    // The lookup fails if the id is absent, and castView fails if the view is not a TextView. Both
    // errors name the field.
    view = Utils.findRequiredView(source, R.id.send_Verificationcode, "field 'sendVerificationcode' and method 'onClick'");
    target.sendVerificationcode = Utils.castView(view, R.id.send_Verificationcode, "field 'sendVerificationcode'", TextView.class);
    view2131689835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onClick, which must branch on p0's id.
        target.onClick(p0);
      }
    });
    // Lookups run in order, so a missing id stops binding here with IllegalStateException and
    // leaves the later fields and listeners unset.
    target.llInputPhone = Utils.findRequiredViewAsType(source, R.id.ll_input_phone, "field 'llInputPhone'", LinearLayout.class);
    target.llInoutPassword = Utils.findRequiredViewAsType(source, R.id.ll_inout_password, "field 'llInoutPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", TextView.class);
    view2131689526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agreementLL = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'agreementLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_disclaime_rstatement, "field 'tvDisclaimeRstatement' and method 'onClick'");
    target.tvDisclaimeRstatement = Utils.castView(view, R.id.tv_disclaime_rstatement, "field 'tvDisclaimeRstatement'", TextView.class);
    view2131689903 = view;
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

    target.toolbar_title = null;
    target.password = null;
    target.phonenumber = null;
    target.input_Verificationcode = null;
    target.sendVerificationcode = null;
    target.llInputPhone = null;
    target.llInoutPassword = null;
    target.btn_register = null;
    target.agreementLL = null;
    target.tvDisclaimeRstatement = null;

    // These use the private references, because target's fields for these views are already null
    // at this point.
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
    view2131689526.setOnClickListener(null);
    view2131689526 = null;
    view2131689903.setOnClickListener(null);
    view2131689903 = null;

    this.target = null;
  }
}
