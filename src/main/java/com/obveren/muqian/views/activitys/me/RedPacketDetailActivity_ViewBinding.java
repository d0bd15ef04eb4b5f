// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a PullToRefreshRecyclerView and the title of a RedPacketDetailActivity, and sends taps on
 * back to target.onClick(View).
 */
public class RedPacketDetailActivity_ViewBinding<T extends RedPacketDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept so unbind() can clear its listener.
   */
  private View view2131689515;

  @UiThread
  public RedPacketDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field is recyclerView but the id is R.id.mPullableRecyclerView, and the view there must
    // be a PullToRefreshRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mPullableRecyclerView, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    // Debounced: a second quick tap is ignored, so onClick runs once.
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
    // Guard against a second unbind(); target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.toolbarTitle = null;

    // The listener captures target, so it is removed before the field is cleared.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;

    this.target = null;
  }
}
