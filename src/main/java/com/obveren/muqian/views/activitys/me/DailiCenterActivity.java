/*
 * Agent center screen. It requests the user's profile with the saved token, then fills the avatar,
 * name and invite code from the response. It also routes each menu row to its own activity.
 * initViews binds the views before calling initUserInfo, so the async callback can write into
 * them.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailiCenterActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_portrait)
    StrokeCircularImageView ivPortrait;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_personal_data)
    TextView tvUserData;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_daili_center;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {

        ButterKnife.bind(this);
        toolbarTitle.setText("代理中心");
        initUserInfo();

    }


    /**
     * A click on any listed id that no case below matches does nothing.
     */
    @OnClick({R.id.back, R.id.ll_withdrawals, R.id.ll_member, R.id.ll_extension,
            R.id.ll_help_center, R.id.ll_dailixieyi, 2131689714})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_withdrawals:
                startActivity(new Intent(DailiCenterActivity.this, FengXiangCenterActivity.class));
                break;
            case R.id.ll_member:
                startActivity(new Intent(DailiCenterActivity.this, MyTeamActivity.class));
                break;
            case R.id.ll_extension:
                startActivity(new Intent(DailiCenterActivity.this, MyEarnActivity.class));
                break;
            case R.id.ll_help_center:
                startActivity(new Intent(DailiCenterActivity.this, HelpCenterActivity.class));
                break;
            case R.id.ll_dailixieyi:
                // DoDaiLiActivity receives a title and the type string "3".
                Intent intent=new Intent(DailiCenterActivity.this, DoDaiLiActivity.class);
                intent.putExtra("title", "推广代理协议");
                intent.putExtra("type","3");
                startActivity(intent);
                break;
        }

    }

    private void initUserInfo() {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(userInfoParams).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                // A missing body or a failed call returns silently, so the header keeps its layout
                // defaults.
                UserInfoResult body = response.body();
                if (body == null) {
                    return;
                }
                // The flag is compared as the string "0"; any other value shows the server's
                // message.
                if (body.getFlag().equals("0")) {
                    final UserInfoResult.DataBean data = body.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(DailiCenterActivity.this).load(data.getPass().getAvatar()).
                                    into(ivPortrait);
                        }
                    });
                    tvUsername.setText(data.getPass().getName());
                    // The invite code is shown after the "邀请码：" label and is also saved with
                    // Remember under the key "icodename".
                    tvUserData.setText("邀请码："+data.getPass().getIcode());
                    Remember.putString("icodename",data.getPass().getIcode());
                } else {
                    showToast(body.getMsg());

                }

            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }

        });

    }


}
