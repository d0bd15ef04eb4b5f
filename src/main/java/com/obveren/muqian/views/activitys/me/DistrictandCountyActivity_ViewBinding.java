// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a DistrictandCountyActivity by storing five views found by id in its fields. There are no
 * click listeners, so only the target is kept. unbind nulls the five fields and the target, and
 * throws IllegalStateException if called again.
 */
public class DistrictandCountyActivity_ViewBinding<T extends DistrictandCountyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DistrictandCountyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    // Here back is a LinearLayout field of the target, and this binding attaches no listener to
    // it.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.btn_daili = Utils.findRequiredViewAsType(source, R.id.btn_daili, "field 'btn_daili'", TextView.class);
    // The view under the mEasyRecylerView id is stored in the field recyclerView and must be an
    // EasyRecylerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'recyclerView'", EasyRecylerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ok = null;
    target.back = null;
    target.btn_daili = null;
    target.recyclerView = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
