// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.currently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the ed input and the tvKongbai text into SearchActivity. Taps on tv_cancle and tv_search
 * go to its onClick(View).
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View view2131689880;

  private View view2131689973;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong classes throw IllegalStateException with the quoted field name.
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed, "field 'ed'", EditText.class);
    target.tvKongbai = Utils.findRequiredViewAsType(source, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    // Both buttons are click-only; the two View fields exist just so unbind() can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131689880 = view;
    // Debounced listener. It forwards the tapped view so one onClick can serve both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131689973 = view;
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
    // Throws if already unbound, because target is null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ed = null;
    target.tvKongbai = null;

    view2131689880.setOnClickListener(null);
    view2131689880 = null;
    view2131689973.setOnClickListener(null);
    view2131689973 = null;

    this.target = null;
  }
}
