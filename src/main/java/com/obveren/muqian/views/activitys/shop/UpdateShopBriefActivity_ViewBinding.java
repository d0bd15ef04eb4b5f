// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds UpdateShopBriefActivity's editor field at et_shop_brief and routes clicks on tv_allQX and
 * tv_eleast to target.onClick(View). unbind nulls the field and detaches both listeners, and it
 * throws if called twice.
 */
public class UpdateShopBriefActivity_ViewBinding<T extends UpdateShopBriefActivity> implements Unbinder {
  protected T target;

  private View view2131689854;

  private View view2131689855;

  @UiThread
  public UpdateShopBriefActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etShopBrief = Utils.findRequiredViewAsType(source, R.id.et_shop_brief, "field 'etShopBrief'", ContainsEmojiEditText.class);
    // tv_allQX and tv_eleast are click-only here. The same two ids are click sources in
    // ReleastActivity and SendRedBaoActivity, each sending clicks to an onClick(View).
    view = Utils.findRequiredView(source, R.id.tv_allQX, "method 'onClick'");
    view2131689854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eleast, "method 'onClick'");
    view2131689855 = view;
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
    // The local copy is checked so that a second call fails before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etShopBrief = null;

    view2131689854.setOnClickListener(null);
    view2131689854 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;

    this.target = null;
  }
}
