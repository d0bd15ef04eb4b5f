/*
 * Shows agreement text for a district agency and starts payment from a popup. The text is fetched
 * through MeTiaoUtils and rendered as HTML. The agree button opens PayPopWindow with the price,
 * user id and district taken from the Intent. Success arrives either through the popup's callback
 * or as a RefreshWXPaySuccess event on EventBus. Both paths finish this screen, pass
 * QuXianActivity.class to finishActivity and post a GfhbMsg.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.GfhbMsg;
import com.obveren.muqian.domain.event.RefreshWXPaySuccess;
import com.obveren.muqian.utils.MeTiaoUtils;
import com.obveren.muqian.utils.PayPopWindow;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 区县代理协议页面
 */

public class QxAgreementActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private PayPopWindow popWindow;

    /**
     * Intent extras passed unchanged to PayPopWindow; any of them is null if the launcher did not
     * supply it.
     */
    private String price , userid ,quxian;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_qxxy;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        price = intent.getStringExtra("price");
        userid = intent.getStringExtra("userid");
        quxian = intent.getStringExtra("quxian");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so this activity stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toolbarTitle.setText("代理协议");
        initData();
    }

    private void initData() {
        MeTiaoUtils.initTiao("4", this, new MeTiaoUtils.initTiaoCallBack() {
            @Override
            public void getString(String data) {
                // The callback's string is parsed as HTML, so tags in it are rendered rather than
                // shown as text.
                tv_content.setText(Html.fromHtml(data));


            }
        });
    }


    @Subscribe
    public void onPayEvent(RefreshWXPaySuccess msg) {
        int code = msg.getCode();
        // Only code 0 counts as success. Any other code just shows the "支付失败" toast and leaves the
        // screen open.
        if (code == 0) {
            finish();
            finishActivity(QuXianActivity.class);
            EventBus.getDefault().post(new GfhbMsg());
        } else {
            showToast("支付失败");
        }
    }

    @OnClick({R.id.back, R.id.btn_daili})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_daili:
                popWindow = new PayPopWindow(this, this, price, getToken(), userid, quxian, "0", "3", new PayPopWindow.PayCallBack() {
                    @Override
                    public void onSuccess() {
                        QxAgreementActivity.this.finish();
                        QxAgreementActivity.this.finishActivity(QuXianActivity.class);
                        EventBus.getDefault().post(new GfhbMsg());
                    }

                    @Override
                    public void onError(String msg) {
                        QxAgreementActivity.this.showToast(msg);
                    }
                });
                // Shows the popup over the ll_container view at bottom center, with no x or y
                // offset.
                popWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }
}
