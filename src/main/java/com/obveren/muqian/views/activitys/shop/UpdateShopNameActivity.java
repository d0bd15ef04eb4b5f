/*
 * Lets the user edit the shop name. On start it fetches the user's info with the stored token and
 * fills the text field with the current shop name. The confirm button sends the edited text to
 * UpDataShopUtils.updataShop with the value "6" and closes the screen only when that call reports
 * success. The cancel button closes the screen without sending anything.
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
 * 修改店铺名称
 */

public class UpdateShopNameActivity extends CustomBaseActivity {

  @BindView(R.id.et_shop_brief)
  ContainsEmojiEditText etShopBrief;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_shop_name;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding has to happen before the request is queued, because the response callback writes
        // into etShopBrief.
        ButterKnife.bind(this);
        UserInfoParams params=new UserInfoParams();
        params.set_t(getToken());
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body = response.body();
                // Retrofit gives a null body for non-2xx responses or unreadable payloads, so that
                // case gets the same network toast as a transport failure.
                if (body == null) {
                    showToast("请检查您的网络");
                    return;
                }
                // Only the flag "0" counts as success here; any other flag shows the server's own
                // message and leaves the field empty.
                if (body.getFlag().equals("0")){
                    //获取成功
                    UserInfoResult.DataBean data = body.getData();
                    // The name sits under data, then pass, then shop_info.
                    etShopBrief.setText(data.getPass().getShop_info().getShop_name());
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
                // The text is sent as typed, with no trimming or empty check on this screen.
                String input = etShopBrief.getText().toString();
                UpDataShopUtils updashop=new UpDataShopUtils();
                updashop.updataShop(UpdateShopNameActivity.this, getToken(), "6", input, new QuxiaoguanzhuWindow.OnCallBack() {
                    @Override
                    public void onSuccess(String cate_id) {
                        // The screen closes only from this success callback, so on any other
                        // outcome the user stays on the form.
                        finish();
                    }
                });
                break;
        }
    }

}
