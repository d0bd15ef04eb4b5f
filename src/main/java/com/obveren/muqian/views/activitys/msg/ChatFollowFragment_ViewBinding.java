/*
 * Binds four views from the follow fragment's layout into its fields by id, and clears them again
 * on unbind. The constructor fails at once if any id is missing or its view has another type.
 * unbind nulls each field and the target, so a second call throws IllegalStateException.
 */
package com.obveren.muqian.views.activitys.msg;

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

public class ChatFollowFragment_ViewBinding<T extends ChatFollowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChatFollowFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string is only used in the error message when the lookup fails.
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", PullToRefreshRecyclerView.class);
    target.ivKongbai = Utils.findRequiredViewAsType(source, R.id.iv_kongbai, "field 'ivKongbai'", ImageView.class);
    target.tvKongbai = Utils.findRequiredViewAsType(source, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    target.llKongbai = Utils.findRequiredViewAsType(source, R.id.ll_kongbai, "field 'llKongbai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEasyRecylerView = null;
    target.ivKongbai = null;
    target.tvKongbai = null;
    target.llKongbai = null;

    this.target = null;
  }
}
