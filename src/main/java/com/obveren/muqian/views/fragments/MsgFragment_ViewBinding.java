/*
 * Binds MsgFragment's two title views, two underline views and the ll_shop pager by ID, and routes
 * taps on the dianpu and guanzhu views to the fragment's onClick. The two clickable views are kept
 * in private fields so unbind can remove their listeners. unbind drops every reference, after
 * which the binding cannot be used again.
 */
package com.obveren.muqian.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.muqian.R;

public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
  protected T target;

  private View view2131689762;

  private View view2131689765;

  @UiThread
  public MsgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitleDianpu = Utils.findRequiredViewAsType(source, R.id.toolbar_title_dianpu, "field 'toolbarTitleDianpu'", TextView.class);
    target.dianpuLine = Utils.findRequiredView(source, R.id.dianpu_line, "field 'dianpuLine'");
    target.toolbarTitleGuanzhu = Utils.findRequiredViewAsType(source, R.id.toolbar_title_guanzhu, "field 'toolbarTitleGuanzhu'", TextView.class);
    target.guanzhuLine = Utils.findRequiredView(source, R.id.guanzhu_line, "field 'guanzhuLine'");
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.dianpu, "method 'onClick'");
    view2131689762 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding to onClick. Both
    // views share that one handler, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu, "method 'onClick'");
    view2131689765 = view;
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
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleDianpu = null;
    target.dianpuLine = null;
    target.toolbarTitleGuanzhu = null;
    target.guanzhuLine = null;
    target.ll_shop = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689765.setOnClickListener(null);
    view2131689765 = null;

    this.target = null;
  }
}
