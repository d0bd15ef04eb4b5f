// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ReleastActivity's form views: a photo list, a layout, a text field, a counter and an
 * address label, plus click routing for four views. All four clicks go to the single
 * target.onClick(View), so the activity must tell them apart by the view passed in. Each clickable
 * view is held in a private field only so unbind can remove its listener. unbind must be called at
 * most once.
 */
public class ReleastActivity_ViewBinding<T extends ReleastActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the et_publish_announcement view. It is set in the constructor and nulled in unbind, and
   * the other three private views follow the same pattern.
   */
  private View view2131689856;

  private View view2131689855;

  private View view2131689854;

  private View view2131689805;

  /**
   * Must run on the main thread. Each required lookup throws IllegalStateException naming the
   * field or method when the id is absent from source. A layout missing any of these ids therefore
   * fails here rather than later with a NullPointerException.
   */
  @UiThread
  public ReleastActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addCertificatePhotos = Utils.findRequiredViewAsType(source, R.id.add_certificate_photos, "field 'addCertificatePhotos'", EasyRecylerView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_publish_announcement, "field 'etPublishAnnouncement' and method 'onClick'");
    target.etPublishAnnouncement = Utils.castView(view, R.id.et_publish_announcement, "field 'etPublishAnnouncement'", ContainsEmojiEditText.class);
    view2131689856 = view;
    // The listener captures the constructor's target parameter, not this.target, so it keeps the
    // activity reachable until unbind clears it from the view. Repeat clicks that land before the
    // main thread re-enables clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_eleast, "field 'tvEleast' and method 'onClick'");
    target.tvEleast = Utils.castView(view, R.id.tv_eleast, "field 'tvEleast'", TextView.class);
    view2131689855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allQX, "method 'onClick'");
    view2131689854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view2131689805 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addCertificatePhotos = null;
    target.ll_layout = null;
    target.etPublishAnnouncement = null;
    target.tv_count = null;
    target.tvAddress = null;
    target.tvEleast = null;

    view2131689856.setOnClickListener(null);
    view2131689856 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
    view2131689854.setOnClickListener(null);
    view2131689854 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;

    this.target = null;
  }
}
