/*
 * Sends one shop-field change to the server. The type, token and new content go into
 * UpDataShopParams, and the call is enqueued asynchronously through a MeReposition service created
 * from RetrofitManger. On flag "0" it toasts success, posts a UserInfoMsg on the default EventBus
 * and then calls onCallBack.onSuccess with an empty string. Any other flag toasts the server's
 * message. A null body or a transport failure toasts a network message. In those cases the
 * callback is never called.
 */
package com.obveren.muqian.utils;

import android.content.Context;
import android.widget.Toast;

import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.UpDataShopParams;
import com.obveren.muqian.domain.result.UpDataShopResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 店铺修改
 */

public class UpDataShopUtils {
    public  void updataShop(final Context context, String token, String type, String content, final QuxiaoguanzhuWindow.OnCallBack onCallBack){
        UpDataShopParams upDataShopParams=new UpDataShopParams();
        upDataShopParams.setType(type);
        upDataShopParams.set_t(token);
        upDataShopParams.setInfo(content);
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        m.updataShop(upDataShopParams).enqueue(new Callback<UpDataShopResult>() {
            @Override
            public void onResponse(Call<UpDataShopResult> call, Response<UpDataShopResult> response) {
                UpDataShopResult result=response.body();
                // body() is null for non-2xx HTTP responses, so server errors show the same
                // network message as a failed connection.
                if(result==null){
                    Toast.makeText(context, "请检查您的网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(result.getFlag().equals("0")){
                    Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                    // The event is posted before the callback runs, so EventBus subscribers are
                    // notified before the caller's onSuccess.
                    EventBus.getDefault().post(new UserInfoMsg());
                    onCallBack.onSuccess("");
                }else{
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpDataShopResult> call, Throwable t) {
                Toast.makeText(context, "请检查您的网络", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
