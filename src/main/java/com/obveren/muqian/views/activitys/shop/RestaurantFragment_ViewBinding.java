/*
 * Connects the fragment's view fields to the inflated layout and disconnects them again. The
 * constructor looks up each view by id and casts it to the field's type. findRequiredViewAsType
 * fails with an error naming the field if the id is missing or the type differs. unbind sets the
 * same fields to null and may run only once.
 */
package com.obveren.muqian.views.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;

public class RestaurantFragment_ViewBinding<T extends RestaurantFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RestaurantFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The pullable list goes into the field named mEasyRecylerView, while the id mEasyRecylerView
    // goes to mHeardRecylerView.
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mPullableRecyclerView, "field 'mEasyRecylerView'", PullableRecyclerView.class);
    target.pulllayout = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshLayout, "field 'pulllayout'", PullToRefreshLayout.class);
    target.mHeardRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mHeardRecylerView'", EasyRecylerView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.ll_gengduo = Utils.findRequiredViewAsType(source, R.id.ll_gengduo, "field 'll_gengduo'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.iv_gengduo = Utils.findRequiredViewAsType(source, R.id.iv_gengduo, "field 'iv_gengduo'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEasyRecylerView = null;
    target.pulllayout = null;
    target.mHeardRecylerView = null;
    target.tv_titleName = null;
    target.ll_gengduo = null;
    target.rl = null;
    target.iv_gengduo = null;
    target.ll_item = null;

    this.target = null;
  }
}
