// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.currently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the emoji-aware edit field and the tv_ok button into PingLunActivity. Taps on tv_ok and
 * tv_allQX are routed to its onClick(View).
 */
public class PingLunActivity_ViewBinding<T extends PingLunActivity> implements Unbinder {
  protected T target;

  private View view2131689944;

  private View view2131689854;

  @UiThread
  public PingLunActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Requires the view to be a ContainsEmojiEditText; any other class throws
    // IllegalStateException during binding.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", ContainsEmojiEditText.class);
    // tv_ok serves as both field and click source. It is looked up once, cast to TextView for
    // tvOk, and kept raw in view2131689944 for the listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131689944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_allQX is click-only, so only its listener holder is kept.
    view = Utils.findRequiredView(source, R.id.tv_allQX, "method 'onClick'");
    view2131689854 = view;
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
    // Throws on a repeated unbind(), because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.tvOk = null;

    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689854.setOnClickListener(null);
    view2131689854 = null;

    this.target = null;
  }
}
