// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills SelectCityActivity's treeListView with the ExpandableListView whose id is
 * tree_view_simple, and nulls it again on unbind. No click listeners are set, so the binding keeps
 * no views of its own, and unbind only clears the field and target.
 */
public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.treeListView = Utils.findRequiredViewAsType(source, R.id.tree_view_simple, "field 'treeListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.treeListView = null;

    this.target = null;
  }
}
