/*
 * ButterKnife view binding for PostDetailsActivity. The constructor looks up each required view in
 * the source hierarchy and assigns it to the matching activity field. Ten views also get a
 * debouncing click listener that forwards to the activity's single onClick(View). unbind reverses
 * this by nulling the fields, detaching those listeners and clearing target; a second call throws.
 */
package com.obveren.muqian.views.activitys.currently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

/**
 * The type parameter lets the same binding serve subclasses of PostDetailsActivity.
 */
public class PostDetailsActivity_ViewBinding<T extends PostDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that bindings are still
   * live.
   */
  protected T target;

  /**
   * This field and the nine like it below keep the clickable views, so unbind can remove their
   * listeners even when the activity has no field for the view.
   */
  private View tvJubaoView;

  private View tvCancleView;

  private View btnGuanzhuView;

  private View llZanView;

  private View tvNextView;

  private View llLiaotianView;

  private View llDashangView;

  private View llPinglunView;

  private View llPinglun2View;

  private View llZan2View;

  /**
   * Must run on the UI thread; any missing id makes ButterKnife throw IllegalStateException, and
   * the quoted description string becomes part of that message.
   */
  @UiThread
  public PostDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.item_myfocus_iv_Avatar = Utils.findRequiredViewAsType(source, R.id.item_myfocus_iv_Avatar, "field 'item_myfocus_iv_Avatar'", StrokeCircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A clickable view is found first and cast second, so the raw View can be kept for listener
    // removal while the typed one goes to the field.
    View view = Utils.findRequiredView(source, R.id.tv_jubao, "field 'tvJubao' and method 'onClick'");
    target.tvJubao = Utils.castView(view, R.id.tv_jubao, "field 'tvJubao'", TextView.class);
    tvJubaoView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a double tap within one frame reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the ten listeners calls the same target.onClick, which has to tell the views
        // apart by id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    target.ivDingwei = Utils.findRequiredViewAsType(source, R.id.iv_dingwei, "field 'ivDingwei'", ImageView.class);
    target.tvDingwei = Utils.findRequiredViewAsType(source, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.tvPinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);
    target.pinglunMEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.pinglun_mEasyRecylerView, "field 'pinglunMEasyRecylerView'", EasyRecylerView.class);
    target.tvKongbaipinglun = Utils.findRequiredViewAsType(source, R.id.tv_kongbaipinglun, "field 'tvKongbaipinglun'", TextView.class);
    target.btn_ivzan = Utils.findRequiredViewAsType(source, R.id.btn_ivzan, "field 'btn_ivzan'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.iv_hongbao = Utils.findRequiredViewAsType(source, R.id.iv_hongbao, "field 'iv_hongbao'", ImageView.class);
    target.iv_shenfen = Utils.findRequiredViewAsType(source, R.id.iv_shenfen, "field 'iv_shenfen'", ImageView.class);
    target.btnTvzan = Utils.findRequiredViewAsType(source, R.id.btn_tvzan, "field 'btnTvzan'", TextView.class);
    target.btn_ivzan2 = Utils.findRequiredViewAsType(source, R.id.btn_ivzan2, "field 'btn_ivzan2'", ImageView.class);
    target.btnTvzan2 = Utils.findRequiredViewAsType(source, R.id.btn_tvzan2, "field 'btnTvzan2'", TextView.class);
    target.tv_fenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tv_fenxiang'", ImageView.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    // The local view variable is reused for each clickable lookup; only the saved field keeps each
    // one alive.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.pop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'pop'", LinearLayout.class);
    target.ll_noguanzhu = Utils.findRequiredViewAsType(source, R.id.ll_noguanzhu, "field 'll_noguanzhu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_guanzhu, "field 'btn_guanzhu' and method 'onClick'");
    target.btn_guanzhu = Utils.castView(view, R.id.btn_guanzhu, "field 'btn_guanzhu'", LinearLayout.class);
    btnGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_guanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'll_guanzhu'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'll_zan' and method 'onClick'");
    target.ll_zan = Utils.castView(view, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.ll_me = Utils.findRequiredViewAsType(source, R.id.ll_me, "field 'll_me'", LinearLayout.class);
    target.text_zan = Utils.findRequiredViewAsType(source, R.id.text_zan, "field 'text_zan'", TextView.class);
    target.iv_advertisement = Utils.findRequiredViewAsType(source, R.id.iv_advertisement, "field 'iv_advertisement'", ImageView.class);
    // tv_next and the five views after it have no activity field; they are bound only for clicks
    // and reachable only through the saved View fields.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_liaotian, "method 'onClick'");
    llLiaotianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dashang, "method 'onClick'");
    llDashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinglun, "method 'onClick'");
    llPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinglun2, "method 'onClick'");
    llPinglun2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan2, "method 'onClick'");
    llZan2View = view;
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
    // The guard makes a second unbind fail fast instead of dereferencing the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field keeps the activity from holding views of a torn-down layout.
    target.toolbarTitle = null;
    target.item_myfocus_iv_Avatar = null;
    target.tvName = null;
    target.tvJuli = null;
    target.tvTime = null;
    target.tvJubao = null;
    target.tvTitle = null;
    target.mEasyRecylerView = null;
    target.ivDingwei = null;
    target.tvDingwei = null;
    target.tvChakan = null;
    target.tvZan = null;
    target.tvPinglunNum = null;
    target.pinglunMEasyRecylerView = null;
    target.tvKongbaipinglun = null;
    target.btn_ivzan = null;
    target.iv_status = null;
    target.iv_hongbao = null;
    target.iv_shenfen = null;
    target.btnTvzan = null;
    target.btn_ivzan2 = null;
    target.btnTvzan2 = null;
    target.tv_fenxiang = null;
    target.edPrice = null;
    target.tvCancle = null;
    target.scrollview = null;
    target.pop = null;
    target.ll_noguanzhu = null;
    target.btn_guanzhu = null;
    target.ll_guanzhu = null;
    target.back = null;
    target.ll_zan = null;
    target.ll_other = null;
    target.ll_me = null;
    target.text_zan = null;
    target.iv_advertisement = null;

    // Removing the listeners breaks the view-to-activity reference held by each anonymous
    // listener, which captures target.
    tvJubaoView.setOnClickListener(null);
    tvJubaoView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    btnGuanzhuView.setOnClickListener(null);
    btnGuanzhuView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llLiaotianView.setOnClickListener(null);
    llLiaotianView = null;
    llDashangView.setOnClickListener(null);
    llDashangView = null;
    llPinglunView.setOnClickListener(null);
    llPinglunView = null;
    llPinglun2View.setOnClickListener(null);
    llPinglun2View = null;
    llZan2View.setOnClickListener(null);
    llZan2View = null;

    // Clearing target is what arms the guard above for any later unbind call.
    this.target = null;
  }
}
