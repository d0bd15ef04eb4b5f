// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the layout's views into a VideoViewerActivity's fields and routes three clicks to its
 * onClick(View); unbind undoes all of it and may run only once.
 */
public class VideoViewerActivity_ViewBinding<T extends VideoViewerActivity> implements Unbinder {
  protected T target;

  /**
   * Each stored view is kept only so that unbind can clear its click listener.
   */
  private View view2131689879;

  private View view2131690025;

  private View view2131689515;

  @UiThread
  public VideoViewerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain every one of them.
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'videoIv'", ImageView.class);
    target.pop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'pop'", RelativeLayout.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", VideoView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131689879 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled.
    // All three listeners pass the clicked view, so onClick gets the view it needs to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // video_play and back get no field; they serve only as click sources.
    view = Utils.findRequiredView(source, R.id.video_play, "method 'onClick'");
    view2131690025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689515 = view;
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
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoIv = null;
    target.pop = null;
    target.videoview = null;
    target.toolbar = null;
    target.tv_cancel = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131689879.setOnClickListener(null);
    view2131689879 = null;
    view2131690025.setOnClickListener(null);
    view2131690025 = null;
    view2131689515.setOnClickListener(null);
    view2131689515 = null;

    this.target = null;
  }
}
