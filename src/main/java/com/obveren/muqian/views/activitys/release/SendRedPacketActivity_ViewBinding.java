/*
 * Binds the activity's layout to the activity's fields. The layout holds three fixed question
 * blocks, each with a container, a question field, three answer fields and three clickable choice
 * images, plus shared containers. Fifteen views forward clicks to the target's single
 * onClick(View). The binder keeps each of those views so unbind can detach the listener, even
 * when, as for tv_allQX and tv_eleast, the activity has no field for it. Construction fails with
 * IllegalStateException if any listed id is missing or of the wrong type, and unbind may run once
 * only.
 */
package com.obveren.muqian.views.activitys.release;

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

import com.obveren.muqian.R;

public class SendRedPacketActivity_ViewBinding<T extends SendRedPacketActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value means the bindings
     * were already released.
     */
    protected T target;
    /**
     * One field per click-wired view, fifteen in all, read only by unbind.
     */
    private View viewEdRedqixian;
    private View viewTvRenyi;
    private View viewTvHuidawenti;
    private View viewIvXuanze1a;
    private View viewIvXuanze1b;
    private View viewIvXuanze1c;
    private View viewIvXuanze2a;
    private View viewIvXuanze2b;
    private View viewIvXuanze2c;
    private View viewIvXuanze3a;
    private View viewIvXuanze3b;
    private View viewIvXuanze3c;
    /**
     * add_wenti is both the activity's addWentiLL field and a click source, so it also gets a
     * reference here.
     */
    private View viewAddWenti;
    private View viewTvAllQX;
    private View viewTvEleast;

    /**
     * Must run on the main thread after the layout exists under source. Lookups run top to bottom,
     * and the first failure aborts the rest, leaving earlier fields assigned.
     */
    @UiThread
    public SendRedPacketActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused local for each view that needs both a typed field and a listener, or only a
        // listener.
        View view;
        // Fetching with findRequiredView and then castView, rather than a single typed lookup,
        // keeps the untyped view for the listener and the stored reference.
        view = Utils.findRequiredView(source, R.id.ed_redqixian, "field 'edRedqixian' and method 'onClick'");
        target.edRedqixian = Utils.castView(view, R.id.ed_redqixian, "field 'edRedqixian'", TextView.class);
        viewEdRedqixian = view;
        // Every listener captures the final target and calls the same onClick, so the activity
        // must dispatch on the clicked view's id. The debouncing base swallows rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edRedprice = Utils.findRequiredViewAsType(source, R.id.ed_redprice, "field 'edRedprice'", EditText.class);
        target.edRedcount = Utils.findRequiredViewAsType(source, R.id.ed_redcount, "field 'edRedcount'", EditText.class);
        target.edRedFanwei = Utils.findRequiredViewAsType(source, R.id.ed_red_fanwei, "field 'edRedFanwei'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_renyi, "field 'tvRenyi' and method 'onClick'");
        target.tvRenyi = Utils.castView(view, R.id.tv_renyi, "field 'tvRenyi'", TextView.class);
        viewTvRenyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_huidawenti, "field 'tvHuidawenti' and method 'onClick'");
        target.tvHuidawenti = Utils.castView(view, R.id.tv_huidawenti, "field 'tvHuidawenti'", TextView.class);
        viewTvHuidawenti = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // First question block: the container, question text and three answer inputs are fields
        // only, while the choice images below are also click sources.
        target.popWenti1 = Utils.findRequiredViewAsType(source, R.id.pop_wenti1, "field 'popWenti1'", LinearLayout.class);
        target.edWenti1 = Utils.findRequiredViewAsType(source, R.id.ed_wenti1, "field 'edWenti1'", EditText.class);
        target.edDaan1a = Utils.findRequiredViewAsType(source, R.id.ed_daan1a, "field 'edDaan1a'", EditText.class);
        target.edDaan1b = Utils.findRequiredViewAsType(source, R.id.ed_daan1b, "field 'edDaan1b'", EditText.class);
        target.edDaan1c = Utils.findRequiredViewAsType(source, R.id.ed_daan1c, "field 'edDaan1c'", EditText.class);
        // Choice images a, b and c of each block all go to onClick, which receives the tapped
        // ImageView as its argument.
        view = Utils.findRequiredView(source, R.id.iv_xuanze1a, "field 'ivXuanze1a' and method 'onClick'");
        target.ivXuanze1a = Utils.castView(view, R.id.iv_xuanze1a, "field 'ivXuanze1a'", ImageView.class);
        viewIvXuanze1a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xuanze1b, "field 'ivXuanze1b' and method 'onClick'");
        target.ivXuanze1b = Utils.castView(view, R.id.iv_xuanze1b, "field 'ivXuanze1b'", ImageView.class);
        viewIvXuanze1b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xuanze1c, "field 'ivXuanze1c' and method 'onClick'");
        target.ivXuanze1c = Utils.castView(view, R.id.iv_xuanze1c, "field 'ivXuanze1c'", ImageView.class);
        viewIvXuanze1c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second block repeats the first block's layout with ids ending in 2.
        target.popWenti2 = Utils.findRequiredViewAsType(source, R.id.pop_wenti2, "field 'popWenti2'", LinearLayout.class);
        target.edWenti2 = Utils.findRequiredViewAsType(source, R.id.ed_wenti2, "field 'edWenti2'", EditText.class);
        target.edDaan2a = Utils.findRequiredViewAsType(source, R.id.ed_daan2a, "field 'edDaan2a'", EditText.class);
        target.edDaan2b = Utils.findRequiredViewAsType(source, R.id.ed_daan2b, "field 'edDaan2b'", EditText.class);
        target.edDaan2c = Utils.findRequiredViewAsType(source, R.id.ed_daan2c, "field 'edDaan2c'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_xuanze2a, "field 'ivXuanze2a' and method 'onClick'");
        target.ivXuanze2a = Utils.castView(view, R.id.iv_xuanze2a, "field 'ivXuanze2a'", ImageView.class);
        viewIvXuanze2a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xuanze2b, "field 'ivXuanze2b' and method 'onClick'");
        target.ivXuanze2b = Utils.castView(view, R.id.iv_xuanze2b, "field 'ivXuanze2b'", ImageView.class);
        viewIvXuanze2b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xuanze2c, "field 'ivXuanze2c' and method 'onClick'");
        target.ivXuanze2c = Utils.castView(view, R.id.iv_xuanze2c, "field 'ivXuanze2c'", ImageView.class);
        viewIvXuanze2c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The third block follows the same pattern with ids ending in 3. The blocks are fixed, so
        // another block would need new ids, fields and lines in both the constructor and unbind.
        target.popWenti3 = Utils.findRequiredViewAsType(source, R.id.pop_wenti3, "field 'popWenti3'", LinearLayout.class);
        target.edWenti3 = Utils.findRequiredViewAsType(source, R.id.ed_wenti3, "field 'edWenti3'", EditText.class);
        target.edDaan3a = Utils.findRequiredViewAsType(source, R.id.ed_daan3a, "field 'edDaan3a'", EditText.class);
        target.edDaan3b = Utils.findRequiredViewAsType(source, R.id.ed_daan3b, "field 'edDaan3b'", EditText.class);
        target.edDaan3c = Utils.findRequiredViewAsType(source, R.id.ed_daan3c, "field 'edDaan3c'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_xuanze3a, "field 'ivXuanze3a' and method 'onClick'");
        target.ivXuanze3a = Utils.castView(view, R.id.iv_xuanze3a, "field 'ivXuanze3a'", ImageView.class);
        viewIvXuanze3a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xuanze3b, "field 'ivXuanze3b' and method 'onClick'");
        target.ivXuanze3b = Utils.castView(view, R.id.iv_xuanze3b, "field 'ivXuanze3b'", ImageView.class);
        viewIvXuanze3b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xuanze3c, "field 'ivXuanze3c' and method 'onClick'");
        target.ivXuanze3c = Utils.castView(view, R.id.iv_xuanze3c, "field 'ivXuanze3c'", ImageView.class);
        viewIvXuanze3c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // popWenti is a container separate from the three numbered ones and has no listener.
        target.popWenti = Utils.findRequiredViewAsType(source, R.id.pop_wenti, "field 'popWenti'", LinearLayout.class);
        // Here add_wenti is clickable as well as bound to addWentiLL, and it must be a
        // LinearLayout or the cast throws.
        view = Utils.findRequiredView(source, R.id.add_wenti, "field 'addWentiLL' and method 'onClick'");
        target.addWentiLL = Utils.castView(view, R.id.add_wenti, "field 'addWentiLL'", LinearLayout.class);
        viewAddWenti = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_allQX and tv_eleast are wired for clicks only; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.tv_allQX, "method 'onClick'");
        viewTvAllQX = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eleast, "method 'onClick'");
        viewTvEleast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the thirty-two view fields drops the activity's hold on the view tree; code in
        // the activity that reads them afterwards sees null.
        target.edRedqixian = null;
        target.edRedprice = null;
        target.edRedcount = null;
        target.edRedFanwei = null;
        target.tvRenyi = null;
        target.tvHuidawenti = null;
        target.popWenti1 = null;
        target.edWenti1 = null;
        target.edDaan1a = null;
        target.edDaan1b = null;
        target.edDaan1c = null;
        target.ivXuanze1a = null;
        target.ivXuanze1b = null;
        target.ivXuanze1c = null;
        target.popWenti2 = null;
        target.edWenti2 = null;
        target.edDaan2a = null;
        target.edDaan2b = null;
        target.edDaan2c = null;
        target.ivXuanze2a = null;
        target.ivXuanze2b = null;
        target.ivXuanze2c = null;
        target.popWenti3 = null;
        target.edWenti3 = null;
        target.edDaan3a = null;
        target.edDaan3b = null;
        target.edDaan3c = null;
        target.ivXuanze3a = null;
        target.ivXuanze3b = null;
        target.ivXuanze3c = null;
        target.popWenti = null;
        target.addWentiLL = null;

        // Each of the fifteen listeners holds the target, so detaching them stops a surviving view
        // from keeping the activity reachable. The private reference is dropped right after.
        viewEdRedqixian.setOnClickListener(null);
        viewEdRedqixian = null;
        viewTvRenyi.setOnClickListener(null);
        viewTvRenyi = null;
        viewTvHuidawenti.setOnClickListener(null);
        viewTvHuidawenti = null;
        viewIvXuanze1a.setOnClickListener(null);
        viewIvXuanze1a = null;
        viewIvXuanze1b.setOnClickListener(null);
        viewIvXuanze1b = null;
        viewIvXuanze1c.setOnClickListener(null);
        viewIvXuanze1c = null;
        viewIvXuanze2a.setOnClickListener(null);
        viewIvXuanze2a = null;
        viewIvXuanze2b.setOnClickListener(null);
        viewIvXuanze2b = null;
        viewIvXuanze2c.setOnClickListener(null);
        viewIvXuanze2c = null;
        viewIvXuanze3a.setOnClickListener(null);
        viewIvXuanze3a = null;
        viewIvXuanze3b.setOnClickListener(null);
        viewIvXuanze3b = null;
        viewIvXuanze3c.setOnClickListener(null);
        viewIvXuanze3c = null;
        // The add_wenti listener is detached here even though addWentiLL was nulled above, because
        // this reference is separate from the activity's field.
        viewAddWenti.setOnClickListener(null);
        viewAddWenti = null;
        viewTvAllQX.setOnClickListener(null);
        viewTvAllQX = null;
        viewTvEleast.setOnClickListener(null);
        viewTvEleast = null;

        // Cleared last so the guard at the top rejects any later unbind.
        this.target = null;
    }
}
