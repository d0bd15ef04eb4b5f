/*
 * Fetches user profiles through a MeReposition service created from RetrofitManger, with each
 * request enqueued asynchronously. initUserInfo and initUserInfo2 send the same token-based
 * request, one static and one on an instance. initOtherUserInfo looks a user up by id without a
 * token. UserinfoXq asks for a detail record using token, id and coordinates. All four handle
 * results the same way. A null body is ignored silently, flag "0" passes the data to the callback,
 * other flags toast the server message, and transport failures do nothing. The callback therefore
 * fires only on success, so callers cannot rely on it to learn about errors.
 */
package com.obveren.muqian.utils;

import android.content.Context;
import android.widget.Toast;

import com.obveren.muqian.domain.params.OtherUserInfoParams;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.params.UserInfoXqParams;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.domain.result.UserInfoXqResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.http.RetrofitManger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取用户信息
 */

public class UserInfoUtils {
    public static void initUserInfo(final Context context, String token, final InitUserInfoCallBack callBack) {
        UserInfoParams params = new UserInfoParams();
        params.set_t(token);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult result = response.body();
                // Unlike UpDataShopUtils, a null body (for example a non-2xx response) shows no
                // message.
                if (result == null) return;
                if (result.getFlag().equals("0")) {
                    UserInfoResult.DataBean data = result.getData();
                    callBack.getUserInfo(data);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Network failures are dropped here: no toast, and no callback.
            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }

    /**
     * Only the id is sent, without a token, and the result is delivered through the same callback
     * type as initUserInfo.
     */
    public static void initOtherUserInfo(final Context context, String id, final InitUserInfoCallBack callBack) {
        OtherUserInfoParams params = new OtherUserInfoParams();
        params.setId(id);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getOtherUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult result = response.body();
                if (result == null) return;
                if (result.getFlag().equals("0")) {
                    UserInfoResult.DataBean data = result.getData();
                    callBack.getUserInfo(data);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }

    //用户详情
    public void UserinfoXq(final Context context, String token, String uid, String lon, String lat, final InitUserInfoCallBack2 callBack2) {
        // The parameters take lon before lat; each value goes to its matching setter, so callers
        // must pass longitude first.
        UserInfoXqParams params = new UserInfoXqParams();
        params.set_t(token);
        params.setId(uid);
        params.setLatitude(lat);
        params.setLongitude(lon);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.UserInfoXq(params).enqueue(new Callback<UserInfoXqResult>() {
            @Override
            public void onResponse(Call<UserInfoXqResult> call, Response<UserInfoXqResult> response) {
                UserInfoXqResult result = response.body();
                if (result == null) return;
                if (result.getFlag().equals("0")) {
                    callBack2.getUserInfo(result.getData());
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserInfoXqResult> call, Throwable t) {

            }
        });
    }


    /**
     * Same request and handling as the static initUserInfo, but it needs a UserInfoUtils instance.
     */
    public void initUserInfo2(final Context context, String token, final InitUserInfoCallBack callBack) {
        UserInfoParams params = new UserInfoParams();
        params.set_t(token);
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult result = response.body();
                if (result == null) return;
                if (result.getFlag().equals("0")) {
                    UserInfoResult.DataBean data = result.getData();
                    callBack.getUserInfo(data);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }

    //返回个人信息Data
    public interface InitUserInfoCallBack {
        /**
         * Called only when the flag is "0", with whatever getData returned.
         */
        void getUserInfo(UserInfoResult.DataBean data);
    }

    //返回用户详情Data
    public interface InitUserInfoCallBack2 {
        /**
         * Separate from InitUserInfoCallBack because the detail request returns a different
         * DataBean type.
         */
        void getUserInfo(UserInfoXqResult.DataBean data);
    }


}
