/*
 * Lets the user edit the shop range, which is stored as shop_main. On start it loads the user info
 * with the token and shows the current value in the text field. The confirm button sends the
 * edited text to UpDataShopUtils.updataShop with the value "4", and the screen closes on success.
 * Cancel closes it directly.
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
 * 修改店铺范围
 */

public class UpdateShopRangeActivity extends CustomBaseActivity {

    @BindView(R.id.et_shop_brief)
    ContainsEmojiEditText etShopBrief;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_shop_range;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // ButterKnife must bind the field before the asynchronous response can write into it.
        ButterKnife.bind(this);
        UserInfoParams params=new UserInfoParams();
        params.set_t(getToken());
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body = response.body();
                // A null body, as Retrofit returns for an error HTTP status, shows "获取信息失败", the
                // same text used when the request fails outright.
                if (body == null) {
                    showToast("获取信息失败");
                    return;
                }
                // Only the flag "0" fills the field; any other flag shows the server message.
                if (body.getFlag().equals("0")){
                    //获取成功
                    UserInfoResult.DataBean data = body.getData();
                    // The range text comes from shop_info's shop_main value.
                    etShopBrief.setText(data.getPass().getShop_info().getShop_main());
                }else{
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                showToast("获取信息失败");
            }
        });

    }

    @OnClick({R.id.tv_allQX, R.id.tv_eleast})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allQX:
                finish();
                break;
            case R.id.tv_eleast:
                // The text goes out as typed, and an empty field is not blocked here.
                String input = etShopBrief.getText().toString();
                UpDataShopUtils updashop=new UpDataShopUtils();
                updashop.updataShop(UpdateShopRangeActivity.this, getToken(), "4", input, new QuxiaoguanzhuWindow.OnCallBack() {
                    @Override
                    public void onSuccess(String cate_id) {
                        // finish() runs only on the success callback, so a failed update keeps the
                        // edit open.
                        finish();
                    }
                });
                break;
        }
    }
}
