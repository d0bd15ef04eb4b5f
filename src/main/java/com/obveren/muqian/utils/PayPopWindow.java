/*
 * Popup that lets the user pick a payment channel for one order and then starts the payment. The
 * constructor stores the order fields, prepares the WeChat API, the Alipay and LianPay handlers
 * and the layout, and dims the activity window until the popup is dismissed. A click on the WeChat
 * or Alipay row calls pay, which asks the server for a signed order and either passes it to the
 * Alipay handler or sends a WeChat PayReq; outcomes reach the caller through PayCallBack. The
 * bank-card row only shows a toast with the price.
 */
package com.obveren.muqian.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.PayParams;
import com.obveren.muqian.domain.result.PayResult;
import com.obveren.muqian.pay.alipay.AlipayHandler;
import com.obveren.muqian.pay.alipay.OnPayCompleteListener;
import com.obveren.muqian.pay.llpay.LianPayHandler;
import com.obveren.muqian.pay.llpay.LianPayListener;
import com.obveren.muqian.reposition.PayReposition;
import com.obveren.myutils.http.RetrofitManger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one order's fields, fixed at construction; pay reads price from its field while the other
 * values travel as arguments.
 */
public class PayPopWindow extends PopupWindow implements View.OnClickListener{
    private final View view;
    private final LinearLayout weixin;
    private final LinearLayout zhifubao;
    private final LinearLayout yinhangka;
    private final AlipayHandler handler;
    private String token;
    private final LianPayHandler payHandler;
    private Context context;
    private Activity activity;
    private String userid;
    private String pid;
    private String type;
    private String cate;
    private String price="";
    private IWXAPI api;
    private PayCallBack payCallBack;
    private TextView close;

    /**
     * Dimming happens here in the constructor, not when the popup is shown; only the dismiss
     * listener restores alpha 1.0.
     */
    public PayPopWindow(final Context context, final Activity activity, String price, String token, String userid, String pid, String cate, String type, final PayCallBack payCallBack) {
        super(context);
        this.context=context;
        this.cate=cate;
        this.userid=userid;
        this.type=type;
        this.token=token;
        this.activity=activity;
        this.price=price;
        this.pid=pid;
        this.payCallBack=payCallBack;
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        // The LianPay listener only shows toasts and does not call payCallBack, while the Alipay
        // listener below reports through both a toast and payCallBack.
        payHandler = LianPayHandler.newInstance(activity, new LianPayListener() {
            @Override
            public void success() {
                showToath("支付成功");
            }

            @Override
            public void fail(String resulr) {
                showToath("支付失败:"+resulr);
            }
        });
        handler = AlipayHandler.getAlipayHandler(activity);
        handler.setOnPayCompleteListener(new OnPayCompleteListener() {

            @Override
            public void payComplete() {
                showToath("支付成功");
                payCallBack.onSuccess();
            }

            @Override
            public void payError() {
                showToath("支付失败");
                payCallBack.onError("支付失败");
            }
        });
        view = LayoutInflater.from(context).inflate(R.layout.huankuan_pop, null);
        weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        zhifubao = (LinearLayout) view.findViewById(R.id.ll_zhifubao);
        yinhangka = (LinearLayout) view.findViewById(R.id.ll_yinhangka);
        close = (TextView) view.findViewById(R.id.tv_cancle);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopWindow.this.dismiss();
            }
        });
        weixin.setOnClickListener(this);
        zhifubao.setOnClickListener(this);
        yinhangka.setOnClickListener(this);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take focus, so the back key can dismiss it.
        setFocusable(true);
        // Colour 0 gives a fully transparent background.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        // 设置背景颜色变暗
        WindowManager.LayoutParams params =
                activity.getWindow().getAttributes();
        params.alpha = 0.3f;
        activity.getWindow().setAttributes(params);

        this.setAnimationStyle(R.style.livePopStyle);

        // Restores full opacity whichever way the popup closes: the cancel text, a successful
        // order request or the back key.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params =
                        activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * The WeChat row checks for the app first and dismisses before sending the request. The Alipay
     * row sends the request while the popup stays open and dismisses only when the server answers
     * with flag "0". Pay type "2" selects WeChat in pay, and "1" selects Alipay.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_weixin:
                if (!isWXAppInstalledAndSupported()){
                    showToath("此设备没有安装微信！");
                }else {
                    PayPopWindow.this.dismiss();
                    pay(token,pid,userid,"2",cate,type);
                }
                break;
            case R.id.ll_zhifubao:
                pay(token,pid,userid,"1",cate,type);
                break;
            case R.id.ll_yinhangka:
                // Shows the price only; no request is made for this row.
                showToath("连连支付"+price+"元");
                break;
        }
    }

    private void showToath(String s) {
        Toast.makeText(context,s,Toast.LENGTH_SHORT).show();
    }
    /**
     * A null body or a transport failure reports through payCallBack.onError along with a toast. A
     * flag other than "0" only shows the server message and does not call payCallBack.
     */
    private void pay(String token,String pid,String uid,final String paytype,String cate,String type){
        PayParams params=new PayParams();
        params.set_t(token);
        params.setCate(cate);
        params.setPid(pid);
        params.setMoney(price);
        params.setPay(paytype);
        params.setTitle("订单支付");
        params.setType(type);
        params.setUid(uid);
        PayReposition p = RetrofitManger.initRetrofit().create(PayReposition.class);
        p.callbackservice(params).enqueue(new Callback<PayResult>() {
            @Override
            public void onResponse(Call<PayResult> call, Response<PayResult> response) {
                PayResult body = response.body();
                if (body == null) {
                    showToath("支付失败");
                    payCallBack.onError("支付失败");
                    return;
                }
                if (body.getFlag().equals("0")){
                    PayPopWindow.this.dismiss();
                    // For paytype "1" the Alipay order string goes to the handler through a direct
                    // handleMessage call with what set to 2, so it runs at once on this thread
                    // instead of passing through the message queue.
                    if (paytype.equals("1")){
                        String alipay = body.getData().getPay().getAlipay();
                        final Message msg = new Message();
                        msg.what = 2;
                        msg.obj = alipay;
                        handler.handleMessage(msg);
                    }else {
                        // Any other paytype, here "2", copies the server's WeChat fields into a
                        // PayReq one by one. sendReq only hands the request to WeChat, so on this
                        // path this class calls payCallBack for neither outcome.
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
                }else {
                    showToath(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<PayResult> call, Throwable t) {
                showToath("支付失败");
                payCallBack.onError("支付失败");
            }
        });
    }
    /**
     * Builds a separate API instance for the check, registers the app id, and requires both that
     * WeChat is installed and that its version supports the API.
     */
    private boolean isWXAppInstalledAndSupported() {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();

        return sIsWXAppInstalledAndSupported;
    }
    /**
     * onSuccess fires only from the Alipay completion listener. onError comes from Alipay errors,
     * null order bodies and failed order requests.
     */
    public interface PayCallBack{
        void onSuccess();
        void onError(String result);
    }
}
