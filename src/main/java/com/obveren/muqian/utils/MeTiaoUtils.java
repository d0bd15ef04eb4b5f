/*
 * Fetches a text content for the given type through MeReposition and hands it to
 * initTiaoCallBack.getString. The method is static and keeps no state between calls. A null body,
 * a flag other than "0" or a transport failure shows a toast on context instead, and the callback
 * then does not fire.
 */
package com.obveren.muqian.utils;

import android.content.Context;
import android.widget.Toast;

import com.obveren.muqian.domain.params.DianPuParams;
import com.obveren.muqian.domain.result.DianPuResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.http.RetrofitManger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeTiaoUtils {
    public static void initTiao(String type,final Context context,final initTiaoCallBack callBack) {
        DianPuParams params=new DianPuParams();
        params.setType(type);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.dianPu(params).enqueue(new Callback<DianPuResult>() {
            @Override
            public void onResponse(Call<DianPuResult> call, Response<DianPuResult> response) {
                DianPuResult body = response.body();
                if (body == null){
                    Toast.makeText(context,"System Error!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getFlag().equals("0")){
                    // Only the content string of data reaches the callback; the other fields of
                    // the result are dropped.
                    callBack.getString(body.getData().getContent());
                }else {
                    Toast.makeText(context,body.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DianPuResult> call, Throwable t) {
                Toast.makeText(context,"System Error!",Toast.LENGTH_SHORT).show();
            }
        });
    }
    public interface initTiaoCallBack{
        void getString(String s);
    }
}
