/*
 * Binds TestTabTitle's views for ButterKnife: the constructor finds the tab strip and the pager in
 * source by id and stores them in the target's fields, and fails if either one is missing or has
 * the wrong type. unbind sets both fields and the target to null, and a second call throws
 * IllegalStateException.
 */
package com.obveren.muqian.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.myutils.tool.tabfloat.sliding.PagerSlidingTabStripNoWidth;

public class TestTabTitle_ViewBinding<T extends TestTabTitle> implements Unbinder {
  protected T target;

  @UiThread
  public TestTabTitle_ViewBinding(T target, View source) {
    this.target = target;

    target.sitedtailsTablayout = Utils.findRequiredViewAsType(source, R.id.show_tabs, "field 'sitedtailsTablayout'", PagerSlidingTabStripNoWidth.class);
    target.sitedtailsViewpager = Utils.findRequiredViewAsType(source, R.id.sitedtails_viewpager, "field 'sitedtailsViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sitedtailsTablayout = null;
    target.sitedtailsViewpager = null;

    this.target = null;
  }
}
