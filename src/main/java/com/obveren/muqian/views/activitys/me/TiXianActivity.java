/*
 * Lets the user withdraw balance to a bound WeChat account. initData loads the user info, turns
 * income into a two-decimal string held in price, prefills the amount field with it, and takes the
 * bound WeChat name into name. The withdraw click checks, in order, that name is set, that an
 * amount was entered, that price has loaded, that the amount is within price and at least 2, and
 * only then calls banlance, which sends the amount in hundredths and reloads the balance on
 * success. WXlogin gets the WeChat openid and nickname and passes them to binduser to bind.
 */
package com.obveren.muqian.views.activitys.me;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.BalanceParams;
import com.obveren.muqian.domain.params.BindWXParams;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.BindWxResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TiXianActivity extends CustomBaseActivity{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_wxnumber)
    TextView tvWxnumber;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    private String screen_name;
    /**
     * Loaded balance as formatted text such as "123.45"; null until initData succeeds, which the
     * withdraw click checks before comparing amounts.
     */
    private String price;
    private String openid;
    @Override
    protected int setLayoutId() {

        return R.layout.activity_tixian;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("提现");
        tvPrice.getTextSize();

        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Size depends only on emptiness: 16sp when empty, 30sp once any character is
                // present, including the programmatic setText in initData.
                if(charSequence.length()==0){
                    tvPrice.setTextSize(16);

                }else{
                    tvPrice.setTextSize(30);



                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Moves the cursor to the end after every change, so typed digits and the
                // prefilled balance are edited from the end.
                tvPrice.setSelection(tvPrice.getText().length());
            }
        });

        initData();
    }
    /**
     * Empty means no WeChat account is bound; a non-empty value lets the withdraw checks go on.
     */
    String   name="";



    @OnClick({R.id.back, R.id.ll_bind, R.id.btn_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_bind:

                WXlogin();


                break;
            case R.id.btn_tixian:
                try {
                    // name comes from the server's wname in initData, or from a successful bind.
                    if(name.equals("")){
                        showToast("请先进行微信授权");
                    }else if(tvPrice.getText().toString().equals("0")|| tvPrice.getText().toString().equals("")){

                        // Only the exact texts "0" and "" are refused here; "0.0" or "00" pass and
                        // are stopped by the minimum-of-2 check below.
                        showToast("请输入提现金额");
                    }else if(price == null){

                        // With no balance loaded the click only refetches it; the user must tap
                        // again to withdraw.
                        initData();
                    }else if(Double.parseDouble(price)< Double.parseDouble(tvPrice.getText().toString())){

                        // Both sides are parsed as doubles: with balance "10.00", input "10.5" is
                        // refused and "10" passes.
                        showToast("超过提现额度");
                    }else if(Double.parseDouble(tvPrice.getText().toString())<2){

                        showToast("提现金额最低2元");
                    }else
                    {
                        // Reached only when 2 <= amount <= balance and a WeChat name is set.
                        banlance();
                    }
                }catch (NumberFormatException e){

                }

                // Unparsable input such as "1.2.3" ends in the empty catch above, so the click
                // shows nothing.
                break;
        }
    }






    private void WXlogin(){

        // Config.isNeedAuth is a static flag, so setting it here affects the whole process, not
        // just this screen.
        com.umeng.socialize.Config.isNeedAuth = true;
        UMShareAPI umShareAPI = UMShareAPI.get(TiXianActivity.this);
        umShareAPI.getPlatformInfo(TiXianActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                screen_name = map.get("screen_name");
                tvWxnumber.setText(screen_name);
                openid = map.get("openid");
                // On success binduser also sets name, so withdrawing works without reopening.
                binduser(openid, screen_name);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // An error logs the code and message and shows a toast; a cancel only logs.
                Log.e("----", "登陆失败，i:" + i + ",,,error:" + throwable.getMessage());
                showToast("微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.e("----", "登陆取消");
            }
        });
    }


    private void binduser(String openid, final String wname) {
        // The loading dialog is closed first thing in both callbacks; a failure closes it with no
        // message.
        DialogManager.showLoading(this);

        BindWXParams params = new BindWXParams();
        params.set_t(getToken());
        params.setOpneid(openid);
        params.setWname(wname);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.bindweix(params).enqueue(new Callback<BindWxResult>() {
            @Override
            public void onResponse(Call<BindWxResult> call, Response<BindWxResult> response) {
                DialogManager.dimissDialog();
                BindWxResult body = response.body();
                // Flag "0" stores wname in name and posts UserInfoMsg on EventBus so subscribers
                // can refresh; other flags show the server's msg.
                if (body.getFlag().equals("0")) {
                    showToast("微信授权成功");
                    name = wname;

                    EventBus.getDefault().post(new UserInfoMsg());
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BindWxResult> call, Throwable t) {
                DialogManager.dimissDialog();

            }
        });
    }


    private void banlance() {
        DialogManager.showLoading(TiXianActivity.this);
        BalanceParams params = new BalanceParams();
        params.set_t(getToken());
        String tixianprice;
                try{

                // Converts to hundredths with rounding: 12.34*100 is 1233.9999999999998 in
                // floating point, which Math.round brings to 1234, and the double's text makes the
                // money param "1234.0".
                tixianprice = ((double) Math.round(Double.parseDouble(tvPrice.getText().toString())*100)) + "";
            }catch (NumberFormatException e){

                    // The fallback prefixes "0" before parsing and does not round, so empty text
                    // becomes "0.0".
                    tixianprice = (Double.parseDouble("0"+tvPrice.getText().toString())*100) + "";
            }


        params.setMoney(tixianprice);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.balance(params).enqueue(new Callback<BindWxResult>() {
            @Override
            public void onResponse(Call<BindWxResult> call, Response<BindWxResult> response) {
                DialogManager.dimissDialog();
                BindWxResult body = response.body();
                if (body.getFlag().equals("0")) {

                    Toast.makeText(TiXianActivity.this,"提交成功！提现流程会在两个工作日内完成，请耐心等待",Toast.LENGTH_LONG).show();
                    // A successful withdrawal refetches the balance here and posts UserInfoMsg so
                    // other screens refresh.
                    initData();
                    EventBus.getDefault().post(new UserInfoMsg());
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BindWxResult> call, Throwable t) {
                DialogManager.dimissDialog();
                showToast("提交失败，请检查网络");
            }
        });
    }

    private void initData() {
        DialogManager.showLoading(TiXianActivity.this);
        UserInfoParams params = new UserInfoParams();
        params.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body = response.body();

                DialogManager.dimissDialog();
                if (body.getFlag().equals("0")) {


                    String income = body.getData().getPass().getIncome();


                    DecimalFormat    df   = new DecimalFormat("#0.00");

                  // Divides income by 100 and formats with "#0.00": "12345" becomes "123.45" and
                  // "5" becomes "0.05". A non-numeric income throws inside the callback.
                  price  = df.format(Double.parseDouble(income)/100);

                    // The hint shows only once the field is cleared, since the next line fills it
                    // with the full balance, which also fires the TextWatcher.
                    tvPrice.setHint("可提现余额为" + price+"元");
                    tvPrice.setText(price);

                    // A null wname leaves name unchanged, so a nickname just bound through
                    // binduser is kept.
                    if (body.getData().getPass().getWname() != null) {

                        name = body.getData().getPass().getWname();
                    }
                    tvWxnumber.setText(name);
                    // ll_layout is made visible only here, after a successful load.
                    ll_layout.setVisibility(View.VISIBLE);

                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                DialogManager.dimissDialog();

            }
        });


    }

}
