/*
 * Runs a registration screen that collects a phone number, verification code, password and
 * invitation code, then registers the user and signs them in. The register button is enabled only
 * while all four fields are non-empty. A separate button sends a verification code and starts a
 * 60-second countdown on it. After registration succeeds, login runs with the same phone and
 * password, sets push alias and topics through YunBaUtils, and connects to RongIM. When RongIM
 * connects, MainActivity opens and the session token and user data are saved with Remember.
 */
package com.obveren.muqian.views.activitys.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.app.CustomApplication;
import com.obveren.muqian.domain.event.GetIcodeMsg;
import com.obveren.muqian.domain.params.LoginParams;
import com.obveren.muqian.domain.params.RegistParams;
import com.obveren.muqian.domain.params.SendVerificationcodeParams;
import com.obveren.muqian.domain.result.LoginResult;
import com.obveren.muqian.domain.result.RegistResult;
import com.obveren.muqian.domain.result.SendVerificationcodeResult;
import com.obveren.muqian.reposition.LoginReposition;
import com.obveren.muqian.utils.YunBaUtils;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.ValidateUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册
 */
public class RegistFragment extends CustomBaseFragment {
    /**
     * These views are injected by ButterKnife.bind in onCreateView, so they are usable from
     * onViewCreated onward but not before.
     */
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.Verificationcode)
    EditText Verificationcode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.yaoqing_number)
    EditText yaoqingNumber;
    @BindView(R.id.btn_register)
    TextView btn_register;
    @BindView(R.id.send_Verificationcode)
    TextView sendVerificationcode;
    @BindView(R.id.iv_look)
    ImageView iv_look;
    /**
     * Kept up to date by the text watchers from isEmpit; the register click does nothing while
     * this is false.
     */
    private boolean allFilled = false;
    /**
     * True while the password is masked; each tap on the look_mima view flips it together with the
     * eye icon and the transformation.
     */
    private boolean flag = true;
    /**
     * Seconds left in the verification countdown; the timer thread decrements it and puts it back
     * to 60 when it reaches zero.
     */
    private int time = 60;
    /**
     * Holds the latest countdown timer so that onDestroy can cancel it and stop further ticks.
     */
    private Timer countdownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_register, container, false);
        ButterKnife.bind(this, view);
        // The registration check keeps a second register call from happening if the view is
        // created again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is paired with the register call in onCreateView, so a destroyed fragment no longer
        // gets GetIcodeMsg events. Cancelling the timer stops further ticks from reaching the UI
        // of a fragment that is gone.
        EventBus.getDefault().unregister(this);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Receives the invitation code posted through EventBus, for example after the user visits
     * GetYQCodeActivity, and writes it into the invitation field. That text change also fires the
     * field's watcher.
     */
    @Subscribe
    public void onEvent(GetIcodeMsg msg) {
        yaoqingNumber.setText(msg.getIcod());
    }

    public static RegistFragment newInstance() {
        RegistFragment fragment = new RegistFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each field gets its own watcher, but every watcher re-checks all four fields, so editing
        // any one of them re-evaluates whether registration is allowed.
        isEmpit(phoneNumber);
        isEmpit(Verificationcode);
        isEmpit(password);
        isEmpit(yaoqingNumber);
    }

    @OnClick({R.id.send_Verificationcode, R.id.btn_register, R.id.look_mima, R.id.get_yaoqingmuber})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_Verificationcode:
                // verifyPhone returns true when the phone is empty or malformed and has already
                // shown a toast, so the countdown and the request start only when it returns
                // false.
                if (!verifyPhone()) {
                    verificationTime();
                    sendVerificationcode();
                }
                break;
            case R.id.btn_register:
                // When a field is empty, the tap is ignored without any message; the grey
                // background is the only hint.
                if (allFilled) {
                    regist();
                }
                break;
            case R.id.look_mima:
                if (flag) {
                    flag = false;
                    iv_look.setImageResource(R.mipmap.display3x);
                    //显示密码
                    password.
                            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor, so the selection is put
                    // back at the end of the text after each toggle.
                    password.setSelection(password.getText().length());
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    flag = true;
                    iv_look.setImageResource(R.mipmap.closedisplay3x);
                    //隐藏密码
                    password.
                            setTransformationMethod(PasswordTransformationMethod.getInstance());
                    password.setSelection(password.getText().length());
                    // The input type is changed together with the transformation so the field's
                    // input type keeps matching whether the password is masked or shown.
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.get_yaoqingmuber:
                startActivity(new Intent(getActivity(), GetYQCodeActivity.class));
                break;
        }

    }

    /**
     * Schedules a tick every 1000 ms with no initial delay, so the first tick runs at once and
     * turns 60 into 59. The tick at 59 seconds brings time to 0, cancels the timer, restores the
     * button and sets time back to 60 for the next send. Each tick runs on the Timer thread, so
     * all view changes go through runOnUiThread.
     */
    private void verificationTime() {
        final Timer timer = new Timer();
        countdownTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time--;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendVerificationcode.setTextColor(Color.parseColor("#b3b3b3"));
                        // Disabling clicks during the countdown stops a second timer and a second
                        // code request from starting until the countdown ends.
                        sendVerificationcode.setClickable(false);
                        sendVerificationcode.setText(time + "S");
                    }
                });
                if (time == 0) {
                    timer.cancel();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendVerificationcode.setTextColor(Color.parseColor("#333333"));
                            sendVerificationcode.setClickable(true);
                            sendVerificationcode.setText("重新发送");
                        }
                    });
                    time = 60;
                }
            }
        }, 0, 1000);
    }

    /**
     * Despite its name, this attaches a TextWatcher that swaps the register button background and
     * sets allFilled. Only onTextChanged does work; the other two callbacks are required by the
     * interface.
     */
    private void isEmpit(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every watcher checks all four fields, not just the one being edited. So allFilled
                // is true only while none of the four is empty, whichever field changed last.
                if (phoneNumber.getText().toString().equals("") || Verificationcode.getText().toString().equals("") || password.getText().toString().equals("")
                        || yaoqingNumber.getText().toString().equals("")) {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_grey));
                    allFilled = false;
                } else {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_blue));
                    allFilled = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Posts the phone number asynchronously. A flag of "0" is treated as success, and any other
     * flag shows the server's msg. A null body, such as from a non-2xx response, shows a generic
     * failure toast.
     */
    private void sendVerificationcode() {
        SendVerificationcodeParams params = new SendVerificationcodeParams();
        params.setPhone(phoneNumber.getText().toString());
        LoginReposition l = RetrofitManger.initRetrofit().create(LoginReposition.class);
        l.sendVerificationcode(params).enqueue(new Callback<SendVerificationcodeResult>() {
            @Override
            public void onResponse(Call<SendVerificationcodeResult> call, Response<SendVerificationcodeResult> response) {
                SendVerificationcodeResult result = response.body();
                if (result == null) {
                    showToast("验证码发送失败");
                    return;
                }
                if (result.getFlag().equals("0")) {
                    showToast("验证码已发送");
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<SendVerificationcodeResult> call, Throwable t) {
            }
        });
    }

    /**
     * Sends all four fields as typed, without trimming. On flag "0" it chains straight into login
     * with the same phone and password, so the user does not log in by hand after registering.
     */
    private void regist() {
        RegistParams params = new RegistParams();
        params.setPhone(phoneNumber.getText().toString());
        params.setCode(Verificationcode.getText().toString());
        params.setPassword(password.getText().toString());
        params.setIcode(yaoqingNumber.getText().toString());
        LoginReposition l = RetrofitManger.initRetrofit().create(LoginReposition.class);
        l.regist(params).enqueue(new Callback<RegistResult>() {
            @Override
            public void onResponse(Call<RegistResult> call, Response<RegistResult> response) {
                RegistResult result = response.body();
                if (result == null) {
                    showToast("注册失败");
                    return;
                }
                if (result.getFlag().equals("0")) {
                    login();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<RegistResult> call, Throwable t) {
                showToast("注册失败");
            }
        });
    }

    /**
     * On flag "0" the pass id drives the push setup. For an id of 42, the alias is "user_42" and
     * the topics subscribed are "user_42" and "passport_42". The Rong token, the _t value and the
     * pass bean are then handed to connect, which finishes the flow.
     */
    private void login() {
        LoginParams params = new LoginParams();
        params.setPhone(phoneNumber.getText().toString());
        params.setPassword(password.getText().toString());
        LoginReposition l = RetrofitManger.initRetrofit().create(LoginReposition.class);
        l.login(params).enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                LoginResult result = response.body();
                if (result == null) {
                    showToast("登录失败");
                    return;
                }
                if (result.getFlag().equals("0")) {
                    //设置别名
                    YunBaUtils.setAlias(getActivity().getApplicationContext(), "user_" + result.getData().getPass().getId());

                    //订阅个人ID推送
                    YunBaUtils.subscribeUserIdTopic(getActivity().getApplicationContext(), "user_" + result.getData().getPass().getId());

                    //订阅passport_id
                    YunBaUtils.subscribeUserIdTopic(getActivity().getApplicationContext(), "passport_" + result.getData().getPass().getId());
                    LoginResult.DataBean.PassBean bean = result.getData().getPass();
                    connect(result.getData().getRongtoken(), result.getData().get_t(), bean);
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {
                showToast("登录失败");
            }
        });
    }

    /**
     * Returns true when the phone number fails a check (empty after trimming, or rejected by
     * ValidateUtils.isMobileNO), after showing the matching toast. It returns false only for a
     * usable number.
     */
    private boolean verifyPhone() {
        boolean result = true;
        if (phoneNumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入手机号码");
        } else if (!ValidateUtils.isMobileNO(phoneNumber.getText().toString().trim())) {
            showToast("请输入正确的手机号码");
        } else {
            result = false;
        }
        return result;
    }

    private void connect(final String token, final String _t, final LoginResult.DataBean.PassBean bean) {
        /**
         * 建立与服务器的连接
         */
        if (getActivity().getApplicationInfo().packageName.equals(CustomApplication.getCurProcessName(getActivity().getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    showToast("注册失败");
                }

                /**
                 * 连接融云成功
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("---------------", "--onSuccess" + userid);
                    showToast("注册成功");
                    // The avatar string goes straight to Uri.parse to build the UserInfo that
                    // RongIM shows for the current user.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(bean.getId(), bean.getName(), Uri.parse(bean.getAvatar())));
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    // These Remember keys hold the session: _t as token_value, a login flag, and
                    // the Rong id, name, avatar and token. They are written only after the RongIM
                    // connection succeeds, so a failed connection leaves no session stored.
                    Remember.putString("token_value", _t);
                    Remember.putBoolean("login_status", true);
                    Remember.putString("rongid", bean.getId());
                    Remember.putString("rongname", bean.getName());
                    Remember.putString("rongavatar", bean.getAvatar());
                    Remember.putString("rongtoken", token);
                }

                /**
                 * 连接融云失败
                 *
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Any connection error, like a bad token, shows "注册失败" even though the account
                    // was already created and logged in on the server.
                    String errormsg = errorCode.getMessage();
                    Log.e("---------------", "--onError" + errormsg);
                    showToast("注册失败");
                }
            });
        }
    }
}
