// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LoginOrRegistActivity: two tab titles that are also click sources, their underline views,
 * a ViewPager and a close container.
 */
public class LoginOrRegistActivity_ViewBinding<T extends LoginOrRegistActivity> implements Unbinder {
  protected T target;

  private View view2131689777;

  private View view2131689823;

  @UiThread
  public LoginOrRegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // login and regist are each fetched once; the same View becomes the field, after castView
    // checks it is a TextView, and gets the click listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131689777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both titles share target.onClick(View), so the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onClick'");
    target.regist = Utils.castView(view, R.id.regist, "field 'regist'", TextView.class);
    view2131689823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are bound as plain View with no type check, so any widget class under
    // these ids is accepted.
    target.login_line = Utils.findRequiredView(source, R.id.login_line, "field 'login_line'");
    target.regist_line = Utils.findRequiredView(source, R.id.regist_line, "field 'regist_line'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // close_iv must be a LinearLayout; any other type under that id makes this throw.
    target.close_iv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'close_iv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind; the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login = null;
    target.regist = null;
    target.login_line = null;
    target.regist_line = null;
    target.mViewPager = null;
    target.close_iv = null;

    // Only login and regist have listeners to detach; the other four bound views are just nulled
    // on target above.
    view2131689777.setOnClickListener(null);
    view2131689777 = null;
    view2131689823.setOnClickListener(null);
    view2131689823 = null;

    this.target = null;
  }
}
