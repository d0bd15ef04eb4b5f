// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the two tab headers (toolbar_title_dianpu with dianpu_line, toolbar_title_guanzhu with
 * guanzhu_line) and the ll_shop ViewPager into the activity. Taps on back, dianpu and guanzhu all
 * go to the same target.onClick(View).
 */
public class MaterialDownloadActivity_ViewBinding<T extends MaterialDownloadActivity> implements Unbinder {
  protected T target;

  /**
   * These three view fields hold the clickable back, dianpu and guanzhu views so that unbind can
   * detach each listener.
   */
  private View view2131689515;

  private View view2131689538;

  private View view2131689587;

  @UiThread
  public MaterialDownloadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click source, so it is found once as a plain View and cast to
    // LinearLayout for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the activity must tell back, dianpu and guanzhu apart
        // by the view it receives.
        target.onClick(p0);
      }
    });
    target.toolbarTitleDianpu = Utils.findRequiredViewAsType(source, R.id.toolbar_title_dianpu, "field 'toolbarTitleDianpu'", TextView.class);
    // dianpuLine and guanzhuLine are bound as plain View, so any view type with these ids is
    // accepted.
    target.dianpuLine = Utils.findRequiredView(source, R.id.dianpu_line, "field 'dianpuLine'");
    target.toolbarTitleGuanzhu = Utils.findRequiredViewAsType(source, R.id.toolbar_title_guanzhu, "field 'toolbarTitleGuanzhu'", TextView.class);
    target.guanzhuLine = Utils.findRequiredView(source, R.id.guanzhu_line, "field 'guanzhuLine'");
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", ViewPager.class);
    // dianpu and guanzhu are click sources only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.dianpu, "method 'onClick'");
    view2131689538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu, "method 'onClick'");
    view2131689587 = view;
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
    // A null target marks a binding already released, and a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.toolbarTitleDianpu = null;
    target.dianpuLine = null;
    target.toolbarTitleGuanzhu = null;
    target.guanzhuLine = null;
    target.llShop = null;

    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689538.setOnClickListener(null);
    view2131689538 = null;
    view2131689587.setOnClickListener(null);
    view2131689587 = null;

    this.target = null;
  }
}
