/*
 * Shows a marketing-share screen whose panel appears after a fixed loading delay, and on tap
 * fetches a share link for the current user and opens a share popup with it. initViews shows a
 * loading dialog and starts a one-shot timer. That timer hides the dialog and reveals the pop
 * panel on the UI thread. onClick either closes the screen or sends the token-bearing request,
 * whose callback dismisses the dialog before doing anything else.
 */
package com.obveren.muqian.views.activitys.me;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.FanYongParams;
import com.obveren.muqian.domain.result.FanYongResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.SharPopWindow;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class H5Activity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pop)
    RelativeLayout pop;

    /**
     * Replaced with a new popup on every successful share response; nothing here dismisses the
     * previous one.
     */
    private SharPopWindow popWindow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("H5营销分享");
        DialogManager.showLoading(this);
        // Timer runs its task on its own background thread, so the view changes below are posted
        // back with runOnUiThread; views may only be touched on the UI thread.
        final Timer timer = new Timer();
        // Fires once, 1500 ms after initViews, so the loading dialog stays up for that fixed time
        // regardless of page state.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends this one-shot timer so its thread does not
                // linger after the single run.
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogManager.dimissDialog();
                        pop.setVisibility(View.VISIBLE);
                    }
                });
            }
        },1500);

    }


    @OnClick({R.id.back, R.id.tv_shar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_shar:
                DialogManager.showLoading(this);
                FanYongParams params = new FanYongParams();
                // The user token is the only parameter sent; the response decides which link is
                // shared.
                params.set_t(getToken());
                MeReposition meRepo = RetrofitManger.initRetrofit().create(MeReposition.class);
                meRepo.fanyong(params).enqueue(new Callback<FanYongResult>() {
                    @Override
                    public void onResponse(Call<FanYongResult> call, Response<FanYongResult> response) {
                        FanYongResult body = response.body();
                        // Dismissed before the null check so the loading dialog is closed on every
                        // response, including one with no parseable body.
                        DialogManager.dimissDialog();
                        if (body == null) {
                            return;
                        }
                        // Flag "0" is the success code; any other flag shows the server's message
                        // instead of a popup.
                        if (body.getFlag().equals("0")) {
                            FanYongResult.DataBean data = body.getData();
                            String url = data.getSucai().getUrl();
                            // The popup receives the fetched url, a fixed title and the launcher
                            // icon decoded as a bitmap.
                            popWindow = new SharPopWindow(H5Activity.this, H5Activity.this, url,
                                    "营销分享", BitmapFactory.decodeResource(getResources(),
                                            R.mipmap.ic_launcher));
                            // Anchored to ll_container at the bottom centre with zero offsets.
                            popWindow.showAtLocation((View) H5Activity.this.findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            DialogManager.dimissDialog();
                            showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<FanYongResult> call, Throwable t) {
                        // A network failure only closes the loading dialog and shows no message.
                        DialogManager.dimissDialog();
                    }
                });
                break;
        }
    }
}
