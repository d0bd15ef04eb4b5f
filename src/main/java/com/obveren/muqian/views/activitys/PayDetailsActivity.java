/*
 * Shows the cost breakdown of a publish order passed in through the intent and lets the user pay
 * it with WeChat or Alipay. initVariables reads three amounts and a JSON-encoded FabuParams from
 * the extras, and initViews formats and totals them and sets up the WeChat API, a LianPayHandler
 * and an AlipayHandler. Picking a payment option calls pay, which stamps the pay type on the
 * params, sends them through HomeReposition.fabuTuiGuang and hands the returned order data to the
 * Alipay handler or the WeChat SDK. Success comes either through the Alipay listener or as a
 * RefreshWXPaySuccess event on EventBus, and both clear the stored "top" value and close this
 * screen together with PreReleaseActivity and ReleastShopActivity.
 */
package com.obveren.muqian.views.activitys;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.RefreshWXPaySuccess;
import com.obveren.muqian.domain.params.FabuParams;
import com.obveren.muqian.domain.result.PayResult;
import com.obveren.muqian.pay.alipay.AlipayHandler;
import com.obveren.muqian.pay.alipay.OnPayCompleteListener;
import com.obveren.muqian.pay.llpay.LianPayHandler;
import com.obveren.muqian.pay.llpay.LianPayListener;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.views.activitys.release.PreReleaseActivity;
import com.obveren.muqian.views.activitys.release.ReleastShopActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayDetailsActivity extends CustomBaseActivity {


    @BindView(R.id.tv_pay_money)
      TextView payMoneyTv;
    @BindView(R.id.tv_toufang_money)
      TextView toufangMoneyTv;
    @BindView(R.id.tv_zhiding_money)
      TextView zhidingMoneyTv;
    @BindView(R.id.tv_hongbao_money)
      TextView hongbaoMoneyTv;
     @BindView(R.id.toolbar_title)
     TextView toolbarTitle;
    /**
     * Raw amount strings from the intent; toufang and zhiding are divided by 100 before display,
     * while red is shown as it arrives.
     */
    private String zhiding;
    private String red;
    private String toufang;
    @BindView(R.id.paypop)
    RelativeLayout paypop;
    private IWXAPI api;
    private LianPayHandler payHandler;
    private AlipayHandler handler;
    /**
     * Parsed from the "params" extra; pay overwrites its pay type before each request, so it
     * carries the last chosen method.
     */
    private FabuParams params;











    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_details;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        zhiding=intent.getStringExtra("zhiding");
        red=intent.getStringExtra("red");
        toufang=intent.getStringExtra("toufang");
        String canshu=intent.getStringExtra("params");
        // Gson returns null for a null string, so params is only usable when the "params" extra is
        // present.
        params = new GsonBuilder().serializeNulls().create().fromJson(
                canshu, FabuParams.class);
    }

    /**
     * Receives RefreshWXPaySuccess events while registered (from initViews until onDestroy); only
     * code 0 counts as success, and any other code leaves the screen open.
     */
    @Subscribe
    public void onWXpAY(RefreshWXPaySuccess msg){
        if(msg.getCode()==0){
            Remember.putString("top", "");
            finishActivity(PreReleaseActivity.class);
            finishActivity(ReleastShopActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
       ButterKnife.bind(this);
        // Registration must happen here for onWXpAY to receive the WeChat result event.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("支付");
        // Example: toufang "1250" gives 1250/100 = 12.5, which "#0.00" formats as "12.50"; a
        // missing or non-numeric extra makes parseDouble throw.
        String tprice = new DecimalFormat("#0.00").format(Double.parseDouble(toufang)/100);
        toufangMoneyTv.setText("投放费用："+tprice+"元");
        String zprice = new DecimalFormat("#0.00").format(Double.parseDouble(zhiding)/100);
        zhidingMoneyTv.setText("置顶服务："+zprice+"元");
        hongbaoMoneyTv.setText("红包消耗："+red+"元");

        // Total is toufang/100 + zhiding/100 + red, e.g. "1250", "300", "2.5" gives 12.5 + 3 + 2.5
        // = "18.00"; red is added without scaling.
        String paymoney = new DecimalFormat("#0.00").format((Double.parseDouble(toufang)/100)+
                (Double.parseDouble(zhiding)/100)+
                Double.parseDouble(red));
        payMoneyTv.setText(paymoney+"元");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        // On success this listener only clears "top" and shows a toast; unlike the Alipay listener
        // it does not close any screen.
        payHandler = LianPayHandler.newInstance(this, new LianPayListener() {
            @Override
            public void success() {
                Remember.putString("top", "");
                showToast("支付成功");
            }

            @Override
            public void fail(String msg) {
                showToast("支付失败:" + msg);
            }

        });
        handler = AlipayHandler.getAlipayHandler(this);
        // payComplete clears the local "top" state and closes the two release screens and this
        // one, the same steps as onWXpAY.
        handler.setOnPayCompleteListener(new OnPayCompleteListener()
        {
            @Override
            public void payComplete() {
                //这里显示修改，本地置顶状态
                Remember.putString("top", "");
                finishActivity(PreReleaseActivity.class);
                finishActivity(ReleastShopActivity.class);
                finish();

            }

            @Override
            public void payError() {

            }
        });
    }


    /**
     * tv_submit opens the payment popup; cancel, a tap on the popup itself, or the WeChat and
     * bank-card options hide it, and the Alipay option hides it after pay has been called.
     */
    @OnClick({R.id.tv_cancle,R.id.back,R.id.tv_submit,R.id.paypop,R.id.ll_weixin,R.id.ll_yinhangka,R.id.ll_zhifubao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                paypop.setVisibility(View.GONE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                paypop.setVisibility(View.VISIBLE);
                break;
            case R.id.paypop:
                paypop.setVisibility(View.GONE);
                break;
            case R.id.ll_weixin:
                paypop.setVisibility(View.GONE);
                //判断微信是否可用
                if (!isWXAppInstalledAndSupported()) {
                    showToast("此设备没有安装微信！");
                    return;
                }
                // Reached only when the install check passed, so no order request is sent without
                // WeChat; "2" selects the WeChat branch in pay.
                pay("2");
                break;
            case R.id.ll_zhifubao:
                // "1" selects the Alipay branch in pay's response handling.
                pay("1");
                paypop.setVisibility(View.GONE);
                break;
            case R.id.ll_yinhangka:
                paypop.setVisibility(View.GONE);
                break;
        }
    }

    private void pay(final String paytype) {

        params.setPay(paytype);
            HomeReposition m = RetrofitManger.initRetrofit().create(HomeReposition.class);
            // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
            // main thread.
            m.fabuTuiGuang(params).enqueue(new Callback<PayResult>() {
                @Override
                public void onResponse(Call<PayResult> call, Response<PayResult> response) {
                    final PayResult body = response.body();
                    if (body == null) {
                        showToast("支付失败");
                        return;
                    }
                    // The flag is compared as the string "0"; any other flag shows the server's
                    // message instead of starting a payment.
                    if (body.getFlag().equals("0")) {
                        if(paytype.equals("1")){
                            String alipay = body.getData().getPay().getAlipay();
                            // The Alipay order string goes in msg.obj with what = 2, and
                            // handleMessage is called directly, so it runs right away instead of
                            // being queued.
                            Message msg=new Message();
                            msg.what=2;
                            msg.obj=alipay;
                            handler.handleMessage(msg);
                        }else{
                            // Copies the server-supplied order fields into a PayReq and hands it
                            // to the WeChat SDK; the outcome is then awaited in onWXpAY.
                            PayReq req = new PayReq();
                            req.appId = body.getData().getPay().getWeixin().getAppid();
                            req.partnerId = body.getData().getPay().getWeixin().getPartnerid();
                            req.prepayId = body.getData().getPay().getWeixin().getPrepayid();
                            req.nonceStr = body.getData().getPay().getWeixin().getNoncestr();
                            req.timeStamp = body.getData().getPay().getWeixin().getTimestamp();
                            req.packageValue = body.getData().getPay().getWeixin().getPackageX();
                            req.sign = body.getData().getPay().getWeixin().getSign();
                            api.sendReq(req);
                        }
                    } else {
                        showToast(body.getMsg());
                    }

                }

                @Override
                public void onFailure(Call<PayResult> call, Throwable t) {
                    // Closes any loading dialog before reporting the network failure.
                    DialogManager.dimissDialog();
                    showToast("请检查网络");
                }
            });

    }
    /**
     * 判断微信是否可用
     */
    private boolean isWXAppInstalledAndSupported()
    {
        // Builds a separate IWXAPI for each check; the result is true only if WeChat is installed
        // and also supports the API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WEIXIN_APP_ID");

        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }
}
