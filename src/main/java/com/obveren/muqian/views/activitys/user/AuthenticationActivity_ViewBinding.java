/*
 * Connects AuthenticationActivity's seven EditText fields and its submit click to the views of an
 * inflated layout. The constructor looks up each view by id, assigns it to the activity, and
 * routes btn_submit clicks to target.onClick(). unbind() undoes all of this and clears target, so
 * a binding can be released exactly once.
 */
package com.obveren.muqian.views.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.muqian.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * This field keeps the submit view so unbind() can detach its listener later.
   */
  private View view2131689691;

  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, and the
    // quoted text names the field in the error.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edIdNumber = Utils.findRequiredViewAsType(source, R.id.ed_id_number, "field 'edIdNumber'", EditText.class);
    target.edContactMode = Utils.findRequiredViewAsType(source, R.id.ed_contact_mode, "field 'edContactMode'", EditText.class);
    target.edCompanyAddress = Utils.findRequiredViewAsType(source, R.id.ed_company_address, "field 'edCompanyAddress'", EditText.class);
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", EditText.class);
    target.edQuarters = Utils.findRequiredViewAsType(source, R.id.ed_quarters, "field 'edQuarters'", EditText.class);
    target.edPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ed_personal_info, "field 'edPersonalInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131689691 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap gives one target.onClick()
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as released, so a second unbind() throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edName = null;
    target.edIdNumber = null;
    target.edContactMode = null;
    target.edCompanyAddress = null;
    target.edCompanyName = null;
    target.edQuarters = null;
    target.edPersonalInfo = null;

    // The listener is removed so the button no longer references the activity after unbinding.
    view2131689691.setOnClickListener(null);
    view2131689691 = null;

    this.target = null;
  }
}
