/*
 * Connects HomePageOneFragment to its layout: it fills the fragment's six view fields from a
 * source view by id and sends clicks on the two tab containers to onClick. unbind undoes every
 * step, so it can run once per binding.
 */
package com.obveren.muqian.views.activitys.currently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;

public class HomePageOneFragment_ViewBinding<T extends HomePageOneFragment> implements Unbinder {
  protected T target;

  /**
   * Both tab container views are kept so unbind can remove their click listeners.
   */
  private View view2131690073;

  private View view2131690076;

  @UiThread
  public HomePageOneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be present, and the description string names the field in the
    // error when it is missing.
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mPullableRecyclerView, "field 'mEasyRecylerView'", PullableRecyclerView.class);
    target.pulllayout = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshLayout, "field 'pulllayout'", PullToRefreshLayout.class);
    target.tvZuixin = Utils.findRequiredViewAsType(source, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    target.zuixinLine = Utils.findRequiredView(source, R.id.zuixin_line, "field 'zuixinLine'");
    target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tvShipin'", TextView.class);
    target.shipinLine = Utils.findRequiredView(source, R.id.shipin_line, "field 'shipinLine'");
    view = Utils.findRequiredView(source, R.id.ll_zuixin, "method 'onClick'");
    view2131690073 = view;
    // The debouncing listener drops repeated taps that arrive close together, so one tap reloads
    // the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shippin, "method 'onClick'");
    view2131690076 = view;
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
    // A second unbind call fails here, because the first one clears target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEasyRecylerView = null;
    target.pulllayout = null;
    target.tvZuixin = null;
    target.zuixinLine = null;
    target.tvShipin = null;
    target.shipinLine = null;

    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131690076.setOnClickListener(null);
    view2131690076 = null;

    this.target = null;
  }
}
