package com.obveren.muqian.reposition;

import com.obveren.muqian.domain.params.GetIcodParams;
import com.obveren.muqian.domain.params.LoginParams;
import com.obveren.muqian.domain.params.RegistParams;
import com.obveren.muqian.domain.params.SendVerificationcodeParams;
import com.obveren.muqian.domain.params.findPasswordParams;
import com.obveren.muqian.domain.result.GetIcodeResult;
import com.obveren.muqian.domain.result.LoginResult;
import com.obveren.muqian.domain.result.RegistResult;
import com.obveren.muqian.domain.result.SendVerificationcodeResult;
import com.obveren.muqian.domain.result.findPasswordResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * 登录相关
 */
public interface LoginReposition {
    /**
     * 注册用户
     */
    @PUT("passport/register")
    Call<RegistResult> regist(@Body RegistParams params);

    /**
     * 发送验证码
     */
    @PUT("phone/code")
    Call<SendVerificationcodeResult> sendVerificationcode(@Body SendVerificationcodeParams params);

    /**
     * 忘记密码返回
     */
    @PUT("passport/editpasswordcode")
    Call<findPasswordResult> findPassword(@Body findPasswordParams params);
    /**
     * 登录
     */
    @PUT("passport/login")
    Call<LoginResult> login(@Body LoginParams params);

    /**
     * 邀请码
     */
    @PUT("shop/geticodelist")
    Call<GetIcodeResult> getIcode(@Body GetIcodParams params);
}
