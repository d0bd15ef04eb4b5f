/*
 * Lets a signed-in user open an account for someone in person. It loads the user's invite code,
 * then collects a phone number, an SMS code and a password, and posts all four as a registration.
 * initViews loads the invite code and attaches text watchers, which keep allFilled and the
 * register button background in step with the fields. Tapping send checks the phone, starts a
 * 60-second countdown on a Timer thread and requests the code. Tapping register sends the four
 * values only when allFilled is true. The time, flag and countdownTimer fields are shared by the
 * click handlers, the timer task and onDestroy.
 */
package com.obveren.muqian.views.activitys.me;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.RegistParams;
import com.obveren.muqian.domain.params.SendVerificationcodeParams;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.RegistResult;
import com.obveren.muqian.domain.result.SendVerificationcodeResult;
import com.obveren.muqian.domain.result.UserInfoResult;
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

public class MeToMeActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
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
    @BindView(R.id.yaoqing_number)
    TextView yaoqingNumber;
    @BindView(R.id.btn_register)
    TextView btn_register;
    /**
     * True only when the phone, code, password and invite code fields are all non-empty; the
     * watchers from isEmpit set it, and the register click reads it.
     */
    private boolean allFilled=false;
    /**
     * True while the password is masked; each tap on look_mima flips it and the field's display.
     */
    private boolean flag=true;
    /**
     * Seconds left in the resend countdown; the timer thread lowers it, and it goes back to 60
     * when it reaches zero.
     */
    private int time=60;
    /**
     * Holds the latest countdown Timer so onDestroy can cancel it after the screen closes.
     */
    private Timer countdownTimer;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_metome;

    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first, since every later step in this method reads the bound views.
        ButterKnife.bind(this);
        toolbarTitle.setText("面对面开通账号");
        UserInfoParams params = new UserInfoParams();
        params.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        // The invite code arrives asynchronously, and until then yaoqingNumber is empty, so
        // allFilled cannot become true. Only a "0" flag fills the field; any other flag, a null
        // body or a network failure leaves it empty and shows a toast.
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body = response.body();
                if (body != null && body.getFlag().equals("0")){
                    String icode = body.getData().getPass().getIcode();
                    yaoqingNumber.setText(icode);
                }else {
                    showToast("获取邀请码失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                showToast("获取邀请码失败，请稍后再试");
            }
        });
        // Only these three fields get watchers. yaoqingNumber is checked inside the watcher but
        // has none, so allFilled is recomputed on edits to these fields, not when the invite code
        // arrives.
        isEmpit(phoneNumber);
        isEmpit(Verificationcode);
        isEmpit(password);
    }

    @OnClick({R.id.send_Verificationcode, R.id.btn_register, R.id.look_mima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_Verificationcode:
                // verifyPhone returns false when the number is usable, so the countdown and the
                // SMS request start only then. The countdown starts before the request's result is
                // known.
                if (verifyPhone()==false){
                    verificationTime();
                    sendVerificationcode();
                }
                break;
            case R.id.btn_register:
                // If any field is empty the tap does nothing; the grey background is the only
                // hint.
                if (allFilled==true){
                    regist();
                }
                break;
            case R.id.look_mima:
                // The transformation method decides whether the text shows plainly or masked.
                // setSelection puts the cursor back at the end of the text, and the input type is
                // set to match the chosen mode.
                if(flag==true){
                    flag=false;
                    iv_look.setImageResource(R.mipmap.display3x);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    password.setSelection(password.getText().length());
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                }else {
                    flag=true;
                    iv_look.setImageResource(R.mipmap.closedisplay3x);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    password.setSelection(password.getText().length());
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    //验证码的倒数60秒
    private void verificationTime() {
        // The timer is kept in a final local so the task can cancel it, and in countdownTimer so
        // onDestroy can.
        final Timer timer = new Timer();
        countdownTimer = timer;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's background thread, so views are touched only through
                // runOnUiThread. With time at 60, the first tick runs at once and shows 59S, the
                // button turns grey and unclickable, and the label drops by one each second.
                time--;
                runOnUiThread(new Runnable() {   //调用对主线程修改ui
                    @Override
                    public void run() {
                        sendVerificationcode.setTextColor(Color.parseColor("#b3b3b3"));
                        sendVerificationcode.setClickable(false);
                        sendVerificationcode.setText(time+"S");
                    }
                });
                // Zero is reached on the 60th tick. The task then cancels its own timer, restores
                // the button as a clickable resend label and resets time to 60, so the next send
                // counts a full minute again.
                if (time==0){
                    timer.cancel();
                    runOnUiThread(new Runnable() {   //调用对主线程修改ui
                        @Override
                        public void run() {
                            sendVerificationcode.setTextColor(Color.parseColor("#333333"));
                            sendVerificationcode.setClickable(true);
                            sendVerificationcode.setText("重新发送");
                        }
                    });
                    time=60;
                }
            }
        };
        // Delay 0 and period 1000 ms: the first tick runs at once, then one per second.
        timer.schedule(task, 0,1000);
    }
    private void isEmpit(EditText disposition) {//edittext监听事件，判断各输入项是否为空来决定按钮是否可点
        disposition.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
           }
           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

               // A field counts as empty only at zero length, so whitespace-only text still
               // passes. The background and allFilled are updated together on every change in a
               // watched field.
               if (phoneNumber.getText().toString().equals("") || Verificationcode.getText().toString().equals("")
                    || password.getText().toString().equals("") || yaoqingNumber.getText().toString().equals("")) {
               btn_register.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_grey));
                   allFilled=false;
               } else {
               btn_register.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_blue));
                   allFilled=true;
               }
           }
           @Override
           public void afterTextChanged(Editable s) {
           }
       });
    }
    private void sendVerificationcode() {
        SendVerificationcodeParams params=new SendVerificationcodeParams();
        params.setPhone(phoneNumber.getText().toString());
        LoginReposition l= RetrofitManger.initRetrofit().create(LoginReposition.class);
        // A non-"0" flag shows the server's msg when there is a body, otherwise a generic failure
        // toast. The countdown keeps running on failure.
        l.sendVerificationcode(params).enqueue(new Callback<SendVerificationcodeResult>() {
            @Override
            public void onResponse(Call<SendVerificationcodeResult> call, Response<SendVerificationcodeResult> response) {
                SendVerificationcodeResult body = response.body();
                if (body != null && body.getFlag().equals("0")){
                    showToast("验证码已发送");
                }else {
                    showToast(body != null ? body.getMsg() : "验证码发送失败，请稍后再试");
                }
            }
            @Override
            public void onFailure(Call<SendVerificationcodeResult> call, Throwable t) {
                showToast("验证码发送失败，请稍后再试");
            }
        });


    }
    private void regist() {
        // Reads the four fields at tap time, so the invite code sent is whatever yaoqingNumber
        // shows then.
        RegistParams params=new RegistParams();
        params.setPhone(phoneNumber.getText().toString());
        params.setCode(Verificationcode.getText().toString());
        params.setPassword(password.getText().toString());
        params.setIcode(yaoqingNumber.getText().toString());
        LoginReposition l= RetrofitManger.initRetrofit().create(LoginReposition.class);
        l.regist(params).enqueue(new Callback<RegistResult>() {
            @Override
            public void onResponse(Call<RegistResult> call, Response<RegistResult> response) {
                RegistResult body = response.body();
                // Only a "0" flag closes the screen; other outcomes keep the entered data so the
                // user can try again.
                if (body != null && body.getFlag().equals("0")){
                    showToast("开通成功!");
                    finish();
                }else {
                    showToast(body != null ? body.getMsg() : "开通失败，请稍后再试");
                }
            }
            @Override
            public void onFailure(Call<RegistResult> call, Throwable t) {
                showToast("开通失败，请稍后再试");
            }
        });
    }

    private boolean verifyPhone() {
        boolean phone = false;
        // Checks the trimmed number. An empty one gives one toast, a failing
        // ValidateUtils.isMobileNO check gives another, and either case returns true, so true
        // means the number must not be used.
        if (phoneNumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入手机号码");
            phone = true;
        } else if (!ValidateUtils.isMobileNO(phoneNumber.getText().toString().trim())) {
            showToast("请输入正确的手机号码");
            phone = true;
        }
        return phone;
    }

    //返回事件
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when send was never tapped. Cancelling here stops ticks that would post UI updates
        // to a finished activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
