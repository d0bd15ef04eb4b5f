/*
 * Binds five views of a relationship-list layout into a RelationshipFragment2 and clears them
 * again. The constructor looks each view up by id in source and casts it to its field's type.
 * unbind nulls the same five fields and drops the target, so it works once per binding.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;

public class RelationshipFragment2_ViewBinding<T extends RelationshipFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public RelationshipFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or holds a view of
    // another type, so the layout needs all five ids.
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mPullableRecyclerView, "field 'mEasyRecylerView'", PullableRecyclerView.class);
    target.pulllayout = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshLayout, "field 'pulllayout'", PullToRefreshLayout.class);
    target.ivKongbai = Utils.findRequiredViewAsType(source, R.id.iv_kongbai, "field 'ivKongbai'", ImageView.class);
    target.tvKongbai = Utils.findRequiredViewAsType(source, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    target.llKongbai = Utils.findRequiredViewAsType(source, R.id.ll_kongbai, "field 'llKongbai'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A repeated call finds target already null and fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEasyRecylerView = null;
    target.pulllayout = null;
    target.ivKongbai = null;
    target.tvKongbai = null;
    target.llKongbai = null;

    this.target = null;
  }
}
