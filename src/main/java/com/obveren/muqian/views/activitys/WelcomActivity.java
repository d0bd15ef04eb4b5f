/*
 * Splash screen that loads an ad image, counts down on a Timer and then checks the server version
 * before moving on. initViews starts a one-second Timer from count 9: at 5 the ad and the
 * countdown text appear, and at 0 the timer is cancelled and jcUpData runs; a tap on the countdown
 * does the same earlier. jcUpData fetches version data, stores the server's version code and
 * download URL and this package's version through Remember, then opens MainActivity. The requested
 * flag lets only one check be in flight at a time.
 */
package com.obveren.muqian.views.activitys;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.WelcomeParams;
import com.obveren.muqian.domain.result.WelcomeResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomActivity extends CustomBaseActivity {

    private ImageView iv_qidong;
    private ImageView iv_guanggao;
    private TextView tvTime;
    /**
     * Decremented on the Timer thread once a second, starting at once, so the first tick makes it
     * 8.
     */
    private int count = 9;
    private Timer timer;
    private final AtomicBoolean requested = new AtomicBoolean(false);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcom;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        iv_qidong = (ImageView) findViewById(R.id.iv_qidong);
        iv_guanggao = (ImageView) findViewById(R.id.iv_guanggao);
        tvTime = (TextView) findViewById(R.id.tv_time);
        downguanggao();
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops further ticks, so the countdown cannot reach 0 and call
                // jcUpData a second time.
                timer.cancel();
                jcUpData();
            }
        });
        timer = new Timer();
        // Delay 0 and period 1000: the tick at 0 s gives 8, the one at 3 s gives 5 (ad and "5"
        // shown), and the one at 8 s gives 0 (timer cancelled, jcUpData called, "0" shown).
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                count--;
                if(count==5){
                    // TimerTask runs on the timer's background thread, so view changes are posted
                    // to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iv_guanggao.setVisibility(View.VISIBLE);
                        }
                    });

                }
                if (count == 0) {
                    timer.cancel();
                    jcUpData();
                }
                if(count<=5){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTime.setVisibility(View.VISIBLE);
                            // count is read when the Runnable runs on the UI thread, not when it
                            // is posted.
                            tvTime.setText(count+"");
                        }
                    });

                }
            }
        },0,1000);
    }

    /**
     * Sends the same version request as jcUpData but only loads the ad image; failures are
     * ignored.
     */
    private void downguanggao() {
        WelcomeParams params = new WelcomeParams();
        params.set_v("and");
        MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        reposition.getBanben(params).enqueue(new Callback<WelcomeResult>() {
            @Override
            public void onResponse(Call<WelcomeResult> call, Response<WelcomeResult> response) {
                WelcomeResult body = response.body();
                if (body != null && body.getFlag() == 0) {
                    Glide.with(getApplicationContext()).load(body.getData().getImg()).into(iv_guanggao);
                }
            }

            @Override
            public void onFailure(Call<WelcomeResult> call, Throwable t) {

            }
        });
    }
    private void judgeIsLogin() {

        // Finishing after starting MainActivity keeps Back from returning to the splash screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Moves on to MainActivity only after a reply with flag 0; a failure or any other flag stays
     * on this screen. A request that fails says so, and a tap on the countdown asks again.
     */
    private void jcUpData() {
        // compareAndSet lets only the first caller through; both failure paths set the flag back
        // to false so a later call can request again.
        if (!requested.compareAndSet(false, true)) {
            return;
        }
        WelcomeParams params = new WelcomeParams();
        params.set_v("and");
        MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);
        reposition.getBanben(params).enqueue(new Callback<WelcomeResult>() {
            @Override
            public void onResponse(Call<WelcomeResult> call, Response<WelcomeResult> response) {
                WelcomeResult body = response.body();
                if (body != null && body.getFlag() == 0) {
                    Glide.with(getApplicationContext()).load(body.getData().getImg()).into(iv_guanggao);
                    // The code defaults to 1 when the server value is not a number, e.g. "12"
                    // gives 12 and "abc" or null gives 1, since parseInt throws
                    // NumberFormatException for both.
                    int code=1;
                    try{
                        code= Integer.parseInt(body.getData().getV().getCode());
                    }catch (NumberFormatException e){
                        code=1;
                    }
                    Remember.putInt("service_code", code);
                    Remember.putString("app_download_url", body.getData().getV().getUrl());
                    // Navigation happens only after the server values are stored, through
                    // getVersionInfo.
                    getVersionInfo();
                } else {
                    requested.set(false);
                }
            }

            @Override
            public void onFailure(Call<WelcomeResult> call, Throwable t) {
                requested.set(false);
                showToast("请检查您的网络");
            }
        });
    }

    private void getVersionInfo() {
        try {
            PackageManager packageManager = getPackageManager();
            // If this lookup fails, only the stack trace is printed, judgeIsLogin is not reached
            // and requested stays true.
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            int versionCode = packInfo.versionCode;
            String version = packInfo.versionName;
            Remember.putString("package_name", version);
            Remember.putInt("package_code", versionCode);
            judgeIsLogin();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks that would otherwise keep running after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
