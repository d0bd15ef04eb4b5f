// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a CityIndexActivity by looking up four views by id and storing them in its fields. No
 * click listeners are set, so no views are kept here. unbind nulls the four fields and the target,
 * and a second call throws IllegalStateException.
 */
public class CityIndexActivity_ViewBinding<T extends CityIndexActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityIndexActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The field named mEasyRecylerView is bound as a plain ListView. If the view under that id is
    // not a ListView, binding fails here with IllegalStateException.
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", ListView.class);
    target.seach = Utils.findRequiredViewAsType(source, R.id.seach, "field 'seach'", EditText.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.mEasyRecylerView = null;
    target.seach = null;
    target.frameLayout = null;

    this.target = null;
  }
}
