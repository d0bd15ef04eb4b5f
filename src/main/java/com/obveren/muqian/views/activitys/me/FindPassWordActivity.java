/*
 * Changes the signed-in user's password, using a form layout that it relabels: it hides the code
 * button and agreement row, and its three inputs hold the old password (phonenumber), the new
 * password (input_Verificationcode) and the confirmation (password). Every edit in any field
 * reruns yanzheng, which sets flag and the button color. With flag set, a tap checks that old and
 * new passwords mix letters and digits, then changePassword runs verifyPassword and sends the
 * request. On success it clears the stored login state, closes the activities, opens the login
 * screen and unsubscribes from the user's push topic.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.UpDataPassWordParams;
import com.obveren.muqian.domain.result.UpDataPassWordResults;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.YunBaUtils;
import com.obveren.muqian.views.activitys.user.DisclaimerStatementActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPassWordActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.input_Verificationcode)
    EditText input_Verificationcode;
    @BindView(R.id.send_Verificationcode)
    TextView sendVerificationcode;
    @BindView(R.id.ll_input_phone)
    LinearLayout llInputPhone;
    @BindView(R.id.ll_inout_password)
    LinearLayout llInoutPassword;
    @BindView(R.id.btn_register)
    TextView btn_register;
    @BindView(R.id.ll_agreement)
    LinearLayout agreementLL;
    @BindView(R.id.tv_disclaime_rstatement)
    TextView tvDisclaimeRstatement;
    /**
     * True only while all three inputs hold at least 6 characters; the button does nothing while
     * it is false.
     */
    boolean flag = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_find;
    }

    @Override
    public void initVariables() {
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbar_title.setText("修改密码");
        LinearLayout backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The disclaimer link is made non-clickable here, and the code sender and agreement row
        // are hidden, so this screen shows only the three password fields and the button.
        tvDisclaimeRstatement.setClickable(false);
        sendVerificationcode.setVisibility(View.GONE);
        agreementLL.setVisibility(View.GONE);
        // The field ids do not match their roles here: phonenumber takes the old password,
        // input_Verificationcode the new one and password the confirmation, which is the mapping
        // changePassword sends.
        phonenumber.setHint("请输入原始密码");
        input_Verificationcode.setHint("请输入新密码");
        password.setHint("请确认新密码");
        btn_register.setText("完成");

        // All three watchers call yanzheng on every text change, so the button state always
        // follows the latest contents of all fields.
        phonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                yanzheng();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                yanzheng();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        input_Verificationcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                yanzheng();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void yanzheng() {
        // Each field must be non-empty and at least 6 characters long, with no upper bound here.
        // For example, old "abc123", new "abcd12" and confirmation "abcd1" fail on the 5-character
        // confirmation, so flag becomes false and the button turns grey.
        if (!(phonenumber.getText().toString().equals("")) && !(password.getText().toString().equals("")) && !(input_Verificationcode.getText().toString().equals("")) && phonenumber.getText().length() >= 6 && password.getText().length() >= 6 && input_Verificationcode.getText().length() >= 6) {
            flag = true;
            btn_register.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_blue));
        } else {
            flag = false;
            btn_register.setBackground(getResources().getDrawable(R.drawable.linearlayoutbackground_grey));
        }
    }

    /**
     * send_Verificationcode is bound too, but no case matches its id, so its clicks fall through
     * the switch and do nothing.
     */
    @OnClick({R.id.btn_register, R.id.tv_disclaime_rstatement, R.id.send_Verificationcode})
    public void onClick(View view) {
        switch (view.getId()) {
            // While flag is false, a tap on the button is ignored without any toast.
            case R.id.btn_register:
                // The old and new passwords must each mix letters and digits. Equality of the
                // confirmation is checked later in verifyPassword.
                if (flag) {
                    if (!isLetterDigit(phonenumber.getText().toString())) {
                        showToast("密码必须是6-16位字母和数字组合");
                    } else
                        if (!isLetterDigit(input_Verificationcode.getText().toString())) {
                            showToast("密码必须是6-16位字母和数字组合");
                        } else {
                            changePassword();
                        }

                }
                break;
            case R.id.tv_disclaime_rstatement:
                startActivity(new Intent(this, DisclaimerStatementActivity.class));
                break;
        }
    }

    /**
     * Returns true only when the text has at least one digit, at least one letter and nothing but
     * ASCII letters and digits. For example, "abc123" gives true, "123456" false (no letter) and
     * "abc12!" false (fails the regex). The empty string gives false, because neither flag is set
     * and the regex needs at least one character.
     */
    public boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {
                isLetter = true;
            }
        }
        // The regex also rejects letters that Character.isLetter accepts outside A to Z, such as
        // accented or CJK letters.
        String regex = "^[a-zA-Z0-9]+$";
        return isDigit && isLetter && str.matches(regex);
    }

    private void changePassword() {
        // The loading dialog is shown before validation, so every path below dismisses it: the
        // invalid-input branch, onResponse and onFailure.
        DialogManager.showLoading(this);
        // verifyPassword returns true on invalid input and has already shown the matching toast.
        if (verifyPassword()) {
            DialogManager.dimissDialog();
        } else {
            MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);
            UpDataPassWordParams params = new UpDataPassWordParams();
            params.set_t(getToken());
            // Sends the old password, the new password and its confirmation as old_pass, pass and
            // pass1.
            params.setOld_pass(phonenumber.getText().toString());
            params.setPass(input_Verificationcode.getText().toString());
            params.setPass1(password.getText().toString());
            reposition.upDataPassWord(params).enqueue(new Callback<UpDataPassWordResults>() {
                @Override
                public void onResponse(Call<UpDataPassWordResults> call, Response<UpDataPassWordResults> response) {
                    DialogManager.dimissDialog();
                    UpDataPassWordResults body = response.body();
                    // With no parseable body, the dialog is already dismissed and only a failure
                    // toast is shown.
                    if (body == null) {
                        showToast("修改失败");
                        return;
                    }
                    // Flag "0" means the change succeeded; any other flag shows the server's msg
                    // and leaves the user signed in.
                    if (body.getFlag().equals("0")) {
                        showToast("修改成功，请重新登录");
                        // Clearing the login status, the token and the stored map fields makes the
                        // user sign in again with the new password.
                        Remember.putBoolean("login_status", false);
                        Remember.putString("token_value", "");
                        // The rongid value is read but not cleared, and it names the push topic to
                        // leave, e.g. "42" gives topic "user_42".
                        String id = Remember.getString("rongid","");
                        Remember.putString("map_address", "");
                        Remember.putString("map_accuracy", "");
                        Remember.putString("map_dimension", "");
                        finishAllActivity();
                        startActivity(new Intent(FindPassWordActivity.this, LoginOrRegistActivity.class));
                        YunBaUtils.unSubscribeAllTopic(FindPassWordActivity.this, "user_" + id);
                    } else
                        showToast(body.getMsg());
                }

                @Override
                public void onFailure(Call<UpDataPassWordResults> call, Throwable t) {
                    DialogManager.dimissDialog();
                    showToast("网络异常，修改失败");
                }
            });
        }
    }

    // Returns true when the input is invalid (a toast has already been shown)
    private boolean verifyPassword() {
        // Starts as invalid, and only the final branch clears it. Checks run in order and the
        // first failure's toast wins: empty old password (blank after trim), new password under 6
        // characters, confirmation not equal, new equal to old. For example, old, new and
        // confirmation all "abc123" pass the first three checks and stop at the fourth.
        boolean result = true;
        if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入原始密码");
        } else if (input_Verificationcode.getText().toString().length() < 6) {
            showToast("新密码至少6位");
        } else if (!input_Verificationcode.getText().toString().equals(password.getText().toString())) {
            showToast("新密码两次输入不一致");
        } else if (phonenumber.getText().toString().equals(input_Verificationcode.getText().toString())) {
            showToast("新旧密码不能相同");
        } else
            result = false;
        return result;
    }

}
