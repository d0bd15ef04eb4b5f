/*
 * Lets the user confirm the phone number currently bound to the account before changing it. The
 * user enters that number, requests an SMS code, types the code and taps the toolbar's next
 * button. The send button checks the number with verifyPhone, starts a 60-second countdown on a
 * Timer and posts the code request. The next button checks the number and code again and posts
 * them with the session token. The countdown and the send button share the time field, and a
 * success response closes this screen and opens UpdatePhoneActivity.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.EdBindPhoneParams;
import com.obveren.muqian.domain.params.SendVerificationcodeParams;
import com.obveren.muqian.domain.result.EdBindPhoneResult;
import com.obveren.muqian.domain.result.SendVerificationcodeResult;
import com.obveren.muqian.reposition.LoginReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.ValidateUtils;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class YanzhengPhoneActivity extends CustomBaseActivity {
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.send_Verificationcode)
    TextView send_Verificationcode;
    @BindView(R.id.input_Verificationcode)
    EditText input_Verificationcode;
    /**
     * Seconds left in the resend countdown. The Timer thread writes it, the send button shows it,
     * and it is put back to 60 on reaching zero so the next countdown starts full.
     */
    private int time = 60;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first, because every @BindView field used below stays null until
        // ButterKnife fills it. The title, hint and right-hand toolbar text are set here rather
        // than taken from the layout.
        ButterKnife.bind(this);
        toolbarTitle.setText("修改绑定手机");
        phonenumber.setHint("原手机号");
        tv_exit.setText("下一步");
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDataPhone();
            }
        });
        send_Verificationcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean error = verifyPhone();
                if (!error) {
                    // The button is made unclickable here, so a second countdown can't start on
                    // the same counter until this one resets it.
                    send_Verificationcode.setClickable(false);
                    // The countdown starts before the request is sent and does not wait for the
                    // answer, so the button stays locked for the full 60 seconds even when sending
                    // fails.
                    verificationTime();
                    sendVerificationcode();
                }
            }
        });
    }

    /**
     * Returns true when the number is unusable and false when it may be sent, the reverse of an
     * isValid check; each failing case shows its own toast. The text is trimmed before both
     * checks, so a field holding only spaces counts as empty.
     */
    private boolean verifyPhone() {
        boolean error = true;
        if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入手机号码");
        } else {
            if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
                showToast("请输入正确的手机号码");
            } else {
                error = false;
            }
        }
        return error;
    }

    /**
     * ButterKnife.bind in initViews connects this handler; the back arrow only closes this screen.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void upDataPhone() {
        // Both checks run again on submit, because the number may have been edited after the code
        // was requested. Only an empty code field is rejected; the code is sent untrimmed, while
        // the phone is trimmed.
        boolean error = verifyPhone();
        if (!error) {
            if (input_Verificationcode.getText().toString().equals("")) {
                showToast("请输入验证码");
            } else {
                EdBindPhoneParams params = new EdBindPhoneParams();
                params.set_t(getToken());
                params.setCode(input_Verificationcode.getText().toString());
                params.setPhone(phonenumber.getText().toString().trim());
                MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
                m.yzPhone(params).enqueue(new retrofit2.Callback<EdBindPhoneResult>() {
                    @Override
                    public void onResponse(Call<EdBindPhoneResult> call, Response<EdBindPhoneResult> response) {
                        EdBindPhoneResult body = response.body();
                        // Retrofit gives a null body for non-2xx answers, which are reported here
                        // as a failed check.
                        if (body == null) {
                            showToast("验证失败");
                            return;
                        }
                        // A flag of "0" marks success. finish() only schedules this activity to
                        // close, so the startActivity after it still runs, and UpdatePhoneActivity
                        // replaces this screen instead of stacking above it.
                        if (body.getFlag().equals("0")) {
                            showToast("验证成功");
                            finish();
                            Intent intent = new Intent(YanzhengPhoneActivity.this, UpdatePhoneActivity.class);
                            startActivity(intent);
                        } else {
                            showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<EdBindPhoneResult> call, Throwable t) {
                        showToast("网络异常，请稍后重试");
                    }
                });
            }

        }
    }

    private void sendVerificationcode() {
        // Only the phone number is sent. Unlike the bind check, this request carries no token and
        // goes through LoginReposition.
        SendVerificationcodeParams params = new SendVerificationcodeParams();
        params.setPhone(phonenumber.getText().toString().trim());
        LoginReposition l = RetrofitManger.initRetrofit().create(LoginReposition.class);
        l.sendVerificationcode(params).enqueue(new retrofit2.Callback<SendVerificationcodeResult>() {
            @Override
            public void onResponse(Call<SendVerificationcodeResult> call, Response<SendVerificationcodeResult> response) {
                SendVerificationcodeResult body = response.body();
                if (body == null) {
                    showToast("验证码发送失败");
                    return;
                }
                if (body.getFlag().equals("0")) {
                    showToast("验证码已发送");
                } else {
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<SendVerificationcodeResult> call, Throwable t) {
                showToast("网络异常，请稍后重试");
            }
        });

    }

    private void verificationTime() {
        // Fires at once and then every 1000 ms on the Timer's own thread, so view changes are
        // posted with runOnUiThread. Trace: the first tick shows 59S, and the sixtieth shows 0S,
        // cancels the timer, restores the button and resets time to 60.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        send_Verificationcode.setTextColor(Color.parseColor("#b3b3b3"));
                        send_Verificationcode.setClickable(false);
                        send_Verificationcode.setText(time+"S");
                    }
                });
                if (time == 0) {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            send_Verificationcode.setTextColor(Color.parseColor("#333333"));
                            send_Verificationcode.setClickable(true);
                            send_Verificationcode.setText("重新发送");
                        }
                    });
                    time = 60;
                }
            }
        }, 0, 1000);
    }
}
