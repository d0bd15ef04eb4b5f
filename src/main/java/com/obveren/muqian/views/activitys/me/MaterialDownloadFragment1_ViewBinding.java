/*
 * Points MaterialDownloadFragment1's mEasyRecylerView field at the view with that id in the given
 * layout, and releases it on unbind. The constructor fails if that view is missing or has another
 * type.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;

public class MaterialDownloadFragment1_ViewBinding<T extends MaterialDownloadFragment1> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialDownloadFragment1_ViewBinding(T target, View source) {
    this.target = target;

    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first one cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEasyRecylerView = null;

    this.target = null;
  }
}
