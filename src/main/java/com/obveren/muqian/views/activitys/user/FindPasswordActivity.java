/*
 * Serves two password flows, chosen by the "type" intent extra. "login" resets the login password
 * through LoginReposition.findPassword, and "tixian" changes the withdrawal password through
 * MeReposition.upDatatxMIma, which also carries the session token. Both flows share phone
 * validation, an SMS code request with a 60-second countdown on the send button, and a show/hide
 * toggle for the new password. The countdown runs on a java.util.Timer thread that shares time and
 * countdownTimer with the UI thread, and onDestroy cancels it.
 */
package com.obveren.muqian.views.activitys.user;

import android.graphics.Color;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.SendVerificationcodeParams;
import com.obveren.muqian.domain.params.UpDatatxMImaParams;
import com.obveren.muqian.domain.params.findPasswordParams;
import com.obveren.muqian.domain.result.SendVerificationcodeResult;
import com.obveren.muqian.domain.result.UpDatatxMImaResult;
import com.obveren.muqian.domain.result.findPasswordResult;
import com.obveren.muqian.reposition.LoginReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.ValidateUtils;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPasswordActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.Verificationcode)
    EditText Verificationcode;
    @BindView(R.id.send_Verificationcode)
    TextView sendVerificationcode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.iv_look)
    ImageView iv_look;
    @BindView(R.id.tv_hint)//提示
    TextView hintTv;
    /**
     * Read in initVariables and dereferenced in initViews and onClick, so the intent must carry
     * this extra. A value other than the two handled ones leaves the layout title as is and makes
     * submit do nothing.
     */
    private String type;
    /**
     * Seconds left on the resend countdown. The timer thread decrements it and puts it back to 60
     * when it reaches zero.
     */
    private int time = 60;
    /**
     * Holds the most recent countdown Timer so onDestroy can stop it. It stays null if no code was
     * ever requested.
     */
    private Timer countdownTimer;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initVariables() {
        type=getIntent().getStringExtra("type");
    }


    /**
     * true means the password is currently masked; each look_mima tap flips it.
     */
    private boolean flag=true;
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Only the login flow shows the hint text; the withdrawal flow hides it but keeps its
        // space (INVISIBLE, not GONE).
        if (type.equals("login")){
            toolbar_title.setText("找回密码");
            hintTv.setVisibility(View.VISIBLE);
        }else if(type.equals("tixian")){
            toolbar_title.setText("修改提现密码");
            hintTv.setVisibility(View.INVISIBLE);
        }
        password.setHint("新密码");
        LinearLayout backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The result is inverted: true means the phone is invalid and a toast has already been shown.
     * Empty trimmed input gets "请输入手机号码", and anything failing ValidateUtils.isMobileNO gets
     * "请输入正确的手机号码".
     */
    private boolean verifyPhone() {
        boolean b = false;
        if (phoneNumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入手机号码");
            b = true;
        } else if (!ValidateUtils.isMobileNO(phoneNumber.getText().toString().trim())) {
            showToast("请输入正确的手机号码");
            b = true;
        }
        return b;
    }

    /**
     * 验证码倒计时
     */
    private void verificationTime() {
        // Timer runs its task on a background thread, which is why every view change below is
        // posted with runOnUiThread.
        Timer timer = new Timer();
        countdownTimer = timer;
        // The first run has no delay, so for example the first tick turns 60 into 59 and shows
        // "59S", and 59 seconds later a tick reaches 0.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendVerificationcode.setTextSize(14);
                        sendVerificationcode.setTextColor(Color.parseColor("#c7c7c7"));
                        sendVerificationcode.setClickable(false);
                        sendVerificationcode.setText(time + "S");
                    }
                });
                // At zero the task cancels its own timer and posts the reset after the "0S"
                // update. Both posts go through the main thread queue in order, so "重新发送" is what
                // stays visible.
                if (time == 0) {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendVerificationcode.setTextSize(15);
                            sendVerificationcode.setTextColor(Color.parseColor("#333333"));
                            sendVerificationcode.setClickable(true);
                            sendVerificationcode.setText("重新发送");
                        }
                    });
                    // Resetting to 60 lets the next request start a full countdown.
                    time = 60;
                }
            }
        }, 0, 1000);
    }

    @OnClick({R.id.send_Verificationcode, R.id.btn_register, R.id.look_mima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_Verificationcode://获取验证码
                // The countdown starts before the request and runs whether or not the code is
                // actually sent.
                if (verifyPhone() == false) {
                    verificationTime();
                    sendVerificationcode();
                }
                break;
            case R.id.btn_register://注册按钮
                // Submit picks the request by flow: login reset or withdrawal password change.
                if (type.equals("login")){
                    findPassword();
                }else if(type.equals("tixian")){
                    updataTXPassWord();
                }

                break;
            case R.id.look_mima:
                if (flag) {
                    flag = false;
                    iv_look.setImageResource(R.mipmap.display3x);
                    // 显示密码
                    password.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    // Changing the transformation can move the cursor, so it is put back at the
                    // end of the text.
                    password.setSelection(password.getText().length());
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    flag = true;
                    iv_look.setImageResource(R.mipmap.closedisplay3x);
                    // 隐藏密码
                    password.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    password.setSelection(password.getText().length());
                    // Restores the password input class along with the masking transformation.
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void sendVerificationcode() {
        // This check uses the raw, untrimmed text, while verifyPhone has already rejected blank
        // input before this call.
        if (phoneNumber.getText().toString().equals("")) {
            showToast("请输入手机号码");
        } else {
            SendVerificationcodeParams params = new SendVerificationcodeParams();
            params.setPhone(phoneNumber.getText().toString());
            LoginReposition l = RetrofitManger.initRetrofit().create(LoginReposition.class);
            l.sendVerificationcode(params).enqueue(new Callback<SendVerificationcodeResult>() {
                @Override
                public void onResponse(Call<SendVerificationcodeResult> call, Response<SendVerificationcodeResult> response) {
                    SendVerificationcodeResult body = response.body();
                    // A null body or a transport failure ends without any message; only a parsed
                    // body produces a toast.
                    if (body == null) {
                        return;
                    }
                    // The flag "0" confirms the code was sent; other flags show the server
                    // message.
                    if (body.getFlag().equals("0")) {
                        showToast("验证码已发送");
                    } else {
                        showToast(body.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<SendVerificationcodeResult> call, Throwable t) {

                }
            });
        }
    }

    /**
     * 找回密码
     */
    private void findPassword() {
        // The checks run in order (phone, then code, then password), and only the first problem
        // found is reported.
        if (verifyPhone() == false) {
            if (Verificationcode.getText().toString().equals("")) {
                showToast("请输入验证码");
            } else if (password.getText().toString().equals("")) {
                showToast("请输入密码");
            } else {
                findPasswordParams params = new findPasswordParams();
                params.setCode(Verificationcode.getText().toString());
                params.setPhone(phoneNumber.getText().toString());
                // The new password is sent exactly as typed, with no trimming or length rule here.
                params.setPassword(password.getText().toString());
                LoginReposition l = RetrofitManger.initRetrofit().create(LoginReposition.class);
                l.findPassword(params).enqueue(new Callback<findPasswordResult>() {
                    @Override
                    public void onResponse(Call<findPasswordResult> call, Response<findPasswordResult> response) {
                        findPasswordResult body = response.body();
                        if (body == null) {
                            showToast("请检查您的网络");
                            return;
                        }
                        if (body.getFlag().equals("0")) {
                            showToast("重置密码成功");
                            // The screen closes only after a successful reset.
                            finish();
                        } else {
                            showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<findPasswordResult> call, Throwable t) {
                        showToast("请检查您的网络");
                    }
                });
            }
        }
    }

    /**
     * 修改提现密码
     */
    private void updataTXPassWord() {
        // Uses the same check order as findPassword: phone, code, new password.
        if (verifyPhone() == false) {
            if (Verificationcode.getText().toString().equals("")) {
                showToast("请输入验证码");
            } else if (password.getText().toString().equals("")) {
                showToast("请输入密码");
            } else {
                UpDatatxMImaParams params = new UpDatatxMImaParams();

                // Unlike the login reset, this request includes the session token together with
                // the phone and SMS code.
                params.set_t(getToken());
                params.setCode(Verificationcode.getText().toString());
                params.setPhone(phoneNumber.getText().toString());
                // The typed password is sent as pay_pwd, the withdrawal password.
                params.setPay_pwd(password.getText().toString());

                MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
                m.upDatatxMIma(params).enqueue(new Callback<UpDatatxMImaResult>() {
                    @Override
                    public void onResponse(Call<UpDatatxMImaResult> call, Response<UpDatatxMImaResult> response) {
                        UpDatatxMImaResult body = response.body();
                        if (body == null) {
                            showToast("请检查您的网络");
                            return;
                        }
                        if (body.getFlag().equals("0")) {
                            showToast("修改成功");
                            // The screen closes only when the server returns the flag "0".
                            finish();
                        } else {
                            showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<UpDatatxMImaResult> call, Throwable t) {
                        showToast("请检查您的网络");
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread from posting updates to a destroyed activity. The null
        // check covers screens where no code was requested.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
