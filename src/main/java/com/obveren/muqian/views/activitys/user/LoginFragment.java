/*
 * Phone-and-password login page shown inside a pager. The register button runs login, which checks
 * the phone and password and then posts them to LoginReposition. On flag "0", login sets a YunBa
 * alias, subscribes to two YunBa topics and passes the Rong token into connect. connect opens the
 * RongIM session only when running in the app's main process. On success it sets the Rong user
 * info, starts MainActivity, saves the session tokens and user details with Remember, marks
 * login_status true and posts a GuanZhuMsg. The same button also toggles password visibility, and
 * another link opens password recovery.
 */
package com.obveren.muqian.views.activitys.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.app.CustomApplication;
import com.obveren.muqian.domain.event.GuanZhuMsg;
import com.obveren.muqian.domain.params.LoginParams;
import com.obveren.muqian.domain.result.LoginResult;
import com.obveren.muqian.reposition.LoginReposition;
import com.obveren.muqian.utils.YunBaUtils;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.ValidateUtils;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends CustomBaseFragment {

    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.Forget_password)
    TextView ForgetPassword;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.look_mima)
    RelativeLayout lookMima;
    @BindView(R.id.iv_look)
    ImageView iv_look;
    /**
     * True means the password is masked, which is how the field starts; each tap on look_mima
     * flips it and swaps the eye icon.
     */
    private boolean flag = true;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @OnClick({R.id.btn_register, R.id.look_mima, R.id.Forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                login();
                break;
            case R.id.look_mima:
                if (flag) {
                    flag = false;
                    iv_look.setImageResource(R.mipmap.display3x);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor to the end of the text after the display mode changes, so
                    // typing continues after the last character.
                    password.setSelection(password.getText().length());
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    flag = true;
                    iv_look.setImageResource(R.mipmap.closedisplay3x);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    password.setSelection(password.getText().length());
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.Forget_password:
                Intent intent = new Intent(getActivity(), FindPasswordActivity.class);
                // The "login" type extra tells FindPasswordActivity that it was opened from this
                // page.
                intent.putExtra("type", "login");
                startActivity(intent);
                break;

        }
    }

    /**
     * Returns true when the phone number fails, after showing the matching toast. An empty trimmed
     * value is reported first, then a value rejected by ValidateUtils.isMobileNO, so a false
     * result means the login may proceed.
     */
    private boolean verifyPhone() {
        if (phoneNumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入手机号码");
            return true;
        } else if (!ValidateUtils.isMobileNO(phoneNumber.getText().toString().trim())) {
            showToast("请输入正确的手机号码");
            return true;
        }
        return false;
    }

    private void login() {
        if (!verifyPhone()) {
            // The password is not trimmed, so only a truly empty field is rejected; spaces are
            // sent as typed, while the phone is trimmed.
            if (password.getText().toString().equals("")) {
                showToast("请输入密码");
            } else {
                LoginParams params = new LoginParams();
                params.setPhone(phoneNumber.getText().toString().trim());
                params.setPassword(password.getText().toString());
                LoginReposition loginReposition = RetrofitManger.initRetrofit().create(LoginReposition.class);
                loginReposition.login(params).enqueue(new Callback<LoginResult>() {
                    @Override
                    public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                        final LoginResult body = response.body();
                        // The response can arrive after the fragment has left its activity; the
                        // code below needs getActivity() for contexts, so it stops here.
                        if (getActivity() == null) {
                            return;
                        }
                        if (body == null) {
                            showToast("登陆失败");
                            return;
                        }

                        if (body.getFlag().equals("0")) {
                            // Every YunBa name comes from the passport id. For an id of "42", the
                            // alias is "user_42" and the topics are "user_42" and "passport_42".
                            YunBaUtils.setAlias(getActivity().getApplicationContext(), "user_" + body.getData().getPass().getId());
//订阅
                            YunBaUtils.subscribeUserIdTopic(getActivity().getApplicationContext(), "user_" + body.getData().getPass().getId());
//订阅
                            YunBaUtils.subscribeUserIdTopic(getActivity().getApplicationContext(), "passport_" + body.getData().getPass().getId());
                            final LoginResult.DataBean.PassBean pass = body.getData().getPass();
                            // Nothing is saved yet; the login state is stored only once the Rong
                            // connection succeeds in connect.
                            connect(body.getData().getRongtoken(),body.getData().get_t(),pass);
                        } else {
                            showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResult> call, Throwable t) {
                        showToast("登陆失败");
                    }
                });
            }
        }
    }
    private void connect(final String token,final String _t,final LoginResult.DataBean.PassBean pass) {
        /*
         * IMKit SDK调用第二步,建立与服务器的连接
         */
        if (getActivity().getApplicationInfo().packageName.equals(CustomApplication.getCurProcessName(getActivity().getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /*
                 * 连接融云成功
                 * @param userid 当前用户 id
                 */
                @Override
                public void onSuccess(String userid) {

                    Log.e("---------------","--onSuccess"+userid);
                    showToast("登录成功");
                    // The avatar string is parsed into a Uri as-is for the Rong user info.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(pass.getId(),pass.getName(),Uri.parse(pass.getAvatar())));
                    //跳转到主页
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    // These keys hold the session used elsewhere; login_status is set to true only
                    // on this success path.
                    Remember.putString("token_value",_t);
                    Remember.putString("rongid",pass.getId());
                    Remember.putString("rongname",pass.getName());
                    Remember.putString("rongavatar",pass.getAvatar());
                    Remember.putString("rongtoken",token);
                    Remember.putBoolean("login_status",true);

                    // GuanZhuMsg carries no data; subscribers learn only that a login has
                    // completed.
                    EventBus.getDefault().post(new GuanZhuMsg());
                }

                /*
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("ssssssssssssssss",""+errorCode);
                    // Both Rong failure paths show the same toast and save nothing, while the
                    // YunBa alias and topics set earlier stay as they are.
                    showToast("登陆失败");
                }


                /*
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    showToast("登陆失败");
                }
            });
        }
    }
}
