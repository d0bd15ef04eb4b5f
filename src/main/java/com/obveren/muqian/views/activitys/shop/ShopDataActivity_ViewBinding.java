// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import com.obveren.myutils.widght.StrokeCircularImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShopDataActivity's profile screen. Eight display fields are filled: phone, name, address,
 * title, portrait and three more texts. Eight click sources, the back button plus seven ll_ rows,
 * all send their clicks to target.onClick(View). None of the clickable views is exposed to the
 * activity. The binding keeps each one privately so unbind can remove its listener.
 */
public class ShopDataActivity_ViewBinding<T extends ShopDataActivity> implements Unbinder {
  protected T target;

  /**
   * There is one private field per click source. Each is set when its listener is attached and is
   * the only reference unbind has to that view.
   */
  private View view2131689515;

  private View view2131689750;

  private View view2131689726;

  private View view2131689681;

  private View view2131689740;

  private View view2131689805;

  private View view2131689731;

  private View view2131689683;

  /**
   * Display fields are bound first, then the click sources. Any missing id throws
   * IllegalStateException with the quoted description, and nothing bound before it is undone.
   */
  @UiThread
  public ShopDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredViewAsType throws if the iv_portrait view is not a StrokeCircularImageView.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", StrokeCircularImageView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.tv_fanwei = Utils.findRequiredViewAsType(source, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    target.tv_pindao = Utils.findRequiredViewAsType(source, R.id.tv_pindao, "field 'tv_pindao'", TextView.class);
    // back and the ll_ rows use the method-only description, since none of them fills an activity
    // field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each anonymous listener captures the final target parameter. When unbind nulls
      // this.target, that captured reference is not cleared, which is why every listener is
      // removed explicitly.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_touxiang, "method 'onClick'");
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brief, "method 'onClick'");
    view2131689681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_range, "method 'onClick'");
    view2131689740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view2131689805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view2131689731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_channel, "method 'onClick'");
    view2131689683 = view;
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
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone = null;
    target.tv_name = null;
    target.tv_address = null;
    target.toolbarTitle = null;
    target.ivPortrait = null;
    target.tv_jianjie = null;
    target.tv_fanwei = null;
    target.tv_pindao = null;

    // Detach order does not matter. Each view gets a null listener, and its private reference is
    // dropped right after.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689681.setOnClickListener(null);
    view2131689681 = null;
    view2131689740.setOnClickListener(null);
    view2131689740 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689731.setOnClickListener(null);
    view2131689731 = null;
    view2131689683.setOnClickListener(null);
    view2131689683 = null;

    // Clearing target last makes this binding refuse any later unbind.
    this.target = null;
  }
}
