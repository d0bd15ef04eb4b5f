/*
 * Shows the user's shop header (image, name, membership badge and expiry text) and links to
 * shop-related screens. initViews registers with the default EventBus and loads the header through
 * MeReposition.getUserInfo. Every UserInfoMsg reloads it, and onDestroy unregisters. The shop
 * level picks the badge: "3" shows gold and "2" shows silver, both with e_time as the expiry, "1"
 * shows copper with a permanent expiry, and any other level hides the badge.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.views.activitys.shop.ShopDataActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的店铺
 */
public class MyShopActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_portrait)
    StrokeCircularImageView ivPortrait;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_personal_data)
    TextView tvUserData;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_etime)
    TextView tv_etime;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_shop;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registration must be paired with the unregister in onDestroy; otherwise the bus keeps a
        // reference to a finished activity and still delivers events to it.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("我的店铺");

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any UserInfoMsg, whatever its contents, triggers a full reload of the shop header.
     */
    @Subscribe
    public void onEvent(UserInfoMsg msg) {
        initData();
    }

    /**
     * 请求获取个人资料数据
     */
    private void initData() {
        UserInfoParams params = new UserInfoParams();
        params.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new retrofit2.Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                final UserInfoResult body = response.body();
                if (body == null) {
                    return;
                }
                // Here flag is compared as the string "0", unlike the screens that compare it as a
                // number.
                if (body.getFlag().equals("0")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Loads with the application context; if the image fails to load, the
                            // smallhead mipmap is shown instead.
                            Glide.with(getApplicationContext())
                                    .load(body.getData().getPass().getShop_info().getShop_img())
                                    .error(R.mipmap.smallhead)
                                    .into(ivPortrait);
                        }
                    });
                    tvUsername.setText(body.getData().getPass().getShop_info().getShop_name());
                    String level = body.getData().getPass().getShop_info().getLevel();
                    // When a level is outside "1" to "3", only the badge is hidden, and tv_etime
                    // keeps whatever text it already had.
                    if (level.equals("3")) {
                        tv_etime.setText("到期时间 " + body.getData().getPass().getShop_info().getE_time());
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.gold3x);
                    } else if (level.equals("2")) {
                        tv_etime.setText("到期时间 " + body.getData().getPass().getShop_info().getE_time());
                        iv_status.setImageResource(R.mipmap.silver3x);
                        iv_status.setVisibility(View.VISIBLE);

                    } else if (level.equals("1")) {
                        tv_etime.setText("到期时间 " + "永久");
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.mipmap.copper3x);
                    } else {
                        iv_status.setVisibility(View.GONE);
                    }


                }else {
                    Toast.makeText(getApplicationContext(), body.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            // On a transport failure nothing is shown, and the header keeps its current values.
            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }

    /**
     * Each id opens one screen. Note that ll_withdrawals opens MeExtensionActivity and
     * ll_extension opens UpgradeActivity, so the ids do not match the screens they open by name.
     */
    @OnClick({R.id.ll_my_fans,R.id.back, R.id.ll_ziliao, R.id.ll_withdrawals, R.id.ll_extension, R.id.ll_help_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_ziliao:
                startActivity(new Intent(this, ShopDataActivity.class));
                break;
            case R.id.ll_withdrawals:
                startActivity(new Intent(this, MeExtensionActivity.class));
                break;
            case R.id.ll_extension:
                startActivity(new Intent(this, UpgradeActivity.class));
                break;
            case R.id.ll_help_center:
                startActivity(new Intent(this, HelpCenterActivity.class));
                break;
            case R.id.ll_my_fans:
                startActivity(new Intent(this, MyFansActivity.class));
                break;
        }
    }
}
