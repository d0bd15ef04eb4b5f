/*
 * Lets the user edit a personal brief. On start it fetches the user info and prefills the
 * emoji-aware field with the stored brief. On confirm it posts the text with the session token
 * through MeReposition. A reply flag of "0" counts as success: it posts a UserInfoMsg on EventBus
 * for listeners and closes the screen, while any other flag shows the server's message.
 */
package com.obveren.muqian.views.activitys.me;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.upLoadJianjieParams;
import com.obveren.muqian.domain.result.UpLoadNameResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePersonalBriefActivity extends CustomBaseActivity {

    @BindView(R.id.et_shop_brief)
    ContainsEmojiEditText etShopBrief;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_personal_brief;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come before initUserInfo, because the prefill callback writes into
        // etShopBrief, which stays null until bound.
        ButterKnife.bind(this);
        initUserInfo();
    }

    @OnClick({R.id.tv_allQX, R.id.tv_eleast})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allQX:
                finish();
                break;
            case R.id.tv_eleast:
                String str=etShopBrief.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces passes and is
                // uploaded as typed.
                if(str.equals("")){
                    showToast("请输入个人简介");
                    return;
                }
                uploadJianJie(str);
                break;
        }
    }

    private void uploadJianJie(String jianjie){
        upLoadJianjieParams params=new upLoadJianjieParams();
        params.set_t(getToken());
        params.setBrief(jianjie);

        // A fresh MeReposition proxy is built for each upload from the shared Retrofit setup;
        // enqueue runs the call in the background and delivers the callbacks later.
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        m.upLoadJianjie(params).enqueue(new Callback<UpLoadNameResult>() {
            @Override
            public void onResponse(Call<UpLoadNameResult> call, Response<UpLoadNameResult> response) {
                UpLoadNameResult result=response.body();
                if (result.getFlag().equals("0")){
                    showToast("设置成功");
                    EventBus.getDefault().post(new UserInfoMsg());
                    finish();
                }else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UpLoadNameResult> call, Throwable t) {
                // Retrofit calls this when the request could not complete or its response could
                // not be processed; a non-zero flag arrives in onResponse instead.
                showToast("设置失败，请检查网络");
            }
        });
    }


    private void initUserInfo(){
        UserInfoUtils.initUserInfo(this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
            @Override
            public void getUserInfo(UserInfoResult.DataBean bean) {
                // The stored brief is read from the pass object inside the user-info data.
                etShopBrief.setText(bean.getPass().getBrief());
            }
        });
    }
}
