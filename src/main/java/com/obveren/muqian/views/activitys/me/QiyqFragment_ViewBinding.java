/*
 * Binds views from an inflated layout onto a QiyqFragment's fields and sends clicks on three views
 * to the fragment's onClick, following ButterKnife's Unbinder contract. The constructor looks up
 * each required view by id and casts it to the field's type. It keeps the clickable views so
 * unbind can detach their listeners. unbind is meant to follow the constructor once: it nulls
 * every field set here, and a second call throws IllegalStateException.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;

public class QiyqFragment_ViewBinding<T extends QiyqFragment> implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; set to null at the end of unbind, which is how
   * a repeated call is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View llPindaoView;

  private View llDiquView;

  private View btnSubmitView;

  @UiThread
  public QiyqFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.edQiyeName = Utils.findRequiredViewAsType(source, R.id.ed_qiye_name, "field 'edQiyeName'", ContainsEmojiEditText.class);
    target.edQiyepersonName = Utils.findRequiredViewAsType(source, R.id.ed_qiyeperson_name, "field 'edQiyepersonName'", ContainsEmojiEditText.class);
    target.edZhizhaoNumber = Utils.findRequiredViewAsType(source, R.id.ed_zhizhao_number, "field 'edZhizhaoNumber'", EditText.class);
    target.ivZhizhao1 = Utils.findRequiredViewAsType(source, R.id.iv_zhizhao1, "field 'ivZhizhao1'", ImageView.class);
    target.ivZhizhao2 = Utils.findRequiredViewAsType(source, R.id.iv_zhizhao2, "field 'ivZhizhao2'", ImageView.class);
    target.edQiyeMingchneg = Utils.findRequiredViewAsType(source, R.id.ed_qiye_mingchneg, "field 'edQiyeMingchneg'", ContainsEmojiEditText.class);
    target.edYingyefanwei = Utils.findRequiredViewAsType(source, R.id.ed_yingyefanwei, "field 'edYingyefanwei'", ContainsEmojiEditText.class);
    target.tvPindao = Utils.findRequiredViewAsType(source, R.id.tv_pindao, "field 'tvPindao'", TextView.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", EditText.class);
    target.tvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", TextView.class);
    target.edShenqingname = Utils.findRequiredViewAsType(source, R.id.ed_shenqingname, "field 'edShenqingname'", ContainsEmojiEditText.class);
    target.edIdNumber = Utils.findRequiredViewAsType(source, R.id.ed_id_number, "field 'edIdNumber'", EditText.class);
    target.ivIdzhao1 = Utils.findRequiredViewAsType(source, R.id.iv_idzhao1, "field 'ivIdzhao1'", ImageView.class);
    target.ivIdzhao2 = Utils.findRequiredViewAsType(source, R.id.iv_idzhao2, "field 'ivIdzhao2'", ImageView.class);
    // Looked up once and used both as a field and as a click source, so the description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_pindao, "field 'll_pindao' and method 'onClick'");
    target.ll_pindao = Utils.castView(view, R.id.ll_pindao, "field 'll_pindao'", LinearLayout.class);
    llPindaoView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diqu, "field 'll_diqu' and method 'onClick'");
    target.ll_diqu = Utils.castView(view, R.id.ll_diqu, "field 'll_diqu'", LinearLayout.class);
    llDiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button gets no field, only a listener. All three listeners call the same
    // target.onClick, and the clicked view passed in is the only sign of which one was tapped.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    // Guards against a second unbind, after target has been cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edQiyeName = null;
    target.edQiyepersonName = null;
    target.edZhizhaoNumber = null;
    target.ivZhizhao1 = null;
    target.ivZhizhao2 = null;
    target.edQiyeMingchneg = null;
    target.edYingyefanwei = null;
    target.tvPindao = null;
    target.edPhoneNumber = null;
    target.tvDiqu = null;
    target.edAddress = null;
    target.edShenqingname = null;
    target.edIdNumber = null;
    target.ivIdzhao1 = null;
    target.ivIdzhao2 = null;
    target.ll_pindao = null;
    target.ll_diqu = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so views
    // that outlive the binding do not keep the fragment reachable.
    llPindaoView.setOnClickListener(null);
    llPindaoView = null;
    llDiquView.setOnClickListener(null);
    llDiquView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
