/*
 * Connects an ExpandListFragment to the views of its inflated layout. The constructor looks up
 * each required view under source by resource id, casts it to the field's type and stores it on
 * the target. For four text views it also installs a click listener that forwards to
 * target.onClick. Those four views are kept in private fields so unbind can detach their listeners
 * later. unbind must be called at most once after construction: it clears every field it set and
 * the listeners, then drops the target, and a second call throws.
 */
package com.obveren.muqian.views.activitys.currently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;

public class ExpandListFragment_ViewBinding<T extends ExpandListFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Holds the view that got a click listener so unbind can reset it; the three fields below do the
   * same for their own views.
   */
  private View view2131690085;

  private View view2131689812;

  private View view2131690088;

  private View view2131690089;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of another class
   * makes the Utils call throw, with the quoted string naming the field (and method) in the
   * message, so binding fails at once instead of leaving a null field.
   */
  @UiThread
  public ExpandListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view must be both cast into its field and
    // stored for unbind.
    View view;
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mPullableRecyclerView, "field 'mEasyRecylerView'", PullableRecyclerView.class);
    target.pulllayout = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshLayout, "field 'pulllayout'", PullToRefreshLayout.class);
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mRecylerView'", EasyRecylerView.class);
    target.ivGengduo = Utils.findRequiredViewAsType(source, R.id.iv_gengduo, "field 'ivGengduo'", ImageView.class);
    target.llGengduo = Utils.findRequiredViewAsType(source, R.id.ll_gengduo, "field 'llGengduo'", LinearLayout.class);
    target.ivZhpx = Utils.findRequiredViewAsType(source, R.id.iv_zhpx, "field 'ivZhpx'", ImageView.class);
    // For clickable views the lookup and the cast are split: findRequiredView returns a plain
    // View, which castView then checks against TextView before the field is set.
    view = Utils.findRequiredView(source, R.id.tv_zhpx, "field 'tvZhpx' and method 'onClick'");
    target.tvZhpx = Utils.castView(view, R.id.tv_zhpx, "field 'tvZhpx'", TextView.class);
    view2131690085 = view;
    // The anonymous listener captures the final target, so it keeps the fragment reachable for as
    // long as it stays set on the view. DebouncingOnClickListener ignores further clicks until its
    // posted re-enable runs, so a rapid double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, which lets one handler serve all four text
        // views.
        target.onClick(clickedView);
      }
    });
    target.ivJuli = Utils.findRequiredViewAsType(source, R.id.iv_juli, "field 'ivJuli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_juli, "field 'tvJuli' and method 'onClick'");
    target.tvJuli = Utils.castView(view, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    view2131689812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivLiulanliang = Utils.findRequiredViewAsType(source, R.id.iv_liulanliang, "field 'ivLiulanliang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_liulanliang, "field 'tvLiulanliang' and method 'onClick'");
    target.tvLiulanliang = Utils.castView(view, R.id.tv_liulanliang, "field 'tvLiulanliang'", TextView.class);
    view2131690088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivHongbao = Utils.findRequiredViewAsType(source, R.id.iv_hongbao, "field 'ivHongbao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hongbao, "field 'tvHongbao' and method 'onClick'");
    target.tvHongbao = Utils.castView(view, R.id.tv_hongbao, "field 'tvHongbao'", TextView.class);
    view2131690089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining lookups only set fields; none of these views gets a listener here.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ll_heard = Utils.findRequiredViewAsType(source, R.id.ll_heard, "field 'll_heard'", LinearLayout.class);
    target.ivKongbai = Utils.findRequiredViewAsType(source, R.id.iv_kongbai, "field 'ivKongbai'", ImageView.class);
    target.tvKongbai = Utils.findRequiredViewAsType(source, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    target.llKongbai = Utils.findRequiredViewAsType(source, R.id.ll_kongbai, "field 'llKongbai'", LinearLayout.class);
    target.pullIcon = Utils.findRequiredViewAsType(source, R.id.pull_icon, "field 'pullIcon'", ImageView.class);
    target.refreshingIcon = Utils.findRequiredViewAsType(source, R.id.refreshing_icon, "field 'refreshingIcon'", ImageView.class);
    target.refreshProgress = Utils.findRequiredViewAsType(source, R.id.refresh_progress, "field 'refreshProgress'", ImageView.class);
    target.jiantou = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'jiantou'", ImageView.class);
    target.imageRefreshing = Utils.findRequiredViewAsType(source, R.id.imageRefreshing, "field 'imageRefreshing'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
    target.relaHead = Utils.findRequiredViewAsType(source, R.id.rela_head, "field 'relaHead'", RelativeLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.loadingIcon = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingIcon'", ImageView.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ImageView.class);
    target.quanquan = Utils.findRequiredViewAsType(source, R.id.quanquan, "field 'quanquan'", ImageView.class);
    target.loadstateTv = Utils.findRequiredViewAsType(source, R.id.loadstate_tv, "field 'loadstateTv'", TextView.class);
    target.loadstateIv = Utils.findRequiredViewAsType(source, R.id.loadstate_iv, "field 'loadstateIv'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tvNomore, "field 'tvNomore'", TextView.class);
    target.relaFoot = Utils.findRequiredViewAsType(source, R.id.rela_foot, "field 'relaFoot'", RelativeLayout.class);
    target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws rather than touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on every bound field on the fragment holds null, so the fragment no longer keeps
    // those views alive after unbind.
    target.mEasyRecylerView = null;
    target.pulllayout = null;
    target.mRecylerView = null;
    target.ivGengduo = null;
    target.llGengduo = null;
    target.ivZhpx = null;
    target.tvZhpx = null;
    target.ivJuli = null;
    target.tvJuli = null;
    target.ivLiulanliang = null;
    target.tvLiulanliang = null;
    target.ivHongbao = null;
    target.tvHongbao = null;
    target.rl = null;
    target.ll_heard = null;
    target.ivKongbai = null;
    target.tvKongbai = null;
    target.llKongbai = null;
    target.pullIcon = null;
    target.refreshingIcon = null;
    target.refreshProgress = null;
    target.jiantou = null;
    target.imageRefreshing = null;
    target.stateTv = null;
    target.stateIv = null;
    target.relaHead = null;
    target.headView = null;
    target.loadingIcon = null;
    target.loadProgress = null;
    target.quanquan = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.linear = null;
    target.tvNomore = null;
    target.relaFoot = null;
    target.loadmoreView = null;
    target.llContainer = null;

    // Each listener is removed before its stored view is nulled, because the stored field is the
    // only reference to that view left in this class; this also drops the listener's hold on the
    // fragment.
    view2131690085.setOnClickListener(null);
    view2131690085 = null;
    view2131689812.setOnClickListener(null);
    view2131689812 = null;
    view2131690088.setOnClickListener(null);
    view2131690088 = null;
    view2131690089.setOnClickListener(null);
    view2131690089 = null;

    // Clearing target last is what makes the null check above fire on a repeated call.
    this.target = null;
  }
}
