// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LookVideoActivity's one VideoView and has no click sources, so unbind only nulls the
 * field.
 */
public class LookVideoActivity_ViewBinding<T extends LookVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LookVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field name if videoview is missing from source or is not a VideoView.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoview = null;

    this.target = null;
  }
}
