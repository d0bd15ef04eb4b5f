/*
 * Requests a red packet through MeReposition with the token, packet id and right value, and
 * handles the answer only inside the callback, because the method returns nothing and takes no
 * listener. A null body or a transport failure ends without any message; a non-zero flag shows the
 * server's message as a toast.
 */
package com.obveren.muqian.utils;

import android.content.Context;
import android.widget.Toast;

import com.obveren.muqian.domain.params.GetShopPacketParams;
import com.obveren.muqian.domain.result.GetShopPacketResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.http.RetrofitManger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRedPackageUtils {
    public void getRedPackage(final Context context, String token,String redid,String right) {
        GetShopPacketParams params=new GetShopPacketParams();
        params.set_t(token);
        params.setRed_id(redid);
        params.setRight(right);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getRedPacket(params).enqueue(new Callback<GetShopPacketResult>() {
            @Override
            public void onResponse(Call<GetShopPacketResult> call, Response<GetShopPacketResult> response) {
                GetShopPacketResult body = response.body();
                if (body == null) {
                    return;
                }
                // Here the flag is compared as a number with 0, unlike the string "0" checks in
                // the other utilities.
                if (body.getFlag() == 0){
                    body.getData().getRed_question();
                }else {
                    Toast.makeText(context,body.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetShopPacketResult> call, Throwable t) {

            }
        });
    }
}
