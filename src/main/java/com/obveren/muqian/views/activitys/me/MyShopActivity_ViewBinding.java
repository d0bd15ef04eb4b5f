// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import com.obveren.myutils.widght.StrokeCircularImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six display views into the activity (the title, the StrokeCircularImageView iv_portrait,
 * the username, tv_personal_data as tvUserData, iv_status and tv_etime). It routes taps on
 * ll_my_fans, back, ll_ziliao, ll_withdrawals, ll_extension and ll_help_center to one
 * target.onClick(View). Click sources are kept only in this class's six private view fields, and
 * unbind clears fields and listeners in the order they were set up.
 */
public class MyShopActivity_ViewBinding<T extends MyShopActivity> implements Unbinder {
  protected T target;

  /**
   * Held for unbind; ll_my_fans is a click source with no target field.
   */
  private View view2131689724;

  private View view2131689515;

  private View view2131689770;

  private View view2131689761;

  private View view2131689693;

  private View view2131689706;

  @UiThread
  public MyShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Here iv_portrait must be a StrokeCircularImageView, while MyExtensionActivity binds the same
    // id as CircleImageView, so each screen's layout must match its own binding.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserData = Utils.findRequiredViewAsType(source, R.id.tv_personal_data, "field 'tvUserData'", TextView.class);
    // iv_status and tv_etime are bound but get no listener.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_etime = Utils.findRequiredViewAsType(source, R.id.tv_etime, "field 'tv_etime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_fans, "method 'onClick'");
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on; the shared onClick must distinguish all six sources by it.
        target.onClick(p0);
      }
    });
    // back is wired after ll_my_fans here; that order has no effect on which listener fires, since
    // each view has its own.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziliao, "method 'onClick'");
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawals, "method 'onClick'");
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extension, "method 'onClick'");
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onClick'");
    view2131689706 = view;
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
    // A null target here means a second unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.ivPortrait = null;
    target.tvUsername = null;
    target.tvUserData = null;
    target.iv_status = null;
    target.tv_etime = null;

    // Listeners are detached in the same order they were attached, each before its reference is
    // nulled.
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689706.setOnClickListener(null);
    view2131689706 = null;

    // Cleared last so the null check above marks this binding as released.
    this.target = null;
  }
}
