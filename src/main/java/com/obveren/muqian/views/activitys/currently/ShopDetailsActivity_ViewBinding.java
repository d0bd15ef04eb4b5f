// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.currently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.myutils.widght.StrokeCircularImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills 27 fields of ShopDetailsActivity and routes taps from eight views to its single
 * onClick(View). Five of those views (back, iv_play, tv_jubao, btn_red_package,
 * redpackage_detail_ll) are also fields. The other three (btn_guanzhu, ll_zan, tv_fenxiang) are
 * click-only. Binding throws IllegalStateException on the first missing id or class mismatch,
 * leaving later fields unset.
 */
public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * This and the seven View fields below each keep one clickable view, so unbind() can remove its
   * listener without relying on the activity's fields.
   */
  private View view2131689515;

  private View view2131689635;

  private View view2131689925;

  private View view2131689525;

  private View view2131689820;

  private View view2131689520;

  private View view2131689766;

  private View view2131689911;

  @UiThread
  public ShopDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back is both a LinearLayout field and a click source. It is fetched untyped, cast for the
    // field, and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131689515 = view;
    // Every listener in this class is debounced and forwards the tapped view. One onClick
    // therefore handles all eight sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Must be a StrokeCircularImageView; a plain ImageView at this id would throw
    // IllegalStateException.
    target.itemMyfocusIvAvatar = Utils.findRequiredViewAsType(source, R.id.item_myfocus_iv_Avatar, "field 'itemMyfocusIvAvatar'", StrokeCircularImageView.class);
    target.iv_shenfen = Utils.findRequiredViewAsType(source, R.id.iv_shenfen, "field 'iv_shenfen'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    // iv_play follows the same field-plus-click pattern as back, here cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131689635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the view is not an EasyRecylerView.
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_guanggao = Utils.findRequiredViewAsType(source, R.id.iv_guanggao, "field 'iv_guanggao'", ImageView.class);
    target.tvDingwei = Utils.findRequiredViewAsType(source, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    target.ivzan = Utils.findRequiredViewAsType(source, R.id.ivzan, "field 'ivzan'", ImageView.class);
    target.tvzan = Utils.findRequiredViewAsType(source, R.id.tvzan, "field 'tvzan'", TextView.class);
    target.textZan = Utils.findRequiredViewAsType(source, R.id.text_zan, "field 'textZan'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // tv_jubao and btn_red_package below are both bound as TextView fields and as click sources.
    view = Utils.findRequiredView(source, R.id.tv_jubao, "field 'tvJubao' and method 'onClick'");
    target.tvJubao = Utils.castView(view, R.id.tv_jubao, "field 'tvJubao'", TextView.class);
    view2131689925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_red_package is cast to TextView, so the layout's view at this id must be a TextView (or
    // subclass) or binding throws.
    view = Utils.findRequiredView(source, R.id.btn_red_package, "field 'btn_red_package' and method 'onClick'");
    target.btn_red_package = Utils.castView(view, R.id.btn_red_package, "field 'btn_red_package'", TextView.class);
    view2131689525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTime and the two guanzhu layouts are display-only; no listener is attached to them.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llGuanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    target.llNoguanzhu = Utils.findRequiredViewAsType(source, R.id.ll_noguanzhu, "field 'llNoguanzhu'", LinearLayout.class);
    // redpackage_detail_ll is cast to LinearLayout for the field and also receives a listener.
    view = Utils.findRequiredView(source, R.id.redpackage_detail_ll, "field 'redpackage_detail_ll' and method 'onClick'");
    target.redpackage_detail_ll = Utils.castView(view, R.id.redpackage_detail_ll, "field 'redpackage_detail_ll'", LinearLayout.class);
    view2131689820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line is a plain View field, so it is found with findRequiredView and no class check.
    target.videoorbowen = Utils.findRequiredViewAsType(source, R.id.videoorbowen, "field 'videoorbowen'", TextView.class);
    target.videoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    // btn_guanzhu, ll_zan and tv_fenxiang are click-only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_guanzhu, "method 'onClick'");
    view2131689520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_zan taps reach the same onClick as every other source, with the row passed as the
    // argument.
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onClick'");
    view2131689766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click source; view2131689911 keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "method 'onClick'");
    view2131689911 = view;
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
    // A second unbind() throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 27 fields are nulled so the activity no longer holds references to the views.
    target.back = null;
    target.itemMyfocusIvAvatar = null;
    target.iv_shenfen = null;
    target.iv_status = null;
    target.ivPlay = null;
    target.mEasyRecylerView = null;
    target.tvTitle = null;
    target.tvName = null;
    target.iv_guanggao = null;
    target.tvDingwei = null;
    target.tvJuli = null;
    target.tvZanCount = null;
    target.tvChakan = null;
    target.ivzan = null;
    target.tvzan = null;
    target.textZan = null;
    target.toolbar_title = null;
    target.tvJubao = null;
    target.btn_red_package = null;
    target.tvTime = null;
    target.llGuanzhu = null;
    target.llNoguanzhu = null;
    target.redpackage_detail_ll = null;
    target.videoorbowen = null;
    target.videoRl = null;
    target.line = null;
    target.videoImg = null;

    // All eight listeners are removed through the views stored here, then each holder is cleared.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689635.setOnClickListener(null);
    view2131689635 = null;
    view2131689925.setOnClickListener(null);
    view2131689925 = null;
    view2131689525.setOnClickListener(null);
    view2131689525 = null;
    view2131689820.setOnClickListener(null);
    view2131689820 = null;
    view2131689520.setOnClickListener(null);
    view2131689520 = null;
    view2131689766.setOnClickListener(null);
    view2131689766 = null;
    view2131689911.setOnClickListener(null);
    view2131689911 = null;

    // Nulled last so that the null check at the top detects a repeated call.
    this.target = null;
  }
}
