/*
 * Connects TopServiceActivity's four annotated fields to views inside source and routes clicks on
 * tv_allQX and tv_ok to its onClick through DebouncingOnClickListener, which drops rapid repeated
 * clicks. unbind undoes this: it nulls the fields, removes both click listeners and clears target,
 * so a second unbind throws IllegalStateException.
 */
package com.obveren.muqian.views.activitys.currently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;

public class TopServiceActivity_ViewBinding<T extends TopServiceActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131689854;

  private View view2131689746;

  @UiThread
  public TopServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the view is absent or of the wrong type; the view with id
    // mEasyRecylerView is bound to the field mTwoEasyRecylerView.
    target.edZhidingtianshu = Utils.findRequiredViewAsType(source, R.id.ed_zhidingtianshu, "field 'edZhidingtianshu'", EditText.class);
    target.edZhidingtianshuKexuan = Utils.findRequiredViewAsType(source, R.id.ed_zhidingtianshu_kexuan, "field 'edZhidingtianshuKexuan'", EditText.class);
    target.mTwoEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mTwoEasyRecylerView'", EasyRecylerView.class);
    target.mOneEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mOneEasyRecylerView, "field 'mOneEasyRecylerView'", EasyRecylerView.class);
    view = Utils.findRequiredView(source, R.id.tv_allQX, "method 'onClick'");
    view2131689854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view2131689746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edZhidingtianshu = null;
    target.edZhidingtianshuKexuan = null;
    target.mTwoEasyRecylerView = null;
    target.mOneEasyRecylerView = null;

    view2131689854.setOnClickListener(null);
    view2131689854 = null;
    view2131689746.setOnClickListener(null);
    view2131689746 = null;

    this.target = null;
  }
}
