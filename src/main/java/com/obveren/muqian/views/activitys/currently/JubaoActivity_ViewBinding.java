// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.currently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the mEasyRecylerView list into JubaoActivity and sends taps on tv_cancle and tv_ok to its
 * onClick(View). The two buttons are kept only here, for unbind().
 */
public class JubaoActivity_ViewBinding<T extends JubaoActivity> implements Unbinder {
  protected T target;

  private View view2131689880;

  private View view2131689944;

  @UiThread
  public JubaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks mEasyRecylerView or that view is not an
    // EasyRecylerView.
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131689880 = view;
    // The listener is debounced, and the tapped view is handed to onClick so both buttons can
    // share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view2131689944 = view;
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
    // Once unbind() has run, target is null and a further call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEasyRecylerView = null;

    view2131689880.setOnClickListener(null);
    view2131689880 = null;
    view2131689944.setOnClickListener(null);
    view2131689944 = null;

    this.target = null;
  }
}
