// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.currently;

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
 * Fills seven fields of SearchGaodeSiteActivity, namely a PullToRefreshRecyclerView list, a search
 * EditText and five text views. Taps on back and tv_search are sent to its onClick(View).
 */
public class SearchGaodeSiteActivity_ViewBinding<T extends SearchGaodeSiteActivity> implements Unbinder {
  protected T target;

  private View view2131689515;

  private View view2131689973;

  @UiThread
  public SearchGaodeSiteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list is looked up by the EasyRecyclerView id and must be a PullToRefreshRecyclerView, or
    // binding throws IllegalStateException.
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.EasyRecyclerView, "field 'easyRecylerView'", PullToRefreshRecyclerView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The tv_city field is filled from the view whose id is tv_cancle.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_city'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.tv_newdingwei = Utils.findRequiredViewAsType(source, R.id.tv_newdingwei, "field 'tv_newdingwei'", TextView.class);
    target.tv_shenglue = Utils.findRequiredViewAsType(source, R.id.tv_shenglue, "field 'tv_shenglue'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // back and tv_search are click-only; their views are kept in the two View fields solely for
    // unbind().
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The listener is debounced and passes the tapped view, so one onClick handles both back and
      // tv_search.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Throws on a second unbind(), since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecylerView = null;
    target.tv_address = null;
    target.tv_city = null;
    target.searchEt = null;
    target.tv_newdingwei = null;
    target.tv_shenglue = null;
    target.toolbarTitle = null;

    // Listeners are detached through the stored views, which are independent of the activity's
    // now-cleared fields.
    view2131689515.setOnClickListener(null);
    view2131689515 = null;
    view2131689973.setOnClickListener(null);
    view2131689973 = null;

    this.target = null;
  }
}
