/*
 * Edits the user's display name, following the same flow as the brief screen but with its own
 * layout and endpoint. The current name is loaded into the field, and on confirm the raw field
 * text is sent with the session token via UpLoadName. A null body or a transport failure shows a
 * generic failure toast. Flag "0" announces success, posts UserInfoMsg on EventBus and closes the
 * screen; other flags show the server message.
 */
package com.obveren.muqian.views.activitys.me;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.UpLoadNameParams;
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

public class UpdatePersonalNameActivity extends CustomBaseActivity {

    /**
     * The field keeps the et_shop_brief id and name, but in this layout it holds the name being
     * edited.
     */
    @BindView(R.id.et_shop_brief)
    ContainsEmojiEditText etShopBrief;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_personal_name;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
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
                // Only an exactly empty string is rejected; whitespace-only names pass and are
                // sent untrimmed.
                if (etShopBrief.getText().toString().equals("")){
                    showToast("请输入昵称");
                    return;
                }
                upDataName();
                break;
            default:
                break;
        }
    }


    private void upDataName(){
        UpLoadNameParams params=new UpLoadNameParams();
        params.set_t(getToken());
        // The field is read again here rather than passed in, so the request carries whatever the
        // field holds at that moment.
        params.setUsername(etShopBrief.getText().toString());

        MeReposition m=RetrofitManger.initRetrofit().create(MeReposition.class);
        m.UpLoadName(params).enqueue(new Callback<UpLoadNameResult>() {
            @Override
            public void onResponse(Call<UpLoadNameResult> call, Response<UpLoadNameResult> response) {
                UpLoadNameResult result=response.body();
                // Retrofit gives a null body for non-2xx replies, so this guard keeps getFlag from
                // being called on null.
                if (result == null){
                    showToast("设置失败");
                    return;
                }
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
                showToast("设置失败");
            }
        });
    }


    private void initUserInfo(){
        UserInfoUtils.initUserInfo(this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
            @Override
            public void getUserInfo(UserInfoResult.DataBean bean) {
                // Prefills with getName from the pass object, so confirming without edits resends
                // the current name.
                etShopBrief.setText(bean.getPass().getName());
            }
        });
    }


}
