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
 * Binds ReleastShopActivity's publishing form: fifteen activity fields are filled from source, and
 * nine views route their clicks to the single target.onClick(View). Six of the clickable views are
 * also activity fields. tv_allQX, ll_zhiding and ll_hongbao receive clicks but are not exposed to
 * the activity. The constructor must finish before the activity reads any of these fields, and
 * unbind nulls them and detaches every listener; a second call throws.
 */
public class ReleastShopActivity_ViewBinding<T extends ReleastShopActivity> implements Unbinder {
  protected T target;

  /**
   * There are nine private view fields, one per click source. They exist only so unbind can reach
   * each view and remove its listener after the activity's fields are nulled.
   */
  private View view2131689924;

  private View view2131690015;

  private View view2131689855;

  private View view2131689962;

  private View view2131689875;

  private View view2131690009;

  private View view2131689854;

  private View view2131689768;

  private View view2131689707;

  @UiThread
  public ReleastShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is what findRequiredView puts in its exception message when tv_jinpai
    // is missing. It names both the field and the handler that the view feeds.
    view = Utils.findRequiredView(source, R.id.tv_jinpai, "field 'tv_jinpai' and method 'onClick'");
    target.tv_jinpai = Utils.castView(view, R.id.tv_jinpai, "field 'tv_jinpai'", TextView.class);
    view2131689924 = view;
    // With DebouncingOnClickListener, a second tap delivered before the main thread re-enables
    // clicks is dropped, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.lvPindao = Utils.findRequiredViewAsType(source, R.id.lv_pindao, "field 'lvPindao'", EasyRecylerView.class);
    // etPublishAnnouncement is only looked up here, unlike in ReleastActivity, where the same id
    // also gets a click listener.
    target.etPublishAnnouncement = Utils.findRequiredViewAsType(source, R.id.et_publish_announcement, "field 'etPublishAnnouncement'", ContainsEmojiEditText.class);
    target.addCertificatePhotos = Utils.findRequiredViewAsType(source, R.id.add_certificate_photos, "field 'addCertificatePhotos'", EasyRecylerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhoubian, "field 'tv_zhoubian' and method 'onClick'");
    target.tv_zhoubian = Utils.castView(view, R.id.tv_zhoubian, "field 'tv_zhoubian'", TextView.class);
    view2131690015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eleast, "field 'tvEleast' and method 'onClick'");
    target.tvEleast = Utils.castView(view, R.id.tv_eleast, "field 'tvEleast'", TextView.class);
    view2131689855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toufangprice = Utils.findRequiredViewAsType(source, R.id.tv_toufangprice, "field 'tv_toufangprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qu, "field 'tv_qu' and method 'onClick'");
    target.tv_qu = Utils.castView(view, R.id.tv_qu, "field 'tv_qu'", TextView.class);
    view2131689962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131689875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_iszhiding = Utils.findRequiredViewAsType(source, R.id.tv_iszhiding, "field 'tv_iszhiding'", TextView.class);
    // Field tvWrite_red_packet comes from id tv_already_red_packet. Lookups go by id, so renaming
    // the field alone does not change which view is bound.
    target.tvWrite_red_packet = Utils.findRequiredViewAsType(source, R.id.tv_already_red_packet, "field 'tvWrite_red_packet'", TextView.class);
    // ll_address is only stored here; this binding attaches no listener to it.
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yinpai, "field 'tv_yinpai' and method 'onClick'");
    target.tv_yinpai = Utils.castView(view, R.id.tv_yinpai, "field 'tv_yinpai'", TextView.class);
    view2131690009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_allQX, ll_zhiding and ll_hongbao below are click-only. They are found with
    // findRequiredView and never cast, since no field receives them.
    view = Utils.findRequiredView(source, R.id.tv_allQX, "method 'onClick'");
    view2131689854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhiding, "method 'onClick'");
    view2131689768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hongbao, "method 'onClick'");
    view2131689707 = view;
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
    // target is read into a local first, so the null check and the field clearing use one
    // snapshot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_jinpai = null;
    target.tv_count = null;
    target.tv_address = null;
    target.lvPindao = null;
    target.etPublishAnnouncement = null;
    target.addCertificatePhotos = null;
    target.tv_zhoubian = null;
    target.tvEleast = null;
    target.tv_toufangprice = null;
    target.tv_qu = null;
    target.tv_all = null;
    target.tv_iszhiding = null;
    target.tvWrite_red_packet = null;
    target.ll_address = null;
    target.tv_yinpai = null;

    // Listeners are detached after the fields are nulled. Each one held a reference to the
    // activity through the captured target, so leaving one attached would keep the activity
    // reachable from its view.
    view2131689924.setOnClickListener(null);
    view2131689924 = null;
    view2131690015.setOnClickListener(null);
    view2131690015 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
    view2131689962.setOnClickListener(null);
    view2131689962 = null;
    view2131689875.setOnClickListener(null);
    view2131689875 = null;
    view2131690009.setOnClickListener(null);
    view2131690009 = null;
    view2131689854.setOnClickListener(null);
    view2131689854 = null;
    view2131689768.setOnClickListener(null);
    view2131689768 = null;
    view2131689707.setOnClickListener(null);
    view2131689707 = null;

    // Clearing target last arms the null check above against a second call.
    this.target = null;
  }
}
