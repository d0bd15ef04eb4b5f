/*
 * Connects ShopTwoFragment's annotated fields to views in its inflated layout and routes clicks on
 * the plus icon to the fragment's onClick; unbind undoes all of it. Every lookup is required, so a
 * layout that lacks one of these ids fails at bind time with a message naming the field.
 */
package com.obveren.muqian.views.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.myutils.tool.tabfloat.sliding.PagerSlidingTabStripNoWidth;

public class ShopTwoFragment_ViewBinding<T extends ShopTwoFragment> implements Unbinder {
  protected T target;

  private View homepagerJiaView;

  @UiThread
  public ShopTwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_jia = Utils.findRequiredViewAsType(source, R.id.ll_jia, "field 'll_jia'", LinearLayout.class);
    target.homepageVp = Utils.findRequiredViewAsType(source, R.id.homepage_vp, "field 'homepageVp'", ViewPager.class);
    // The plus icon's view is kept so that unbind can detach its listener. The debouncing listener
    // drops rapid repeat taps.
    View view = Utils.findRequiredView(source, R.id.homepager_jia, "field 'homepager_jia' and method 'onClick'");
    target.homepager_jia = Utils.castView(view, R.id.homepager_jia, "field 'homepager_jia'", ImageView.class);
    homepagerJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.sitedtailsTablayout = Utils.findRequiredViewAsType(source, R.id.show_tabs, "field 'sitedtailsTablayout'", PagerSlidingTabStripNoWidth.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_jia = null;
    target.homepageVp = null;
    target.homepager_jia = null;
    target.sitedtailsTablayout = null;

    // The listener is removed before the view reference is dropped, so the view no longer calls
    // back into the cleared target.
    homepagerJiaView.setOnClickListener(null);
    homepagerJiaView = null;

    this.target = null;
  }
}
