/*
 * Wires a ShopInfoActivity to its layout. The constructor looks up each view by id, assigns it to
 * the matching field of the target, and attaches click listeners to four rows that all forward to
 * target.onClick. unbind clears every field and listener so the views are no longer reachable
 * through the binding, and it may run only once per binding. A lookup throws if the view is
 * missing or of another type.
 */
package com.obveren.muqian.views.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;

public class ShopInfoActivity_ViewBinding<T extends ShopInfoActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them; the target has no
   * fields for them.
   */
  private View viewLlGz;

  private View viewLlGz2;

  private View viewLlLiaotian;

  private View viewLlLiaotian2;

  @UiThread
  public ShopInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is absent or has the
    // wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_fenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tv_fenxiang'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_bottomnew = Utils.findRequiredViewAsType(source, R.id.ll_bottomnew, "field 'll_bottomnew'", LinearLayout.class);
    target.ivGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", PullToRefreshRecyclerView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.ivLiaotian = Utils.findRequiredViewAsType(source, R.id.iv_liaotian, "field 'ivLiaotian'", ImageView.class);
    target.tvLiaotian = Utils.findRequiredViewAsType(source, R.id.tv_liaotian, "field 'tvLiaotian'", TextView.class);
    target.ivLiaotian2 = Utils.findRequiredViewAsType(source, R.id.iv_liaotian2, "field 'ivLiaotian2'", ImageView.class);
    target.tvLiaotian2 = Utils.findRequiredViewAsType(source, R.id.tv_liaotian2, "field 'tvLiaotian2'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.guanzhuLL = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'guanzhuLL'", LinearLayout.class);
    target.guanzhuYesLL = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu_yes, "field 'guanzhuYesLL'", LinearLayout.class);
    target.guanzhuLL2 = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu2, "field 'guanzhuLL2'", LinearLayout.class);
    target.guanzhuYesLL2 = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu_yes2, "field 'guanzhuYesLL2'", LinearLayout.class);
    target.noContentLL = Utils.findRequiredViewAsType(source, R.id.sl_header_no_content, "field 'noContentLL'", ScrollView.class);
    target.rvLL = Utils.findRequiredViewAsType(source, R.id.ll_rv, "field 'rvLL'", LinearLayout.class);
    // The description names onClick because this view has no field and is only wired to the
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_gz, "method 'onClick'");
    viewLlGz = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has run after the
    // current one, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second follow row shares the same handler, which tells the rows apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_gz2, "method 'onClick'");
    viewLlGz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both chat rows also forward to the shared onClick.
    view = Utils.findRequiredView(source, R.id.ll_liaotian, "method 'onClick'");
    viewLlLiaotian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_liaotian2, "method 'onClick'");
    viewLlLiaotian2 = view;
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
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even while the activity object itself is
    // still referenced.
    target.toolbarTitle = null;
    target.tv_fenxiang = null;
    target.back = null;
    target.ll_bottom = null;
    target.ll_bottomnew = null;
    target.ivGuanzhu = null;
    target.mEasyRecylerView = null;
    target.tvGuanzhu = null;
    target.ivLiaotian = null;
    target.tvLiaotian = null;
    target.ivLiaotian2 = null;
    target.tvLiaotian2 = null;
    target.ll_container = null;
    target.guanzhuLL = null;
    target.guanzhuYesLL = null;
    target.guanzhuLL2 = null;
    target.guanzhuYesLL2 = null;
    target.noContentLL = null;
    target.rvLL = null;

    // Each listener holds the target, so detaching the listeners drops those references from the
    // views.
    viewLlGz.setOnClickListener(null);
    viewLlGz = null;
    viewLlGz2.setOnClickListener(null);
    viewLlGz2 = null;
    viewLlLiaotian.setOnClickListener(null);
    viewLlLiaotian = null;
    viewLlLiaotian2.setOnClickListener(null);
    viewLlLiaotian2 = null;

    this.target = null;
  }
}
