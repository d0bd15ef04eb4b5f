/*
 * Rebinds the account to a new phone number in two steps. The send button validates the number,
 * starts a 60-second countdown and requests an SMS code via LoginReposition. The confirm button
 * validates again and submits the number, code and token via MeReposition. The countdown Timer
 * runs off the UI thread and posts every label change back with runOnUiThread, and its reference
 * is kept so onDestroy can stop it. On a successful rebind the stored location values, token and
 * login flag are cleared, the login screen is started and finishAllActivity is called.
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

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.EdBindPhoneParams;
import com.obveren.muqian.domain.params.SendVerificationcodeParams;
import com.obveren.muqian.domain.result.EdBindPhoneResult;
import com.obveren.muqian.domain.result.SendVerificationcodeResult;
import com.obveren.muqian.reposition.LoginReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.ValidateUtils;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePhoneActivity extends CustomBaseActivity {

@BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.send_Verificationcode)
    TextView send_Verificationcode;
    @BindView(R.id.input_Verificationcode)
    EditText input_Verificationcode;
    /**
     * Seconds left in the countdown. The timer thread decrements it and the UI thread reads it,
     * and it is reset to 60 once it reaches zero.
     */
    private int time = 60;
    /**
     * Holds the most recently started countdown so onDestroy can cancel it; each call to
     * verificationTime overwrites it.
     */
    private Timer countdownTimer;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("修改绑定手机");
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改手机号
                upDataPhone();
            }
        });
        send_Verificationcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // verifyPhone returns true on error, so the negation means the number passed. The
                // button is disabled at once, before the timer's first tick reaches the UI thread.
                if(!verifyPhone()){
                    send_Verificationcode.setClickable(false);
                    verificationTime();
                    sendVerificationcode();
                }
            }
        });
    }

    // 返回 true 表示手机号为空或格式不正确
    private boolean verifyPhone() {
        // The trimmed text is what gets validated, and the requests send it trimmed too.
        if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入手机号码");
            return true;
        } else if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
            showToast("请输入正确的手机号码");
            return true;
        }else{
            return false;
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    //修改手机号
    private void upDataPhone(){
        // verifyPhone already shows its own toast on failure, so nothing more is done when b is
        // true.
        boolean b=verifyPhone();
        if(!b){
            if(input_Verificationcode.getText().toString().equals("")){
                showToast("请输入验证码");
            }else{
                EdBindPhoneParams params=new EdBindPhoneParams();
                params.set_t(getToken());
                // The code is sent as typed, whereas the phone number is trimmed.
                params.setCode(input_Verificationcode.getText().toString());
                params.setPhone(phonenumber.getText().toString().trim());

                MeReposition m=RetrofitManger.initRetrofit().create(MeReposition.class);
                m.edBindPhone(params).enqueue(new Callback<EdBindPhoneResult>() {
                    @Override
                    public void onResponse(Call<EdBindPhoneResult> call, Response<EdBindPhoneResult> response) {
                        EdBindPhoneResult result=response.body();
                        if (result == null) {
                            showToast("修改失败，请稍后重试");
                            return;
                        }
                        if (result.getFlag().equals("0")){
                            showToast("修改成功");
                            // A successful rebind signs the user out: the saved map values and
                            // token are blanked and login_status is set to false before the login
                            // screen is opened.
                            Remember.putString("map_address", "");
                            Remember.putString("map_accuracy", "");
                            Remember.putString("map_dimension", "");
                            Remember.putString("token_value", "");
                            Remember.putBoolean("login_status", false);
                            startActivity(new Intent(UpdatePhoneActivity.this, LoginOrRegistActivity.class));
                            finishAllActivity();
                        }else{
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<EdBindPhoneResult> call, Throwable t) {
                        showToast("网络异常，修改失败");
                    }
                });


            }
        }
    }

    //发送验证码
    private void sendVerificationcode(){
        SendVerificationcodeParams params = new SendVerificationcodeParams();
        params.setPhone(phonenumber.getText().toString().trim());

        LoginReposition l = RetrofitManger.initRetrofit().create(LoginReposition.class);
        l.sendVerificationcode(params).enqueue(new Callback<SendVerificationcodeResult>() {
            @Override
            public void onResponse(Call<SendVerificationcodeResult> call, Response<SendVerificationcodeResult> response) {
                SendVerificationcodeResult result=response.body();
                if (result.getFlag().equals("0")) {
                    showToast("验证码已发送");
                } else {
                    showToast(result.getMsg());
                }
            }

            // The countdown started before this request, so it keeps running whether the send
            // fails here or the server rejects it with a non-zero flag.
            @Override
            public void onFailure(Call<SendVerificationcodeResult> call, Throwable t) {
                showToast("网络异常，验证码发送失败");
            }
        });
    }

    //验证码发送倒计时
    private void verificationTime(){
        final Timer timer = new Timer();
        countdownTimer = timer;
        // No initial delay and a 1000 ms period, so the first tick fires at once. Trace: time 60
        // becomes 59 and the label shows "59S"; later ticks count down to "0S" on the sixtieth
        // tick, which also triggers the reset.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        send_Verificationcode.setTextColor(Color.parseColor("#b3b3b3"));
                        send_Verificationcode.setClickable(false);
                        send_Verificationcode.setText(time + "S");
                    }
                });
                // The reset runnable is posted after the "0S" update, and the UI thread runs them
                // in posting order, so the button ends re-enabled with the resend label.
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

                    // Restored after cancel so the next countdown starts from 60 again; the
                    // cancelled timer fires no further ticks.
                    time = 60;
                }
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested; cancelling stops further ticks from posting
        // updates to a destroyed screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

}
