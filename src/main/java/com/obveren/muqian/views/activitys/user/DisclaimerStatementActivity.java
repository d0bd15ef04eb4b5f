/*
 * Shows the static disclaimer layout under the title "免责声明" and closes when the back bar is
 * tapped.
 */
package com.obveren.muqian.views.activitys.user;

import android.view.View;
import android.widget.LinearLayout;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 免责声明
 */

public class DisclaimerStatementActivity extends CustomBaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_disclaimer_statement;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        setToolbarTitle("免责声明");
        // The layout must provide a LinearLayout with id back for this cast.
        LinearLayout backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
