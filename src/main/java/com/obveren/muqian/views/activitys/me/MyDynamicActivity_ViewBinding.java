/*
 * Wires MyDynamicActivity's annotated view fields and its back button to the views found in a
 * source view for ButterKnife, and unbind undoes both: it nulls the fields and detaches the
 * listener.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;

public class MyDynamicActivity_ViewBinding<T extends MyDynamicActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public MyDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mPullableRecyclerView, "field 'mEasyRecylerView'", PullableRecyclerView.class);
    target.pulllayout = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshLayout, "field 'pulllayout'", PullToRefreshLayout.class);
    target.ivKongbai = Utils.findRequiredViewAsType(source, R.id.iv_kongbai, "field 'ivKongbai'", ImageView.class);
    target.tvKongbai = Utils.findRequiredViewAsType(source, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    target.llKongbai = Utils.findRequiredViewAsType(source, R.id.ll_kongbai, "field 'llKongbai'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat taps before it calls the activity's onClick,
    // which finishes the activity.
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
    // A second unbind throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.mEasyRecylerView = null;
    target.pulllayout = null;
    target.ivKongbai = null;
    target.tvKongbai = null;
    target.llKongbai = null;

    // Detaching the listener drops the view's reference to the target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
