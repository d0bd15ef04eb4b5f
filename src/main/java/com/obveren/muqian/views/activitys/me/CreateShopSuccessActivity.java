/*
 * Shows the shop-created screen and closes it when the tv_fanhui text view is tapped, returning to
 * the activity beneath it.
 */
package com.obveren.muqian.views.activitys.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * Describe:创建店铺成功activity
 */
public class CreateShopSuccessActivity extends CustomBaseActivity {

    @BindView(R.id.tv_fanhui)
    TextView tvFanhui;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_createshopsuccess;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first, because the listener below is set on the bound tvFanhui.
        ButterKnife.bind(this);

        tvFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
