/*
 * Wallet screen that shows the user's balance, fetched from the user-info endpoint, and links to
 * withdrawal, bank card, transaction details and the balance terms page. initViews registers with
 * EventBus and starts the first fetch. Every MsgReadEvent received later runs the same fetch again
 * to refresh the balance, and onDestroy unregisters. Each fetch shows a loading dialog, and both
 * the response path and the failure path dismiss it.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.MsgReadEvent;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.views.activitys.packet.TradeDetailsActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 钱包
 */
public class PacketActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Holds the last formatted balance. It stays null until the first successful response.
     */
    private String price;
    @BindView(R.id.ll_yue)
    LinearLayout ll_yue;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_packet;
    }

    @Override
    public void initVariables() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus keeps no reference to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MsgReadEvent msgReadEvent) {
        initData();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toolbarTitle.setText("钱包");
        // price is still null at this point, so the label starts empty until the response from
        // initData fills it.
        tv_price.setText(price);
        initData();
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The terms page is reached through DoDaiLiActivity with type "2" and a title
                // extra, not through the @OnClick switch below.
                Intent intent = new Intent(PacketActivity.this, DoDaiLiActivity.class);
                intent.putExtra("title", "余额条款");
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_withdraw, R.id.ll_bank_card, R.id.ll_trade_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_withdraw:
                Intent intent = new Intent(this, TiXianActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_trade_detail:
                startActivity(new Intent(this, TradeDetailsActivity.class));
                break;
            case R.id.ll_bank_card:
                startActivity(new Intent(this, BindCardActivity.class));
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void initData() {
        DialogManager.showLoading(this);
        UserInfoParams infoParams = new UserInfoParams();
        infoParams.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(infoParams).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult result = response.body();
                // The dialog is dismissed before the null check so that it closes even when there
                // is no body, as with a non-2xx response.
                DialogManager.dimissDialog();
                if (result == null) {
                    return;
                }
                // A flag of "0" is taken as success. Any other flag shows the server message as a
                // toast.
                if (result.getFlag().equals("0")) {
                    String qianbao = result.getData().getPass().getIncome();
                    DecimalFormat df = new DecimalFormat("#0.00");
                    // The income string is divided by 100 and shown with two decimals, so "12345"
                    // becomes "123.45" and "5" becomes "0.05". An income that is not numeric makes
                    // parseDouble throw.
                    price = df.format(Double.parseDouble(qianbao) / 100);
                    tv_price.setText(price);
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                // On a network failure the balance shown is left unchanged, and only the dialog is
                // closed.
                DialogManager.dimissDialog();
            }
        });
    }
}
