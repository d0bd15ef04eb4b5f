// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys;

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
 * Connects a GuangGaoWebActivity's web view and title fields to the layout and routes ib_back
 * clicks to its no-argument onClick; unbind reverses this and may run only once.
 */
public class GuangGaoWebActivity_ViewBinding<T extends GuangGaoWebActivity> implements Unbinder {
  protected T target;

  private View view2131689593;

  @UiThread
  public GuangGaoWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    view2131689593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClick here takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.toolbarTitle = null;

    // The listener is removed before the stored view is dropped, so ib_back stops calling into the
    // activity.
    view2131689593.setOnClickListener(null);
    view2131689593 = null;

    this.target = null;
  }
}
