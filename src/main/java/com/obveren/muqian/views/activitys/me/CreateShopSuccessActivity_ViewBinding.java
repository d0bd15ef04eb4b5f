// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a CreateShopSuccessActivity's single tv_fanhui TextView into its field, and unbind nulls
 * it. No listener is attached, and unbind throws IllegalStateException if called a second time.
 */
public class CreateShopSuccessActivity_ViewBinding<T extends CreateShopSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateShopSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_fanhui is missing from source or is not a TextView.
    target.tvFanhui = Utils.findRequiredViewAsType(source, R.id.tv_fanhui, "field 'tvFanhui'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFanhui = null;

    this.target = null;
  }
}
