// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four views of TradeDetailsActivity without any click listeners. unbind only nulls those
 * fields and target.
 */
public class TradeDetailsActivity_ViewBinding<T extends TradeDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * target is not final here, since no anonymous listener captures it.
   */
  @UiThread
  public TradeDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The field tabStripLayout is bound from the id tabs and must be a TabLayout, or binding
    // throws.
    target.tabStripLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStripLayout'", TabLayout.class);
    target.pagers = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'pagers'", ViewPager.class);
    // back is bound only as a LinearLayout field. Any click handling for it is left to the
    // activity.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With no listeners to detach, clearing the four fields is all the cleanup needed.
    target.toolbarTitle = null;
    target.tabStripLayout = null;
    target.pagers = null;
    target.back = null;

    this.target = null;
  }
}
