/*
 * Declares the payment and bank-card PUT calls for Retrofit. The two callbackservice methods are
 * overloads, chosen at compile time by the argument's static type.
 */
package com.obveren.muqian.reposition;

import com.obveren.muqian.domain.params.BindCardParams;
import com.obveren.muqian.domain.params.CallBackServiceParams;
import com.obveren.muqian.domain.params.PayParams;
import com.obveren.muqian.domain.result.BindCardResult;
import com.obveren.muqian.domain.result.CallBackServiceResult;
import com.obveren.muqian.domain.result.PayResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * 支付
 */
public interface PayReposition {

    /**
     * A PayParams argument selects this overload, which targets "pay/create".
     */
    @PUT("pay/create")
    Call<PayResult> callbackservice(@Body PayParams params);


    @PUT("approve/addbankinfo")
    Call<BindCardResult> bindcard(@Body BindCardParams params);

    /**
     * A CallBackServiceParams argument selects this overload, which targets "approve/banknotify".
     */
    @PUT("approve/banknotify")
    Call<CallBackServiceResult> callbackservice(@Body CallBackServiceParams params);
}
