/*
 * Screen with fields bound by ButterKnife. On setup, it inflates a question-item layout and adds
 * it to llWentiLayout. The click handler is registered for six numeric view ids, and only
 * R.id.tv_allQX has an effect: it closes the screen.
 */
package com.obveren.muqian.views.activitys.release;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

public class SendRedBaoActivity extends CustomBaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_sendredbao2;
    }

    @Override
    public void initVariables() {

    }

    @BindView(R.id.tv_renyi)
    TextView tvRenyi;
    @BindView(R.id.tv_huidawenti)
    TextView tvHuidawenti;
    @BindView(R.id.ed_redprice)
    EditText edRedprice;
    @BindView(R.id.ed_redcount)
    EditText edRedcount;
    @BindView(R.id.ed_red_fanwei)
    EditText edRedFanwei;
    @BindView(R.id.ed_redqixian)
    TextView edRedqixian;
    @BindView(R.id.ll_wenti_layout)
    LinearLayout llWentiLayout;


    @OnClick({2131689854, 2131689855, 2131689882, 2131689886, 2131689887, 2131689888})
    public void onClick(View view) {
        // Only a view whose id equals R.id.tv_allQX finishes the activity; a click from any other
        // registered id reaches default and does nothing.
        switch (view.getId()) {
            case R.id.tv_allQX:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        // Binding must come before llWentiLayout is used on the next lines, or the field would
        // still be null.
        ButterKnife.bind(this);
        // Inflated with no parent, then added to llWentiLayout, so the item's root layout_*
        // attributes are not applied.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_red_packet_question, null);
        llWentiLayout.addView(inflate);
    }
}
