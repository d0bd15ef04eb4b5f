/*
 * Uses the same binding scheme for an activity variant whose layout has no popup question views.
 * The constructor finds each required view by id under source and assigns it to the target's
 * field. It wires five views to the target's onClick(View) and keeps their references for unbind.
 * unbind nulls the nine fields, detaches the five listeners and clears target, and it throws
 * IllegalStateException if called twice.
 */
package com.obveren.muqian.views.activitys.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;

public class SendRedPacketActivityNew_ViewBinding<T extends SendRedPacketActivityNew> implements Unbinder {
    /**
     * Non-null from construction until unbind, so it doubles as the already-unbound marker.
     */
    protected T target;

    private View viewTvRenyi;

    /**
     * Holds the tv_allQX view, which has no field on the activity, so this is the only way unbind
     * can reach it to detach its listener.
     */
    private View viewTvAllQX;

    private View viewEdRedqixian;
    private View viewTvHuidawenti;
    private View viewTvEleast;

    /**
     * Must run on the main thread once the layout exists under source. A missing id stops
     * construction at that point with an IllegalStateException.
     */
    @UiThread
    public SendRedPacketActivityNew_ViewBinding(final T target, View source) {
        this.target = target;

        // Here user_info must be a LinearLayout; if the layout declares another type, the cast
        // throws during construction.
        target.allLL = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'allLL'", LinearLayout.class);
        // One local is reused for every view that needs both a field and a listener, or a listener
        // alone.
        View view;
        view = Utils.findRequiredView(source, R.id.ed_redqixian, "field 'edRedqixian' and method 'onClick'");
        target.edRedqixian = Utils.castView(view, R.id.ed_redqixian, "field 'edRedqixian'", TextView.class);
        viewEdRedqixian = view;
        // The listener captures the final target and calls its shared onClick with the clicked
        // view, and the debouncing base drops rapid repeat clicks.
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
        target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'easyRecylerView'", EasyRecylerView.class);
        target.addWentiLL = Utils.findRequiredViewAsType(source, R.id.add_wenti, "field 'addWentiLL'", LinearLayout.class);
        // Click-only binding: the quoted text mentions just the method, and no field on the target
        // is set.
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
        // A binding is good for one unbind; a null target shows it has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.allLL = null;
        target.edRedqixian = null;
        target.edRedprice = null;
        target.edRedcount = null;
        target.edRedFanwei = null;
        target.tvRenyi = null;
        target.tvHuidawenti = null;
        target.easyRecylerView = null;
        target.addWentiLL = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener holds the target and would keep it reachable through the view.
        viewEdRedqixian.setOnClickListener(null);
        viewEdRedqixian = null;
        viewTvRenyi.setOnClickListener(null);
        viewTvRenyi = null;
        viewTvHuidawenti.setOnClickListener(null);
        viewTvHuidawenti = null;
        viewTvAllQX.setOnClickListener(null);
        viewTvAllQX = null;
        viewTvEleast.setOnClickListener(null);
        viewTvEleast = null;

        // Cleared last so the null check above stops any repeated call.
        this.target = null;
    }
}
