// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies the tabs CommonTabLayout and the iv_relea ImageView from the layout into MainActivity. No
 * click handlers are attached, so unbind() only clears these two fields and the target.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // stated class, so a layout mismatch fails when binding happens rather than at first use.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.iv_relea = Utils.findRequiredViewAsType(source, R.id.iv_relea, "field 'iv_relea'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.iv_relea = null;

    // Nulling target last is what makes a repeated unbind() hit the null check above.
    this.target = null;
  }
}
