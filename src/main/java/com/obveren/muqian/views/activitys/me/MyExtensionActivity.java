/*
 * A menu screen titled by initViews. One click handler routes the back button to finish and four
 * menu rows to other activities. The fifth row only shows a toast. The layout comes from
 * setLayoutId, and the fields are bound in initViews before any of them is touched.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.widght.CircleImageView;

public class MyExtensionActivity extends CustomBaseActivity {


    @BindView(R.id.tv_personal_data)
    TextView tvUserData;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_extension;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must run before toolbarTitle is used on the next line, because the @BindView fields are
        // null until it does.
        ButterKnife.bind(this);
        toolbarTitle.setText("我的店铺");
    }








    /**
     * Only the ids listed in this annotation reach the switch, so a new menu row needs its id both
     * here and as a case.
     */
    @OnClick({R.id.back, R.id.ll_ziliao, R.id.ll_withdrawals, R.id.ll_member, R.id.ll_extension, R.id.ll_help_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_ziliao: //个人资料
                startActivity(new Intent(this, PersonalDataActivity.class));
                break;
            case R.id.ll_withdrawals://推广提现
                startActivity(new Intent(this, MyTuiGuangActivity.class));
                break;
            case R.id.ll_member://升级会员
                startActivity(new Intent(this, UpgradeActivity.class));
                break;
            case R.id.ll_help_center://帮助中心
                startActivity(new Intent(this, HelpCenterActivity.class));
                break;
            case R.id.ll_extension://推广套餐
                showToast("推广套餐");
                break;
        }
    }

}
