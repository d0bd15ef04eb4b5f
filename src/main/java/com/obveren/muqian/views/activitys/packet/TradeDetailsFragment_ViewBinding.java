/*
 * Binds four views of a trade-details layout onto the fragment's fields when constructed, and
 * clears them in unbind. The constructor must run before the fields are used, and unbind may be
 * called only once.
 */
package com.obveren.muqian.views.activitys.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

public class TradeDetailsFragment_ViewBinding<T extends TradeDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TradeDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id in source and casts the view to the given class; the
    // quoted field name appears in its error if the view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.ivKongbai = Utils.findRequiredViewAsType(source, R.id.iv_kongbai, "field 'ivKongbai'", ImageView.class);
    target.tvKongbai = Utils.findRequiredViewAsType(source, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    target.llKongbai = Utils.findRequiredViewAsType(source, R.id.ll_kongbai, "field 'llKongbai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivKongbai = null;
    target.tvKongbai = null;
    target.llKongbai = null;

    this.target = null;
  }
}
