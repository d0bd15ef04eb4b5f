// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four fields of a SelectAddressActivity and sends taps on back and tv_search to
 * target.onClick(View) with the tapped view. unbind() undoes both parts.
 */
public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next field each keep one tapped view so unbind() can remove its listener.
   */
  private View view2131689515;

  private View view2131689973;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The field searchEt takes the EditText under R.id.et_search; a different class there throws.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    // The field easyRecylerView takes the PullToRefreshRecyclerView found under
    // R.id.EasyRecyclerView.
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.EasyRecyclerView, "field 'easyRecylerView'", PullToRefreshRecyclerView.class);
    // The field tv_city is bound to R.id.tv_cancle as it stands, so renaming either id or field
    // needs this line changed to match.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One onClick(View) serves back and tv_search, told apart by the view passed in.
        target.onClick(p0);
      }
    });
    // tv_search has no target field and is looked up as a plain View only for its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131689973 = view;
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
    // A second unbind() throws here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.searchEt = null;
    target.easyRecylerView = null;
    target.tv_city = null;

    // Each listener is removed before its reference, since the listeners capture target.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689973.setOnClickListener(null);
    view2131689973 = null;

    // Cleared last because the guard at the top checks this value.
    this.target = null;
  }
}
