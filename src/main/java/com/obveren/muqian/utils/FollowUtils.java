/*
 * Wraps the follow-related server calls: loading a paged follow list, deleting an entry, and
 * saving a people or shop selection. Each method builds a params object carrying the token,
 * creates a HomeReposition from RetrofitManger and enqueues one asynchronous call, so results
 * arrive later through callbacks and never as return values. Every response treats a body flag of
 * "0" as success; a null body or any other flag becomes a failure message, and a transport error
 * becomes a fixed network message. follow reports through OnFollowCallBack, while delete and
 * saveJson show toasts on failure and call a QuxiaoguanzhuWindow.OnCallBack only on success.
 */
package com.obveren.muqian.utils;

import android.content.Context;
import android.widget.Toast;

import com.obveren.muqian.domain.params.DeleteParams;
import com.obveren.muqian.domain.params.FollowListParams;
import com.obveren.muqian.domain.params.SaveJsonParams;
import com.obveren.muqian.domain.result.FollowListPeopleResult;
import com.obveren.muqian.domain.result.FollowListResult;
import com.obveren.muqian.domain.result.FollowListShopResult;
import com.obveren.muqian.domain.result.JuBaoResults;
import com.obveren.muqian.domain.result.SaveJsonResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.myutils.http.RetrofitManger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowUtils {
    /**
     * The type picks both the endpoint and the success callback: "3" loads FollowList and calls
     * onSuccess, "2" loads FollowshopList and calls onshopSuccess, and any other value, such as
     * "1", loads FollowpeopleList and calls onpeopleSuccess. lat, lon and pn go into the params
     * unchanged for every type, and a null type throws before any request is sent.
     */
    public void follow(String token,String lat, String lon, String pn, final String type, final OnFollowCallBack callBack) {
        FollowListParams params=new FollowListParams();
        params.set_t(token);
        params.setLat(lat);
        params.setLng(lon);
        params.setPn(pn);
        params.setType(type);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        if (type.equals("3")){
            h.FollowList(params).enqueue(new Callback<FollowListResult>() {
                @Override
                public void onResponse(Call<FollowListResult> call, Response<FollowListResult> response) {
                    FollowListResult body = response.body();
                    // Retrofit returns a null body for an unsuccessful HTTP status, and that case
                    // goes to onFail with a fixed message rather than onError, so onError stays
                    // reserved for calls that got no response.
                    if (body == null) {
                        callBack.onFail("请求失败");
                        return;
                    }
                    // The flag is compared as a string; any value other than "0" passes the
                    // server's msg to onFail.
                    if (body.getFlag().equals("0")){
                        callBack.onSuccess(body);
                    }else {
                        callBack.onFail(body.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<FollowListResult> call, Throwable t) {
                    // Network failures and errors while parsing the response both end here with
                    // one fixed network message.
                    callBack.onError("请检查您的网络");
                }
            });
        }else if (type.equals("2")){
            h.FollowshopList(params).enqueue(new Callback<FollowListShopResult>() {
                @Override
                public void onResponse(Call<FollowListShopResult> call, Response<FollowListShopResult> response) {
                    FollowListShopResult body = response.body();
                    if (body == null) {
                        callBack.onFail("请求失败");
                        return;
                    }
                    if (body.getFlag().equals("0")){
                        callBack.onshopSuccess(body);
                    }else {
                        callBack.onFail(body.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<FollowListShopResult> call, Throwable t) {
                    callBack.onError("请检查您的网络");
                }
            });
        }else {
            h.FollowpeopleList(params).enqueue(new Callback<FollowListPeopleResult>() {
                @Override
                public void onResponse(Call<FollowListPeopleResult> call, Response<FollowListPeopleResult> response) {
                    FollowListPeopleResult body = response.body();
                    if (body == null) {
                        callBack.onFail("请求失败");
                        return;
                    }
                    if (body.getFlag().equals("0")){
                        callBack.onpeopleSuccess(body);
                    }else {
                        callBack.onFail(body.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<FollowListPeopleResult> call, Throwable t) {
                    callBack.onError("请检查您的网络");
                }
            });
        }

    }

    /**
     * Deletes the entry with the given id. On success onCallBack.onSuccess receives an empty
     * string; every failure path shows a toast on context instead and does not call onCallBack, so
     * the caller is not notified of failures.
     */
    public void delete(final Context context, String token,String id, final QuxiaoguanzhuWindow.OnCallBack onCallBack) {
        DeleteParams params=new DeleteParams();
        params.set_t(token);
        params.setId(id);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.delete(params).enqueue(new Callback<JuBaoResults>() {
            @Override
            public void onResponse(Call<JuBaoResults> call, Response<JuBaoResults> response) {
                JuBaoResults body = response.body();
                if (body == null) {
                    Toast.makeText(context,"请求失败",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getFlag().equals("0")){
                    onCallBack.onSuccess("");
                }else {
                    Toast.makeText(context,body.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JuBaoResults> call, Throwable t) {
                Toast.makeText(context,"请检查您的网络",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * For one follow call exactly one method fires: the success method that matches the type
     * passed in, onFail for a null body or a non-zero flag, or onError when the request itself
     * fails.
     */
    public interface OnFollowCallBack{
        void onSuccess(FollowListResult body);

        void onshopSuccess(FollowListShopResult body);

        void onpeopleSuccess(FollowListPeopleResult body);

        void onError(String error);

        void onFail(String msg);
    }

    /**
     * sss decides where id goes and is also sent as the type: "1" puts id in the people field, and
     * any other value, for example "2", puts it in the shop field. Both fields are always set, and
     * the unused one gets an empty string.
     */
    public void saveJson(final Context context, String token, final String id, final String sss, final QuxiaoguanzhuWindow.OnCallBack onCallBack) {
        SaveJsonParams params=new SaveJsonParams();
        params.setType(sss);
        params.set_t(token);
        if (sss.equals("1")){
            params.setPeoplejson(id);
            params.setShopjson("");
        }else {
            params.setPeoplejson("");
            params.setShopjson(id);
        }
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.saveJson(params).enqueue(new Callback<SaveJsonResult>() {
            @Override
            public void onResponse(Call<SaveJsonResult> call, Response<SaveJsonResult> response) {
                if (response.body() == null) {
                    Toast.makeText(context,"请求失败",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getFlag().equals("0")){
                    onCallBack.onSuccess("");
                }else {
                    Toast.makeText(context,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SaveJsonResult> call, Throwable t) {
                Toast.makeText(context,"请检查您的网络",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
