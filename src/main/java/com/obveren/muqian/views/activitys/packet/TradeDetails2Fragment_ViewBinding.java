/*
 * ButterKnife binding for TradeDetails2Fragment. The constructor finds the four views by id under
 * the given source view and assigns them to the fragment's fields. unbind() nulls those fields and
 * can run only once.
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

public class TradeDetails2Fragment_ViewBinding<T extends TradeDetails2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public TradeDetails2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view is not of the
    // given class; the string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.ivKongbai = Utils.findRequiredViewAsType(source, R.id.iv_kongbai, "field 'ivKongbai'", ImageView.class);
    target.tvKongbai = Utils.findRequiredViewAsType(source, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    target.llKongbai = Utils.findRequiredViewAsType(source, R.id.ll_kongbai, "field 'llKongbai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivKongbai = null;
    target.tvKongbai = null;
    target.llKongbai = null;

    this.target = null;
  }
}
