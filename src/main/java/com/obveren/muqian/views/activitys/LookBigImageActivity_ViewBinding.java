// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the iv_avatar ImageView of a LookBigImageActivity layout into the activity's ivAvatar
 * field and sends taps on it to the activity's no-argument onClick(). unbind() reverses both
 * steps.
 */
public class LookBigImageActivity_ViewBinding<T extends LookBigImageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the avatar view only so that unbind() can remove its click listener.
   */
  private View view2131689604;

  @UiThread
  public LookBigImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this description, if the layout has no iv_avatar. The
    // same untyped view is then cast for the field and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131689604 = view;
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
    // target is cleared at the end of unbind(), so a second call throws here instead of failing on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;

    view2131689604.setOnClickListener(null);
    view2131689604 = null;

    this.target = null;
  }
}
