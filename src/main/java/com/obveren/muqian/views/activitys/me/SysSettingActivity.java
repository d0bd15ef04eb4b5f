/*
 * Routes the settings rows to phone binding, two password screens and logout. Logout runs only
 * after the confirmation dialog's OK. It first unsubscribes the user's YunBa topics, then blanks
 * stored session values and sets login_status to false. Next it opens the login screen with a
 * "logout" extra, finishes all activities and logs out of RongIM.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.utils.YunBaUtils;
import com.obveren.muqian.views.activitys.user.FindPasswordActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.DiaLogUtils;

import io.rong.imkit.RongIM;

/**
 * 设置
 */
public class SysSettingActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sys_setting;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("系统设置");

    }

    @OnClick({R.id.back, R.id.tv_exit,R.id.ll_set_phone, R.id.ll_set_password, R.id.ll_withdrawals})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_set_phone://绑定手机号
                startActivity(new Intent(this, YanzhengPhoneActivity.class));
                break;
            case R.id.ll_set_password://设置密码
                // Passes type "tixian" so FindPasswordActivity can tell which password this screen
                // sets.
                Intent intents=new Intent(this,FindPasswordActivity.class);
                intents.putExtra("type", "tixian");
                startActivity(intents);
                break;
            case R.id.ll_withdrawals://修改密码
                // FindPassWordActivity differs from FindPasswordActivity only in the case of one
                // letter, and Java treats them as two classes. This one is not imported, so it
                // resolves to this package.
                Intent intent = new Intent(this, FindPassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_exit://退出
               showExitDialog();
                break;


        }
    }

    private void showExitDialog() {
        DiaLogUtils.showDialog(this, "提示", "是否退出登录", "确定", new DiaLogUtils.OnOKClickLisenter() {
            @Override
            public void OnClick() {
                // The topic names come from rongid: "user_" plus the id, and "passport_" plus the
                // id, the two topics login subscribes.
                String rongid = Remember.getString("rongid", "");
                YunBaUtils.unSubscribeAllTopic(SysSettingActivity.this, "user_" + rongid);
                YunBaUtils.unSubscribeAllTopic(SysSettingActivity.this, "passport_" + rongid);


                // Only these keys are blanked; other stored values, such as map_city and the
                // coordinate keys, survive logout.
                Remember.putString("map_address", "");
                Remember.putString("map_accuracy", "");
                Remember.putString("map_dimension", "");
                Remember.putString("token_value", "");
                Remember.putString("rongname", "");
                Remember.putString("rongavatar", "");
                Remember.putString("top","");
                // login_status is a boolean, so it is reset with putBoolean rather than blanked
                // like the string keys above.
                Remember.putBoolean("login_status", false);
                Intent intent = new Intent(SysSettingActivity.this, LoginOrRegistActivity.class);
                // The "logout" extra tells the login screen it was opened by logging out.
                intent.putExtra("type", "logout");
                startActivity(intent);
                finishAllActivity();
                RongIM.getInstance().logout();
                RongIM.getInstance().logout();
            }

            @Override
            public void dismiss() {

            }
        });
    }


}
