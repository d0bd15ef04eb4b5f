/*
 * Connects the views of a user-info screen to the fields of a UserInfoActivity, and routes taps on
 * three of those views to the activity's onClick. The constructor looks up each view by id inside
 * the given root and fails if a view is missing or has the wrong type. It also keeps the three
 * tappable views so that unbind can take their listeners off again. Call unbind once, when the
 * screen's views go away; a second call throws.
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

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the ll_guanzhu view. view2131689947 and
   * view2131689830 do the same for ll_guanzhu_yes and ll_liaotian.
   */
  private View view2131689818;

  private View view2131689947;

  private View view2131689830;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description such as "field 'toolbarTitle'". The failure message uses it
    // when the id is absent from source or the view is not of the given class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_fenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tv_fenxiang'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ivGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
    target.mPullableRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullableRecyclerView, "field 'mPullableRecyclerView'", PullableRecyclerView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.ivLiaotian = Utils.findRequiredViewAsType(source, R.id.iv_liaotian, "field 'ivLiaotian'", ImageView.class);
    target.tvLiaotian = Utils.findRequiredViewAsType(source, R.id.tv_liaotian, "field 'tvLiaotian'", TextView.class);
    // This view is looked up as a plain View first, so the same instance can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'guanzhuLL' and method 'onClick'");
    target.guanzhuLL = Utils.castView(view, R.id.ll_guanzhu, "field 'guanzhuLL'", LinearLayout.class);
    view2131689818 = view;
    // The Butter Knife debouncing listener drops a rapid repeat tap. The tapped view is then
    // passed to the activity's onClick, which can tell the three views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_guanzhu_yes, "field 'guanzhuYesLL' and method 'onClick'");
    target.guanzhuYesLL = Utils.castView(view, R.id.ll_guanzhu_yes, "field 'guanzhuYesLL'", LinearLayout.class);
    view2131689947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noContentLL = Utils.findRequiredViewAsType(source, R.id.ll_header_no_content, "field 'noContentLL'", LinearLayout.class);
    target.rvLL = Utils.findRequiredViewAsType(source, R.id.ll_rv, "field 'rvLL'", LinearLayout.class);
    // ll_liaotian only gets a click handler and no activity field. It is still kept in
    // view2131689830 so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.ll_liaotian, "method 'onClick'");
    view2131689830 = view;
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
    // A target that is already null means unbind ran before, so a second call stops here without
    // touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tv_fenxiang = null;
    target.back = null;
    target.ll_bottom = null;
    target.ivGuanzhu = null;
    target.mPullableRecyclerView = null;
    target.mPullToRefreshLayout = null;
    target.tvGuanzhu = null;
    target.ivLiaotian = null;
    target.tvLiaotian = null;
    target.guanzhuLL = null;
    target.ll_container = null;
    target.guanzhuYesLL = null;
    target.noContentLL = null;
    target.rvLL = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
    view2131689947.setOnClickListener(null);
    view2131689947 = null;
    view2131689830.setOnClickListener(null);
    view2131689830 = null;

    // Cleared last, after every field and listener, so a later unbind call hits the check above.
    this.target = null;
  }
}
