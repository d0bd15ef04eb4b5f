/*
 * Binds the views of a HomePageTwoFragment2 layout to the fragment's fields, and later releases
 * them. The constructor looks up each required view under the given root by resource id and
 * assigns it, with its type, to the target. unbind then nulls those same fields and drops the
 * target. Construction must come before unbind, and unbind may run only once per instance: a
 * second call finds target already null and throws.
 */
package com.obveren.muqian.views.activitys.currently;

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

public class HomePageTwoFragment2_ViewBinding<T extends HomePageTwoFragment2> implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays non-null from construction until unbind, and a
   * null value marks this binding as already released.
   */
  protected T target;

  @UiThread
  public HomePageTwoFragment2_ViewBinding(T target, View source) {
    // Stored before any lookup so that unbind can reach the same fragment later.
    this.target = target;

    // Each lookup throws an IllegalStateException that names the quoted field if the id is absent
    // under source or the view is not of the given class, so one missing view aborts the whole
    // binding. The field mEasyRecylerView takes the mPullableRecyclerView view, while mRecylerView
    // takes the mEasyRecylerView view.
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mPullableRecyclerView, "field 'mEasyRecylerView'", PullableRecyclerView.class);
    target.pulllayout = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshLayout, "field 'pulllayout'", PullToRefreshLayout.class);
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mRecylerView'", EasyRecylerView.class);
    target.ivGengduo = Utils.findRequiredViewAsType(source, R.id.iv_gengduo, "field 'ivGengduo'", ImageView.class);
    target.llGengduo = Utils.findRequiredViewAsType(source, R.id.ll_gengduo, "field 'llGengduo'", LinearLayout.class);
    target.ivZhpx = Utils.findRequiredViewAsType(source, R.id.iv_zhpx, "field 'ivZhpx'", ImageView.class);
    target.tvZhpx = Utils.findRequiredViewAsType(source, R.id.tv_zhpx, "field 'tvZhpx'", TextView.class);
    target.ivJuli = Utils.findRequiredViewAsType(source, R.id.iv_juli, "field 'ivJuli'", ImageView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.ivLiulanliang = Utils.findRequiredViewAsType(source, R.id.iv_liulanliang, "field 'ivLiulanliang'", ImageView.class);
    target.tvLiulanliang = Utils.findRequiredViewAsType(source, R.id.tv_liulanliang, "field 'tvLiulanliang'", TextView.class);
    target.ivHongbao = Utils.findRequiredViewAsType(source, R.id.iv_hongbao, "field 'ivHongbao'", ImageView.class);
    target.tvHongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'tvHongbao'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ll_heard = Utils.findRequiredViewAsType(source, R.id.ll_heard, "field 'll_heard'", LinearLayout.class);
    target.ivKongbai = Utils.findRequiredViewAsType(source, R.id.iv_kongbai, "field 'ivKongbai'", ImageView.class);
    target.tvKongbai = Utils.findRequiredViewAsType(source, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    target.llKongbai = Utils.findRequiredViewAsType(source, R.id.ll_kongbai, "field 'llKongbai'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so that these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call ends here because the last step of this method sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor is nulled here, so the fragment stops referencing the
    // view tree once released. Any field added above needs a matching line here.
    target.mEasyRecylerView = null;
    target.pulllayout = null;
    target.mRecylerView = null;
    target.ivGengduo = null;
    target.llGengduo = null;
    target.ivZhpx = null;
    target.tvZhpx = null;
    target.ivJuli = null;
    target.tvJuli = null;
    target.ivLiulanliang = null;
    target.tvLiulanliang = null;
    target.ivHongbao = null;
    target.tvHongbao = null;
    target.rl = null;
    target.ll_heard = null;
    target.ivKongbai = null;
    target.tvKongbai = null;
    target.llKongbai = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
