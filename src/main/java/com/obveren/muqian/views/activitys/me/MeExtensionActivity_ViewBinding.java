/*
 * Connects MeExtensionActivity's annotated view fields to the views found in the inflated layout,
 * and routes clicks on the back view to the activity's onClick. The constructor does all lookups
 * at once, and unbind reverses them: it clears the fields, removes the click listener and drops
 * the target, so a second call throws.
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

public class MeExtensionActivity_ViewBinding<T extends MeExtensionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View backView;

  @UiThread
  public MeExtensionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type; the quoted text names the
    // field in the error raised when it does not.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mPullableRecyclerView, "field 'mEasyRecylerView'", PullableRecyclerView.class);
    target.pulllayout = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshLayout, "field 'pulllayout'", PullToRefreshLayout.class);
    target.ivKongbai = Utils.findRequiredViewAsType(source, R.id.iv_kongbai, "field 'ivKongbai'", ImageView.class);
    target.tvKongbai = Utils.findRequiredViewAsType(source, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    target.llKongbai = Utils.findRequiredViewAsType(source, R.id.ll_kongbai, "field 'llKongbai'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so finish is not called twice from one quick double tap.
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
    // A null target means unbind already ran, since the last step below sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.mEasyRecylerView = null;
    target.pulllayout = null;
    target.ivKongbai = null;
    target.tvKongbai = null;
    target.llKongbai = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
