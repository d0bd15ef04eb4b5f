/*
 * Shows an information screen whose toolbar title comes from the "title" intent extra and whose
 * body text is fetched by MeTiaoUtils for the "type" extra. The body is rendered as HTML once the
 * callback delivers it. The daili button opens DailiCenterActivity, and back closes the screen.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.utils.MeTiaoUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;

public class DoDaiLiActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String title;
    private String type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_daili;
    }

    @Override
    public void initVariables() {
        // getStringExtra returns null when the starting intent lacks the key, and that null is
        // then passed on as the type and the title.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText(title);

        MeTiaoUtils.initTiao(type, this, new MeTiaoUtils.initTiaoCallBack() {
            @Override
            public void getString(String data) {
                // The fetched text is treated as HTML markup, so its tags set the formatting
                // instead of appearing as text.
                tvContent.setText(Html.fromHtml(data));
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_daili})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_daili:
                startActivity(new Intent(DoDaiLiActivity.this, DailiCenterActivity.class));
                break;
        }

    }

}
