/*
 * Connects VideoViewerActivity's view fields to the views of an inflated layout and wires the
 * start button's click to its onClick, then undoes all of it in unbind. The constructor looks each
 * field up by id in source and checks its type; the field names in the strings go into the
 * exception thrown when a required view is missing or of the wrong type. The target's fields
 * cannot be private, since they are assigned here from outside the class.
 */
package com.obveren.muqian.views.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.myutils.widght.FullScreenVideo;

public class VideoViewerActivity_ViewBinding<T extends VideoViewerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View startView;

  @UiThread
  public VideoViewerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", FullScreenVideo.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'videoIv'", ImageView.class);
    target.videoRL = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'videoRL'", RelativeLayout.class);
    target.videoPlayIv = Utils.findRequiredViewAsType(source, R.id.video_play_iv, "field 'videoPlayIv'", ImageView.class);
    target.llVideoplay = Utils.findRequiredViewAsType(source, R.id.ll_videoplay, "field 'llVideoplay'", LinearLayout.class);
    View view;
    // The start view is fetched once and cast separately because it serves both a field and a
    // click binding.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", ImageView.class);
    startView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps does not toggle
    // play and pause several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mediacontrollerProgress = Utils.findRequiredViewAsType(source, R.id.mediacontroller_progress, "field 'mediacontrollerProgress'", SeekBar.class);
    target.timeCurrent = Utils.findRequiredViewAsType(source, R.id.time_current, "field 'timeCurrent'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.videoll = Utils.findRequiredViewAsType(source, R.id.videoll, "field 'videoll'", LinearLayout.class);
    target.videoPrepareRL = Utils.findRequiredViewAsType(source, R.id.rl_video_prepare, "field 'videoPrepareRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.videoview = null;
    target.videoIv = null;
    target.videoRL = null;
    target.videoPlayIv = null;
    target.llVideoplay = null;
    target.start = null;
    target.mediacontrollerProgress = null;
    target.timeCurrent = null;
    target.time = null;
    target.videoll = null;
    target.videoPrepareRL = null;

    // Removing the listener drops the view's last reference back to the target through the click
    // handler.
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
