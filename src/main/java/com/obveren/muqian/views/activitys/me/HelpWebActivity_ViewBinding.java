// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the activity's title and WebView fields from source and makes taps on the back view call
 * target.onClick() with no argument; unbind clears both fields and that listener.
 */
public class HelpWebActivity_ViewBinding<T extends HelpWebActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back listener; the activity has no field for this view.
   */
  private View view2131689515;

  @UiThread
  public HelpWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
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
    // target is nulled last in unbind, so finding it null here means the bindings were already
    // released, and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.mWebView = null;

    view2131689515.setOnClickListener(null);
    view2131689515 = null;

    this.target = null;
  }
}
