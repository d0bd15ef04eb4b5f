// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four views of TiXianActivity and routes clicks on back, ll_bind and btn_tixian to one
 * onClick(View). unbind clears the fields first, then the listeners, then target.
 */
public class TiXianActivity_ViewBinding<T extends TiXianActivity> implements Unbinder {
  protected T target;

  private View view2131689515;

  private View view2131689678;

  private View view2131689529;

  @UiThread
  public TiXianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvWxnumber = Utils.findRequiredViewAsType(source, R.id.tv_wxnumber, "field 'tvWxnumber'", TextView.class);
    // tvPrice is bound as an EditText, not a TextView, so the activity can read typed input from
    // it.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
    // ll_layout is only a field. It gets no click listener here.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bind and btn_tixian share the handler with back. For example, a tap on btn_tixian passes
    // that button as p0.
    view = Utils.findRequiredView(source, R.id.ll_bind, "method 'onClick'");
    view2131689678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onClick'");
    view2131689529 = view;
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
    // The guard makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tvWxnumber = null;
    target.tvPrice = null;
    target.ll_layout = null;

    // The three stored views are released in bind order, and each listener is removed so the view
    // stops referring to target.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
    view2131689529.setOnClickListener(null);
    view2131689529 = null;

    this.target = null;
  }
}
