/*
 * Lets the user edit the shop phone number. On start it fetches the user's info with the token and
 * pre-fills the plain EditText with shop_tel. The confirm button sends the text to
 * UpDataShopUtils.updataShop with the value "3" and closes the screen when that succeeds; cancel
 * just closes it.
 */
package com.obveren.muqian.views.activitys.shop;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.UpDataShopUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateShopPhoneActivity extends CustomBaseActivity {
    @BindView(R.id.et_shop_brief)
    EditText etShopBrief;
    @Override
    protected int setLayoutId() {
            return R.layout.activity_update_shop_phone;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come before the request, since its callback fills etShopBrief.
        ButterKnife.bind(this);
        UserInfoParams params=new UserInfoParams();
        params.set_t(getToken());
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body = response.body();
                // Unlike the name screen, a null body here returns silently, with no toast, and
                // the field stays blank.
                if (body == null) {
                    return;
                }
                // The flag "0" means success; otherwise the server's message is shown.
                if (body.getFlag().equals("0")){
                    //获取成功
                    UserInfoResult.DataBean data = body.getData();
                    etShopBrief.setText(data.getPass().getShop_info().getShop_tel());
                }else{
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                showToast("请检查您的网络");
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
                // The number is sent untrimmed and is not checked for format here.
                String input = etShopBrief.getText().toString();
                UpDataShopUtils updashop=new UpDataShopUtils();
                updashop.updataShop(UpdateShopPhoneActivity.this, getToken(), "3", input, new QuxiaoguanzhuWindow.OnCallBack() {
                    @Override
                    public void onSuccess(String cate_id) {
                        // The screen only closes after a successful update; otherwise the user can
                        // correct the number and retry.
                        finish();
                    }
                });
                break;
        }
    }
}
