/*
 * Lets a shop owner choose one of two upgrade tiers and pay for it. On start it registers with
 * EventBus, loads the user info to show both tier prices, and shows the shop image and name.
 * Tapping a tier swaps the highlight drawables and records shoptype. The open button re-fetches
 * the user info, compares the current level with the chosen tier, and then opens PayPopWindow with
 * that tier's price. A successful payment, reported by the popup callback or by a
 * RefreshWXPaySuccess event with code 0, posts GetShopInfoMsg and closes this screen and
 * MyShopActivity.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.GetShopInfoMsg;
import com.obveren.muqian.domain.event.RefreshWXPaySuccess;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.PayPopWindow;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgradeActivity extends CustomBaseActivity {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_yinpai)
    LinearLayout llYinpai;
    @BindView(R.id.ll_jinpai)
    LinearLayout llJinpai;
    @BindView(R.id.tv_jin_price)
    TextView tv_jin_price;
    @BindView(R.id.tv_yin_price)
    TextView tv_yin_price;
    @BindView(R.id.iv_touxiang)
    StrokeCircularImageView ivTouxiang;
    @BindView(R.id.tv_name)
    TextView tvName;
    private Drawable dianpu;
    private Drawable dianpufalse;

    UserInfoResult.DataBean bean;

    private PayPopWindow popWindow;
    /**
     * Stays "2" until a tier is tapped; pay compares it with the shop level, and setPay hands it
     * to PayPopWindow.
     */
    private String shoptype="2";//1银牌，2金牌

    @Override
    protected int setLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    public void initVariables() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the bus would keep a reference to
        // this finished activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only code 0 is acted on; any other code leaves the screen open and does nothing.
     */
    @Subscribe
    public void onEvent(RefreshWXPaySuccess msg){
        int code=msg.getCode();
        if (code==0){
            EventBus.getDefault().post(new GetShopInfoMsg());
            finish();
            // GetShopInfoMsg is posted first, then this screen and MyShopActivity are both
            // finished.
            finishActivity(MyShopActivity.class);

        }
    }

    private void initData(){
        UserInfoParams params=new UserInfoParams();
        params.set_t(getToken());
        MeReposition m=RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult result=response.body();
                if (result==null){
                    return;
                }
                // Only the prices are taken from this response; the level check happens later in
                // pay, with a fresh fetch.
                if (result.getFlag().equals("0")){
                    UserInfoResult.Shop_infoBean bean0=result.getData().getPass().getShop_info();
                    String yin= bean0.getYin();
                    String jin= bean0.getJin();
                    // Prices are shown as the raw server strings plus a currency suffix, so a jin
                    // of "99" is displayed as "99" followed by that suffix.
                    tv_jin_price.setText(jin+"元");
                    tv_yin_price.setText(yin+"元");
                }else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registration happens before any request is sent, so a payment event that arrives while
        // this screen is open reaches onEvent.
        EventBus.getDefault().register(this);
        initData();
        toolbarTitle.setText("店铺升级");
        // dianpu marks the selected tier and dianpufalse the other one; onClick swaps them between
        // the two rows.
        dianpu = getResources().getDrawable(R.drawable.dianpushengjibg);
        dianpufalse = getResources().getDrawable(R.drawable.dianpushengjibgfalse);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        UserInfoUtils.initUserInfo(this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
            @Override
            public void getUserInfo(final UserInfoResult.DataBean bean) {
                UpgradeActivity.this.bean = bean;
                // The image load is posted to the UI thread, while the name is set directly inside
                // the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UpgradeActivity.this).load(bean.getPass().getShop_info().getShop_img()).into(ivTouxiang);
                    }
                });
                tvName.setText(bean.getPass().getShop_info().getShop_name());
            }
        });
    }

    @OnClick({R.id.tv_kaitong,R.id.ll_yinpai,R.id.ll_jinpai,R.id.tv_viptiaokuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yinpai:
                // A tap on a tier changes only the backgrounds and shoptype; no price or level
                // check runs until the open button is tapped.
                llYinpai.setBackground(dianpu);
                llJinpai.setBackground(dianpufalse);
                shoptype="1";
                break;
            case R.id.ll_jinpai:
                llYinpai.setBackground(dianpufalse);
                llJinpai.setBackground(dianpu);
                shoptype="2";
                break;
            case R.id.tv_viptiaokuan:
                Intent intent=new Intent(UpgradeActivity.this,DoDaiLiActivity.class);
                intent.putExtra("title","店铺VIP条款");
                intent.putExtra("type","6");
                startActivity(intent);
                break;
            case R.id.tv_kaitong:
                pay();
                break;
        }
    }

    private void pay(){
        UserInfoParams params=new UserInfoParams();
        params.set_t(getToken());
        MeReposition m=RetrofitManger.initRetrofit().create(MeReposition.class);
        // User info is fetched again at tap time, so the level check uses the server's current
        // level rather than data loaded when the screen opened.
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult result=response.body();
                if (result==null){
                    return;
                }
                if (result.getFlag().equals("0")){
                    UserInfoResult.Shop_infoBean bean=result.getData().getPass().getShop_info();
                    String yin= bean.getYin();
                    String jin= bean.getJin();

                    String finalPrice;
                    // For tier "1", level "2" or "3" blocks the purchase; for tier "2", only level
                    // "3" blocks it. Example: level "2" with tier "2" goes on to setPay with the
                    // jin price.
                    if (shoptype.equals("1")){
                        if (bean.getLevel().equals("2")){
                            showToast("您已是银牌会员,无法继续购买");
                        }else if (bean.getLevel().equals("3")){
                            showToast("您已是金牌会员,无法继续购买");
                        }else {
                            finalPrice=yin;
                            setPay(finalPrice);
                        }


                    }else {
                        if (bean.getLevel().equals("3")){
                            showToast("您已是金牌会员,无法继续购买");
                        }else {
                            finalPrice=jin;
                            setPay(finalPrice);
                        }
                    }

                }else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }

    private void setPay(final String finalPrice) {
        // A further user-info fetch supplies the user id and shop id that PayPopWindow needs,
        // along with the token, price, shoptype and the fixed "1" argument.
        UserInfoUtils.initUserInfo(this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
            @Override
            public void getUserInfo(UserInfoResult.DataBean bean) {
                popWindow = new PayPopWindow(UpgradeActivity.this, UpgradeActivity.this,finalPrice,getToken(),bean.getPass().getId(),bean.getPass().getShop_id(),shoptype,"1", new PayPopWindow.PayCallBack() {
                    @Override
                    public void onSuccess() {
                        // Same completion steps as onEvent takes for code 0.
                        EventBus.getDefault().post(new GetShopInfoMsg());
                        finish();
                        finishActivity(MyShopActivity.class);
                    }

                    @Override
                    public void onError(String msg) {
                        showToast("支付失败");
                    }
                });
                // The fetch is asynchronous, so the activity may already be finishing when it
                // returns. The popup is shown only while it is not, anchored at the bottom centre
                // over ll_container.
                if (!isFinishing()) {
                    popWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

    }

}
