// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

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
 * Binds six display views of a PersonalDataActivity and sends taps on seven views to
 * target.onClick(View). The seven are back, ll_Personal_introduction, ll_touxiang, ll_name,
 * ll_sex, ll_shengri and ll_address. unbind() reverses every step: it nulls the six fields, then
 * takes off each listener and drops its view.
 */
public class PersonalDataActivity_ViewBinding<T extends PersonalDataActivity> implements Unbinder {
  protected T target;

  /**
   * This and the six fields below each keep one tappable view for unbind(); none of them is
   * visible to the target.
   */
  private View view2131689515;

  private View view2131689671;

  private View view2131689750;

  private View view2131689726;

  private View view2131689746;

  private View view2131689747;

  private View view2131689805;

  @UiThread
  public PersonalDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The layout must hold a StrokeCircularImageView under R.id.iv_portrait; a plain ImageView
    // there would fail the class check.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", StrokeCircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvShengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tvShengri'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The ll_ views are found only as plain View, so any view class in the layout is accepted for
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    // Because the debounce flag is shared, tapping two different rows in the same frame runs
    // onClick for the first row only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row has no target field; the binder holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_Personal_introduction, "method 'onClick'");
    view2131689671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // ll_name gets a listener but, unlike tv_name, no field, so the target sees it only as the
    // view handed to onClick.
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view2131689746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shengri, "method 'onClick'");
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the seven; adding another tappable row here needs a matching field and a
    // matching clearing pair in unbind().
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view2131689805 = view;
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
    // Calling unbind() twice throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the fields bound by findRequiredViewAsType are nulled on the target; the seven tap-only
    // views are private to this binder.
    target.toolbarTitle = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvShengri = null;
    target.tvAddress = null;

    // The order of these clearing pairs does not matter, but each view must be cleared before its
    // field is set to null, or the listener could no longer be reached.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689671.setOnClickListener(null);
    view2131689671 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689746.setOnClickListener(null);
    view2131689746 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;

    this.target = null;
  }
}
