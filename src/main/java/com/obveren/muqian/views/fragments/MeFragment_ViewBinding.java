// Generated code from Butter Knife. Do not modify!
package com.obveren.muqian.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obveren.muqian.R;
import com.obveren.myutils.widght.StrokeCircularImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MeFragment's profile page: eight fields set on the fragment and fifteen clickable views,
 * every one routed to the same target.onClick(View).
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind, which then refuses to run again.
   */
  protected T target;

  /**
   * Each of these fifteen fields keeps one clickable view until unbind removes its listener; they
   * are declared in the order the constructor binds them.
   */
  private View view2131689714;

  private View view2131689948;

  private View view2131689761;

  private View view2131689706;

  private View view2131689686;

  private View view2131689739;

  private View view2131689725;

  private View view2131689721;

  private View view2131689722;

  private View view2131689742;

  private View view2131689762;

  private View view2131689745;

  private View view2131689697;

  private View view2131689703;

  private View view2131689694;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv_portrait must be a StrokeCircularImageView; the one lookup result is both cast into
    // ivPortrait and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onClick'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", StrokeCircularImageView.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_personal_data is bound to the field tvUserData; the id and the field name differ, so
    // search by id when tracing its clicks.
    view = Utils.findRequiredView(source, R.id.tv_personal_data, "field 'tvUserData' and method 'onClick'");
    target.tvUserData = Utils.castView(view, R.id.tv_personal_data, "field 'tvUserData'", TextView.class);
    view2131689948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views from here to tv_fensi: found and type-checked, with no listener.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // red_circle is taken as a plain View, with no class check.
    target.redCircleView = Utils.findRequiredView(source, R.id.red_circle, "field 'redCircleView'");
    target.tv_add_user = Utils.findRequiredViewAsType(source, R.id.tv_add_user, "field 'tv_add_user'", TextView.class);
    target.tv_pengyou = Utils.findRequiredViewAsType(source, R.id.tv_pengyou, "field 'tv_pengyou'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    // From here on the views get listeners only; the fragment sees them solely as p0 in onClick,
    // so its handler must switch on the id.
    view = Utils.findRequiredView(source, R.id.ll_withdrawals, "method 'onClick'");
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each listener captures the final target parameter, which is why unbind must remove them;
    // otherwise these views would keep calling the fragment.
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onClick'");
    view2131689706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daili_center, "method 'onClick'");
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id makes findRequiredView throw with the quoted "method 'onClick'" text, so
    // dropping any of these views from the layout fails the binding of the whole page.
    view = Utils.findRequiredView(source, R.id.ll_quxian_daili, "method 'onClick'");
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_msg, "method 'onClick'");
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_follow, "method 'onClick'");
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_see, "method 'onClick'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view = Utils.findRequiredView(source, R.id.ll_service_price, "method 'onClick'");
    view2131689742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wizard_authentication, "method 'onClick'");
    view2131689762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    view2131689745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_guanzhu, ll_haoyou and ll_fensi are clickable rows bound apart from the text views
    // tv_guanzhu, tv_pengyou and tv_fensi above.
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'onClick'");
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haoyou, "method 'onClick'");
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the fifteen; adding a click source means a new field here plus its pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_fensi, "method 'onClick'");
    view2131689694 = view;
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
    // Throws on a second unbind because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The eight fragment fields are nulled first, including ivPortrait and tvUserData, which also
    // appear among the listener views below.
    target.ivPortrait = null;
    target.tvUserData = null;
    target.tvUsername = null;
    target.redCircleView = null;
    target.tv_add_user = null;
    target.tv_pengyou = null;
    target.tv_guanzhu = null;
    target.tv_fensi = null;

    // Each setOnClickListener(null) comes before nulling its field; the other order would lose the
    // reference needed to detach it.
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689948.setOnClickListener(null);
    view2131689948 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689745.setOnClickListener(null);
    view2131689745 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    // The last pair matches the last listener bound in the constructor.
    view2131689694.setOnClickListener(null);
    view2131689694 = null;

    // Cleared last so the guard above fails on any later call.
    this.target = null;
  }
}
