// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a TabLayout, a ViewPager and the title of a RelationshipActivity, and makes taps on back
 * call the target's no-argument onClick().
 */
public class RelationshipActivity_ViewBinding<T extends RelationshipActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, held only for unbind().
   */
  private View view2131689515;

  @UiThread
  public RelationshipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both paging views must exist under these ids with these classes, or binding throws before
    // any listener is set.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    // The tapped view is not passed on, since back is the only view wired to onClick().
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
    // unbind() can run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTablayout = null;
    target.mViewPager = null;
    target.toolbarTitle = null;

    // The listener is removed first because it holds target; the reference is dropped after.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;

    this.target = null;
  }
}
