/*
 * A payment-center screen that sets up a back button, a WeChat API instance and an AlipayHandler,
 * and stays registered with EventBus for RefreshWXPaySuccess events until onDestroy. Tapping the
 * WeChat option checks that WeChat is installed and supports the API, and shows a toast when it
 * does not. processPayParams sends type 1 to alipay and type 2 to weixinPay, and each of those
 * fills a parameter object with its pay code ("1" or "2") and empty price, money, _t and type
 * fields.
 */
package com.obveren.muqian.views.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.RefreshWXPaySuccess;
import com.obveren.muqian.domain.params.PayWXParams;
import com.obveren.muqian.domain.params.PayZFBParams;
import com.obveren.muqian.pay.alipay.AlipayHandler;
import com.obveren.muqian.pay.alipay.OnPayCompleteListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class PaymentActivity extends CustomBaseActivity  {
    private IWXAPI api;
    @BindView(R.id.tv_CZRQ)
      TextView tvCZRQ;
    @BindView(R.id.tv_CZHM)
      TextView tvCZHM;
    private AlipayHandler handler;



    @Override
    protected int setLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initVariables() {
    }

    @Override
    public void initViews() {
       ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setToolbarTitle("支付中心");
        // The back view is looked up by hand rather than bound, and it must be a LinearLayout in
        // the layout or this cast throws.
        LinearLayout backButton = (LinearLayout) this.findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        handler = AlipayHandler.getAlipayHandler(this);
        initEvent();
    }
    /**
     * Creates a fresh IWXAPI on each call and returns true only when WeChat is installed and
     * supports the API.
     */
    private boolean isWXAppInstalledAndSupported()
    {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WEIXIN_APP_ID");

        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }
    private void initEvent() {
        handler.setOnPayCompleteListener(new OnPayCompleteListener() {
            @Override
            public void payComplete() {

            }

            @Override
            public void payError() {

            }
        });
    }

    private void canclePayZFB(String id) {

    }

    @Subscribe
    public void onEvent(RefreshWXPaySuccess refreshWXPaySuccess){
        if (refreshWXPaySuccess.getCode() == 0) {
        } else if (refreshWXPaySuccess.getCode() == -2) {
        }
    }

    @OnClick({R.id.ll_wexinpay,R.id.ll_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
          case R.id.ll_wexinpay:
                // When the check fails the toast is shown and the handler returns at once.
                if (!isWXAppInstalledAndSupported()) {
                    showToast("此设备没有安装微信！");
                    return;
                }
                break;
            case R.id.ll_alipay:
                break;
       }
    }


    /**
     * Any t other than 1 or 2 does nothing.
     */
    private void processPayParams( String url, int t) {
        if (t == 1) {
            alipay(url);
        } else if (t ==2) {
            weixinPay(url);
        }
    }
    private void weixinPay(String url) {
        PayWXParams wxParams = new PayWXParams();
        wxParams.setPay("2");
        wxParams.setPrice("");
        wxParams.setMoney("");
        wxParams.set_t("");
        wxParams.setType("");
    }
    private void alipay(String url) {
        // Shows the loading dialog before the Alipay parameters are filled in.
        DialogManager.showLoading(this);

        PayZFBParams zfbParams = new PayZFBParams();
        zfbParams.setPay("1");
        zfbParams.setPrice("");
        zfbParams.setMoney("");
        zfbParams.set_t("");
        zfbParams.setType("");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so events stop once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
