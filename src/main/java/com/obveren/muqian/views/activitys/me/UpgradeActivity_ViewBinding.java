// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import com.obveren.myutils.widght.StrokeCircularImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight fields of UpgradeActivity and routes clicks on ll_yinpai, ll_jinpai, tv_kaitong and
 * tv_viptiaokuan to one onClick(View). Two of the fields double as click sources. unbind nulls all
 * eight fields and four listeners.
 */
public class UpgradeActivity_ViewBinding<T extends UpgradeActivity> implements Unbinder {
  protected T target;

  private View view2131689764;

  private View view2131689713;

  private View view2131689927;

  private View view2131689999;

  @UiThread
  public UpgradeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back is bound only as a LinearLayout field. Unlike on many screens, no listener is attached
    // to it here.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // ll_yinpai serves as both field and click source. findRequiredView runs once, castView checks
    // that it is a LinearLayout, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_yinpai, "field 'llYinpai' and method 'onClick'");
    target.llYinpai = Utils.castView(view, R.id.ll_yinpai, "field 'llYinpai'", LinearLayout.class);
    view2131689764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_jinpai follows the same single-lookup path. Because every clickable view shares the
    // handler, the activity must tell the two apart by p0.
    view = Utils.findRequiredView(source, R.id.ll_jinpai, "field 'llJinpai' and method 'onClick'");
    target.llJinpai = Utils.castView(view, R.id.ll_jinpai, "field 'llJinpai'", LinearLayout.class);
    view2131689713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jin_price = Utils.findRequiredViewAsType(source, R.id.tv_jin_price, "field 'tv_jin_price'", TextView.class);
    target.tv_yin_price = Utils.findRequiredViewAsType(source, R.id.tv_yin_price, "field 'tv_yin_price'", TextView.class);
    // ivTouxiang must be a StrokeCircularImageView, or binding throws.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", StrokeCircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_kaitong and tv_viptiaokuan get listeners but no target fields. For example, a tap on
    // tv_kaitong passes that view as p0.
    view = Utils.findRequiredView(source, R.id.tv_kaitong, "method 'onClick'");
    view2131689927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viptiaokuan, "method 'onClick'");
    view2131689999 = view;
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
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The eight fields are cleared, including llYinpai and llJinpai. Their views are also held
    // below until their listeners are removed.
    target.back = null;
    target.toolbarTitle = null;
    target.llYinpai = null;
    target.llJinpai = null;
    target.tv_jin_price = null;
    target.tv_yin_price = null;
    target.ivTouxiang = null;
    target.tvName = null;

    // Listeners come off in bind order so no view keeps the captured target.
    view2131689764.setOnClickListener(null);
    view2131689764 = null;
    view2131689713.setOnClickListener(null);
    view2131689713 = null;
    view2131689927.setOnClickListener(null);
    view2131689927 = null;
    view2131689999.setOnClickListener(null);
    view2131689999 = null;

    this.target = null;
  }
}
