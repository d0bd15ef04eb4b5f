/*
 * Connects a CurrentlyFragment's view fields to the views of its inflated layout and later
 * releases them. The constructor looks up seven views by ID in the given source view and stores
 * each one, cast to its declared type, on the target. unbind clears the same seven fields. No
 * click listeners are registered here, so the fragment handles input some other way.
 */
package com.obveren.muqian.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.myutils.tool.tabfloat.sliding.PagerSlidingTabStripNoWidth;

public class CurrentlyFragment_ViewBinding<T extends CurrentlyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CurrentlyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from source or the view found is of
    // another class. The quoted text names the field in that error.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_diandian = Utils.findRequiredViewAsType(source, R.id.tv_diandian, "field 'tv_diandian'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The layout ID ll_jia feeds the field tv_jia, so that field must accept a LinearLayout.
    target.tv_jia = Utils.findRequiredViewAsType(source, R.id.ll_jia, "field 'tv_jia'", LinearLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_dingwei = Utils.findRequiredViewAsType(source, R.id.iv_dingwei, "field 'iv_dingwei'", ImageView.class);
    target.sitedtailsTablayout = Utils.findRequiredViewAsType(source, R.id.show_tabs, "field 'sitedtailsTablayout'", PagerSlidingTabStripNoWidth.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once: unbind sets target to null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_address = null;
    target.tv_diandian = null;
    target.mViewPager = null;
    target.tv_jia = null;
    target.iv_search = null;
    target.iv_dingwei = null;
    target.sitedtailsTablayout = null;

    this.target = null;
  }
}
