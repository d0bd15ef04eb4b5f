/*
 * Binds GeRenFragment's view fields and click handlers to its layout, then clears them again. The
 * constructor looks up each view by id and casts it to the field's type, and it routes clicks on
 * the channel row, the area row and the submit button to target.onClick. unbind reverses all of
 * this and may run only once.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.muqian.R;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;

public class GeRenFragment_ViewBinding<T extends GeRenFragment> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131690068;
    private View view2131689972;
    private View view2131689691;

    @UiThread
    public GeRenFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.edDianpuName = Utils.findRequiredViewAsType(source, R.id.ed_dianpu_name, "field 'edDianpuName'", ContainsEmojiEditText.class);
        target.edYingyefanwei = Utils.findRequiredViewAsType(source, R.id.ed_yingyefanwei, "field 'edYingyefanwei'", ContainsEmojiEditText.class);
        target.tvPindao = Utils.findRequiredViewAsType(source, R.id.tv_pindao, "field 'tvPindao'", TextView.class);
        target.edShenqingname = Utils.findRequiredViewAsType(source, R.id.ed_shenqingname, "field 'edShenqingname'", ContainsEmojiEditText.class);
        target.edIdNumber = Utils.findRequiredViewAsType(source, R.id.ed_id_number, "field 'edIdNumber'", EditText.class);
        target.ivIdzhao1 = Utils.findRequiredViewAsType(source, R.id.iv_idzhao1, "field 'ivIdzhao1'", ImageView.class);
        target.ivIdzhao2 = Utils.findRequiredViewAsType(source, R.id.iv_idzhao2, "field 'ivIdzhao2'", ImageView.class);
        target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", EditText.class);
        target.tvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", TextView.class);
        view2131690068 = Utils.findRequiredView(source, R.id.ll_pindao, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeated clicks, which keeps the submit button
        // from starting the upload twice.
        view2131690068.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131689972 = Utils.findRequiredView(source, R.id.ll_diqu, "method 'onClick'");
        view2131689972.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131689691 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view2131689691.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second call throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edDianpuName = null;
        target.edYingyefanwei = null;
        target.tvPindao = null;
        target.edShenqingname = null;
        target.edIdNumber = null;
        target.ivIdzhao1 = null;
        target.ivIdzhao2 = null;
        target.edPhoneNumber = null;
        target.tvDiqu = null;
        target.edAddress = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the fragment.
        view2131690068.setOnClickListener(null);
        view2131690068 = null;
        view2131689972.setOnClickListener(null);
        view2131689972 = null;
        view2131689691.setOnClickListener(null);
        view2131689691 = null;

        this.target = null;
    }
}
