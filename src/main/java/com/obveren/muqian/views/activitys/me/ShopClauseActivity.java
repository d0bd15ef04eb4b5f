/*
 * Shows an earnings explanation page. The "type" extra from the intent is passed to
 * MeTiaoUtils.initTiao, and the text it returns through the callback is rendered as HTML in
 * tv_content.
 */
package com.obveren.muqian.views.activitys.me;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.utils.MeTiaoUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 收益说明
 */
public class ShopClauseActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String type;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_bangzhu;
    }

    @Override
    public void initVariables() {
        // The extra is forwarded unchanged to initTiao to choose which clause text to fetch.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("收益说明");
        // 请求条约的接口
        MeTiaoUtils.initTiao(type, this, new MeTiaoUtils.initTiaoCallBack() {
            @Override
            public void getString(String data) {
                // Html.fromHtml turns the markup into styled text, so the server may send tags
                // rather than plain text.
                tv_content.setText(Html.fromHtml(data));
            }
        });
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
