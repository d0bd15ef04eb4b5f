/*
 * Builds Retrofit instances for the server at BASE_URL, sharing one lazily created OkHttpClient
 * and one lenient Gson between all of them.
 */
package com.obveren.myutils.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 管理类。所有接口都是相对 BASE_URL 的路径（如 "passport/login"）。
 */
public class RetrofitManger {

    /**
     * 服务器地址（以 / 结尾）。默认取系统属性 muqian.server，测试可直接修改此字段。
     */
    public static String BASE_URL = System.getProperty("muqian.server", "http://127.0.0.1:18080/");

    private static OkHttpClient client;

    private static Gson gson;

    /**
     * 创建 Retrofit，每次调用都使用当前的 BASE_URL。
     * 回调由 Retrofit 在 Android 主线程执行。
     */
    public static Retrofit initRetrofit() {
        // A new Retrofit is built per call, so a change to BASE_URL affects only instances built
        // afterwards. Retrofit rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();
    }

    private static synchronized OkHttpClient getClient() {
        // Created on first use under the class lock, so concurrent callers get the same client: 15
        // s to connect, 30 s per read or write.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * 宽松解析：flag 等字段服务器可能返回字符串 "0" 或数字 0，
     * Gson 在 String 与 int 字段之间都能互相转换。
     */
    private static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().setLenient().create();
        }
        return gson;
    }
}
