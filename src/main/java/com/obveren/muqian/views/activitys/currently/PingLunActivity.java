/*
 * Collects a comment for the item whose id arrives in the "id" intent extra and submits it through
 * Retrofit. initViews binds the views and installs a text watcher that keeps isSure and the
 * confirm button's colour in step with whether the text is non-blank. onClick only calls pinglun
 * while isSure holds. pinglun disables the button and sends the request; every unsuccessful
 * outcome turns the button back on and shows a toast. On a "0" flag the screen closes and an
 * AddPingLunMsg is posted on the default EventBus so other subscribers can react.
 */
package com.obveren.muqian.views.activitys.currently;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.AddPingLunMsg;
import com.obveren.muqian.domain.params.AddPinglunParams;
import com.obveren.muqian.domain.result.AddPinglunResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PingLunActivity extends CustomBaseActivity {
    @BindView(R.id.mEditText)
    ContainsEmojiEditText mEditText;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Read once from the intent and sent as the request's qid; it is null if the extra was never
     * put.
     */
    private String id;
    /**
     * Set only by the text watcher below; it is true exactly when the box holds at least one
     * non-whitespace character.
     */
    private boolean isSure=false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_replay;
    }

    @Override
    public void initVariables() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initViews() {
        // Binding must come before the listener is added, since mEditText stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The length test covers empty input; the trim test rejects whitespace-only text,
                // so "   " (length 3, trims to "") leaves the button dim and isSure false.
                if (charSequence.length()>0&&!mEditText.getText().toString().trim().equals("")){
                    tvOk.setTextColor(Color.parseColor("#00a9fe"));
                    isSure=true;
                }else {
                    tvOk.setTextColor(Color.parseColor("#333333"));
                    isSure=false;
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClick({R.id.tv_allQX, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allQX:
                finish();
                break;
            case R.id.tv_ok:
                // With isSure false a tap on the confirm button does nothing.
                if (isSure){
                    pinglun();
                }
                break;
        }
    }

    private void pinglun() {
        AddPinglunParams params = new AddPinglunParams();
        params.set_t(getToken());
        params.setQid(id);
        // The content is sent untrimmed, so leading and trailing spaces reach the server as typed.
        params.setContent(mEditText.getText().toString());
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        // Keeps a second tap from sending a duplicate while the request is in flight; each
        // non-success branch below re-enables it.
        tvOk.setEnabled(false);
        h.addPinglun(params).enqueue(new Callback<AddPinglunResult>() {
            @Override
            public void onResponse(Call<AddPinglunResult> call, Response<AddPinglunResult> response) {
                AddPinglunResult body = response.body();
                // Retrofit gives a null body for non-2xx responses, so an HTTP error is reported
                // the same way as a network failure.
                if (body == null) {
                    tvOk.setEnabled(true);
                    showToast("请检查您的网络");
                    return;
                }
                if (body.getFlag().equals("0")) {
                    showToast("评论成功");
                    // The button is left disabled here because the screen is closing; the event
                    // goes out after finish() so listeners learn a comment was added.
                    finish();
                    EventBus.getDefault().post(new AddPingLunMsg());
                } else {
                    tvOk.setEnabled(true);
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AddPinglunResult> call, Throwable t) {
                // Transport errors and conversion failures land here rather than in onResponse.
                tvOk.setEnabled(true);
                showToast("请检查您的网络");
            }
        });
    }
}
