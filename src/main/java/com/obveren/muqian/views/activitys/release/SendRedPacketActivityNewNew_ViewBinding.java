/*
 * Binds the activity's layout views to the activity's fields and sends clicks on five of them to
 * the activity's single onClick(View); unbind reverses all of it. The constructor looks up each
 * view by resource id under the given source view and stores it on the target. For each clickable
 * view it also keeps a private reference so unbind can detach the listener later. The constructor
 * must run after the layout is in place under source. unbind may be called once only, and a second
 * call throws IllegalStateException.
 */
package com.obveren.muqian.views.activitys.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;

public class SendRedPacketActivityNewNew_ViewBinding<T extends SendRedPacketActivityNewNew> implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is also how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * These are kept only so unbind can detach click listeners. tvAllQX and tvEleast have no
     * activity field, so these references are the only handle on them.
     */
    private View viewEdRedqixian;
    private View viewTvRenyi;
    private View viewTvHuidawenti;
    private View viewTvEleast;
    private View viewTvAllQX;

    /**
     * Runs on the main thread, as marked. The lookups happen in a fixed order, and the first
     * missing or mistyped view aborts the rest, leaving the fields assigned so far set.
     */
    @UiThread
    public SendRedPacketActivityNewNew_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // absent under source. It also fails if the view is not a RelativeLayout, so user_info
        // must be that type in this layout.
        target.allLL = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'allLL'", RelativeLayout.class);
        // The view is fetched untyped and then cast, because it serves both as the edRedqixian
        // field and as a click source. The quoted text only feeds the error message.
        View view = Utils.findRequiredView(source, R.id.ed_redqixian, "field 'edRedqixian' and method 'onClick'");
        target.edRedqixian = Utils.castView(view, R.id.ed_redqixian, "field 'edRedqixian'", TextView.class);
        viewEdRedqixian = view;
        // Each listener captures the final target and forwards to the one onClick, which must tell
        // the views apart by id. The debouncing base drops rapid repeat clicks.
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
        // The popup container and its question, answer, choice and button views are bound as plain
        // fields, with no click wiring here.
        target.ll_pop_window = Utils.findRequiredViewAsType(source, R.id.ll_pop_window, "field 'll_pop_window'", LinearLayout.class);
        target.ed_wenti1 = Utils.findRequiredViewAsType(source, R.id.ed_wenti1, "field 'ed_wenti1'", ContainsEmojiEditText.class);
        target.ed_daan1a = Utils.findRequiredViewAsType(source, R.id.ed_daan1a, "field 'ed_daan1a'", ContainsEmojiEditText.class);
        target.ed_daan1b = Utils.findRequiredViewAsType(source, R.id.ed_daan1b, "field 'ed_daan1b'", ContainsEmojiEditText.class);
        target.ed_daan1c = Utils.findRequiredViewAsType(source, R.id.ed_daan1c, "field 'ed_daan1c'", ContainsEmojiEditText.class);
        target.iv_xuanze1a = Utils.findRequiredViewAsType(source, R.id.iv_xuanze1a, "field 'iv_xuanze1a'", ImageView.class);
        target.iv_xuanze1b = Utils.findRequiredViewAsType(source, R.id.iv_xuanze1b, "field 'iv_xuanze1b'", ImageView.class);
        target.iv_xuanze1c = Utils.findRequiredViewAsType(source, R.id.iv_xuanze1c, "field 'iv_xuanze1c'", ImageView.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
        // This view is bound for clicks only, so no target field is assigned and viewTvAllQX is
        // the sole reference to it.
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
        // Guards against a second unbind after this.target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields lets the view tree be released while the activity
        // object lives on. Any later read of these fields in the activity yields null.
        target.allLL = null;
        target.edRedqixian = null;
        target.edRedprice = null;
        target.edRedcount = null;
        target.edRedFanwei = null;
        target.tvRenyi = null;
        target.tvHuidawenti = null;
        target.easyRecylerView = null;
        target.addWentiLL = null;
        target.ll_pop_window = null;
        target.ed_wenti1 = null;
        target.ed_daan1a = null;
        target.ed_daan1b = null;
        target.ed_daan1c = null;
        target.iv_xuanze1a = null;
        target.iv_xuanze1b = null;
        target.iv_xuanze1c = null;
        target.btn_cancel = null;
        target.btn_sure = null;

        // Detaching listeners matters because each anonymous listener holds the target. Without
        // this, a view kept elsewhere would keep the activity reachable.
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

        // Cleared last so the guard above trips on any later call.
        this.target = null;
    }
}
