/*
 * Screen for editing the shop's description. When it opens, it loads the user's profile with the
 * session token and puts the current shop description into the text field. The save action sends
 * the field's text back through UpDataShopUtils. The load is asynchronous, so its reply replaces
 * whatever the field holds at that moment, including text the user has already typed.
 */
package com.obveren.muqian.views.activitys.shop;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.UpDataShopUtils;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *商铺简介
 */

public class UpdateShopBriefActivity extends CustomBaseActivity {
    @BindView(R.id.et_shop_brief)
    ContainsEmojiEditText etShopBrief;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_shop_brief;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Views are bound before the request starts, so the callback can write to etShopBrief.
        ButterKnife.bind(this);
        UserInfoParams params = new UserInfoParams();
        params.set_t(getToken());
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body = response.body();
                // With no body there is nothing to show. A flag other than "0" shows the server's
                // message, and a failed request leaves the field unchanged.
                if(body == null) return;
                if(body.getFlag().equals("0")){
                    UserInfoResult.DataBean bean = body.getData();
                    etShopBrief.setText(bean.getPass().getShop_info().getShop_des());
                }else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.tv_allQX, R.id.tv_eleast})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allQX:
                // Cancel closes the screen without sending anything.
                finish();
                break;
            case R.id.tv_eleast:
                // The text is sent exactly as typed, with "2" as the type argument. The screen
                // closes from the onSuccess callback, not right after the call is made.
                String input = etShopBrief.getText().toString();
                UpDataShopUtils shopUtils = new UpDataShopUtils();
                shopUtils.updataShop(this, getToken(), "2", input, new QuxiaoguanzhuWindow.OnCallBack() {
                    @Override
                    public void onSuccess(String status) {
                        finish();
                    }
                });
                break;
        }
    }
}
