/*
 * ButterKnife binder for TiXianPopWindow. The constructor looks up each annotated view inside a
 * source view and writes it into the target's fields. unbind nulls those fields and forgets the
 * target. Each binder is single-use: one bind, then at most one successful unbind. Both methods
 * are meant for the UI thread.
 */
package com.obveren.muqian.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.muqian.R;

public class TiXianPopWindow_ViewBinding<T extends TiXianPopWindow> implements Unbinder {
  /**
   * The bound popup; it is set to null by unbind, and that null is what marks the binder as
   * cleared.
   */
  protected T target;

  @UiThread
  public TiXianPopWindow_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error ButterKnife raises when the id is absent
    // from source or the view is of another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.findMm = Utils.findRequiredViewAsType(source, R.id.find_mm, "field 'findMm'", TextView.class);
    target.pwd01 = Utils.findRequiredViewAsType(source, R.id.pwd_01, "field 'pwd01'", TextView.class);
    target.pwd02 = Utils.findRequiredViewAsType(source, R.id.pwd_02, "field 'pwd02'", TextView.class);
    target.pwd03 = Utils.findRequiredViewAsType(source, R.id.pwd_03, "field 'pwd03'", TextView.class);
    target.pwd04 = Utils.findRequiredViewAsType(source, R.id.pwd_04, "field 'pwd04'", TextView.class);
    target.pwd05 = Utils.findRequiredViewAsType(source, R.id.pwd_05, "field 'pwd05'", TextView.class);
    target.pwd06 = Utils.findRequiredViewAsType(source, R.id.pwd_06, "field 'pwd06'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.pd = Utils.findRequiredViewAsType(source, R.id.pd, "field 'pd'", PasswordKeyboardView.class);
    target.llKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    target.llEd = Utils.findRequiredViewAsType(source, R.id.ll_ed, "field 'llEd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.findMm = null;
    target.pwd01 = null;
    target.pwd02 = null;
    target.pwd03 = null;
    target.pwd04 = null;
    target.pwd05 = null;
    target.pwd06 = null;
    target.tv_price = null;
    target.ll = null;
    target.pd = null;
    target.llKeyboard = null;
    target.llEd = null;

    // Dropping the reference lets the popup be collected and makes any further unbind call fail at
    // the check above.
    this.target = null;
  }
}
