// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.activitys.currently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a VideoDetailsActivity to its layout. The constructor looks up nine views by id and
 * stores them in the target's fields. It then attaches debounced click listeners to six more
 * views, and each of those listeners calls target.onClick with the clicked view. The six clickable
 * views are also kept in private fields so unbind can detach their listeners later. Construction
 * must run on the UI thread, and unbind may run only once: it nulls the target's view fields, and
 * a second call throws.
 */
public class VideoDetailsActivity_ViewBinding<T extends VideoDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and the null check in unbind
   * uses it to tell that bindings were already cleared.
   */
  protected T target;

  /**
   * Holds the ll_liaotian view so unbind can remove its listener. The five fields below do the
   * same for ll_zan, ll_zan2, ll_dashang, tv_cancle and tv_next, in that order.
   */
  private View view2131689718;

  private View view2131689766;

  private View view2131689767;

  private View view2131689688;

  private View view2131689880;

  private View view2131689941;

  @UiThread
  public VideoDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException naming the field if the id is absent from
    // source or the view is not of the requested class. A layout mismatch therefore stops binding
    // here, and the fields after it stay unset.
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'easyRecylerView'", EasyRecylerView.class);
    target.pop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'pop'", LinearLayout.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.btnTvzan = Utils.findRequiredViewAsType(source, R.id.btn_tvzan, "field 'btnTvzan'", TextView.class);
    target.btn_ivzan = Utils.findRequiredViewAsType(source, R.id.btn_ivzan, "field 'btn_ivzan'", ImageView.class);
    target.btnTvzan2 = Utils.findRequiredViewAsType(source, R.id.btn_tvzan2, "field 'btnTvzan2'", TextView.class);
    target.btn_ivzan2 = Utils.findRequiredViewAsType(source, R.id.btn_ivzan2, "field 'btn_ivzan2'", ImageView.class);
    target.ll_me = Utils.findRequiredViewAsType(source, R.id.ll_me, "field 'll_me'", LinearLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    // Views bound only as click sources are looked up without a type check. The description string
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_liaotian, "method 'onClick'");
    view2131689718 = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset it posts to the main
    // thread has run. That flag is shared by every such listener, so a quick double tap, or taps
    // on two bound views in the same moment, produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners reach the same onClick, so the handler must branch on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onClick'");
    view2131689766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan2, "method 'onClick'");
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dashang, "method 'onClick'");
    view2131689688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131689880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131689941 = view;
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
    // A second unbind fails here instead of dereferencing a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these are nulled, any use of the fields in the activity throws NullPointerException.
    target.easyRecylerView = null;
    target.pop = null;
    target.edPrice = null;
    target.btnTvzan = null;
    target.btn_ivzan = null;
    target.btnTvzan2 = null;
    target.btn_ivzan2 = null;
    target.ll_me = null;
    target.ll_other = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target. The private fields are used because the views are not reachable through target's
    // fields.
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689766.setOnClickListener(null);
    view2131689766 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689688.setOnClickListener(null);
    view2131689688 = null;
    view2131689880.setOnClickListener(null);
    view2131689880 = null;
    view2131689941.setOnClickListener(null);
    view2131689941 = null;

    // Cleared last; this is the value the check at the top of unbind tests.
    this.target = null;
  }
}
