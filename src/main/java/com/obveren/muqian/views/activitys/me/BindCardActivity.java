/*
 * Collects a holder name, ID number and bank card number, asks the server to prepare a
 * card-binding order, runs it through MobileSecurePayer, and reports the outcome back to the
 * server. saveCardInfo checks the three fields and posts them. On flag "0", constructSignCard
 * packs the returned fields into a PayOrder, which is serialized to JSON and passed to
 * payRepaySign together with handler and code 1. handler treats a message with what 1 as the
 * result. A ret_code of "0000" there triggers bindcard, which forwards the raw result string and
 * closes the screen once the server accepts it.
 */
package com.obveren.muqian.views.activitys.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.BindCardParams;
import com.obveren.muqian.domain.params.CallBackServiceParams;
import com.obveren.muqian.domain.result.BindCardResult;
import com.obveren.muqian.domain.result.CallBackServiceResult;
import com.obveren.muqian.pay.llpay.BaseHelper;
import com.obveren.muqian.pay.llpay.MobileSecurePayer;
import com.obveren.muqian.pay.llpay.PayOrder;
import com.obveren.muqian.reposition.PayReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BindCardActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Despite its id, this field holds the account holder name that is sent as username.
     */
    @BindView(R.id.et_password)
    TextView etPassword;
    @BindView(R.id.et_idnumber)
    TextView etIdnumber;
    /**
     * Despite its id, this field holds the bank card number that is sent as bankno.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected int setLayoutId() {
        return R.layout.bindcard_activity;
    }

    @Override
    public void initVariables() {
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("银行卡");
    }

    @OnClick({R.id.back, R.id.baocun_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.baocun_btn://保存
                saveCardInfo();
                break;
        }
    }

    /**
     * Copies the server's fields into a PayOrder unchanged, including the server-supplied sign and
     * sign type. No signature is computed here.
     */
    private PayOrder constructSignCard(String userId, String idno, String acctname, String cardno, String oid_partner, String Sign_type, String signs) {
        PayOrder order = new PayOrder();
        order.setSign_type(Sign_type);
        order.setUser_id(userId);
        order.setId_no(idno);
        order.setAcct_name(acctname);
        order.setCard_no(cardno);
        order.setOid_partner(oid_partner);
        order.setSign(signs);
        return order;
    }

    private void saveCardInfo() {
        // The fields are checked in order (name, ID number, card), and the first empty one shows
        // its toast and stops. Only an exact empty string is rejected; whitespace passes.
        if (etPassword.getText().toString().equals("")) {
            showToast("姓名不能为空");
            return;
        }
        if (etIdnumber.getText().toString().equals("")) {
            showToast("身份证号码不能为空");
            return;
        }
        if (etPhone.getText().toString().equals("")) {
            showToast("银行卡信息不能为空");
            return;
        }
        PayReposition p = RetrofitManger.initRetrofit().create(PayReposition.class);
        BindCardParams params = new BindCardParams();
        params.set_t(getToken());
        params.setBankno(etPhone.getText().toString());
        params.setIdno(etIdnumber.getText().toString());
        params.setUsername(etPassword.getText().toString());
        p.bindcard(params).enqueue(new retrofit2.Callback<BindCardResult>() {
            @Override
            public void onResponse(Call<BindCardResult> call, Response<BindCardResult> response) {
                BindCardResult body = response.body();
                if (body == null) {
                    // A null body and a network failure both show the same generic toast.
                    showToast("System Error！");
                    return;
                }
                if (body.getFlag().equals("0")) {
                    // getList here returns a single bean, not a collection.
                    BindCardResult.DataBean.ListBean list = body.getData().getList();
                    PayOrder order = constructSignCard(list.getUser_id(), list.getId_no(),
                            list.getAcct_name(),
                            list.getCard_no(), list.getOid_partner(),
                            list.getSign_type(),
                            list.getSign());
                    String content4Pay = BaseHelper.toJSONString(order);
                    MobileSecurePayer msp = new MobileSecurePayer();
                    // The code 1 matches the case 1 branch in handler.
                    msp.payRepaySign(content4Pay, handler, 1,
                            BindCardActivity.this, false);
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BindCardResult> call, Throwable t) {
                showToast("System Error！");
            }
        });
    }

    /**
     * Sends the raw result string with the token. On flag "0" it shows msg, and it finishes the
     * activity unless type is "no". The handler passes "success", so the screen closes.
     */
    private void bindcard(String payResult, final String msg, final String type) {
        PayReposition p = RetrofitManger.initRetrofit().create(PayReposition.class);
        CallBackServiceParams params = new CallBackServiceParams();
        params.setData(payResult);
        params.set_t(getToken());
        p.callbackservice(params).enqueue(new retrofit2.Callback<CallBackServiceResult>() {
            @Override
            public void onResponse(Call<CallBackServiceResult> call, Response<CallBackServiceResult> response) {
                CallBackServiceResult body = response.body();
                if (body.getFlag().equals("0")) {
                    showToast(msg);
                    if (!type.equals("no")) {
                        finish();
                    }
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<CallBackServiceResult> call, Throwable t) {
                showToast("System Error!");
            }
        });

    }

    /**
     * Built with the no-argument constructor during field initialisation, so it is tied to the
     * activity's thread and can safely call showToast and finish.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj is expected to be the result string.
            String strRet = (String) msg.obj;

            switch (msg.what) {
                case 1:

                    JSONObject objContent = BaseHelper.string2JSON(strRet);

                    // optString yields an empty string for a missing key, so a result without
                    // ret_code falls into the failure branch and shows an empty message.
                    String retCode = objContent.optString("ret_code");
                    String retMsg = objContent.optString("ret_msg");
                    if ("0000".equals(retCode)) {
                        bindcard(strRet, "绑卡成功", "success");
                    } else {
                        //失败
                        showToast("" + retMsg);
                    }
            }
        }

    };
}
