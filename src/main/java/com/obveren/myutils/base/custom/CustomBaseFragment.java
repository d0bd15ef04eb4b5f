/*
 * Gives fragments the toast, token, login-flag and saved-location helpers of CustomBaseActivity,
 * reading the same Remember keys with the same defaults, so activities and fragments agree on
 * login state.
 */
package com.obveren.myutils.base.custom;

import android.support.v4.app.Fragment;

import com.obveren.myutils.tool.Toaster;
import com.tumblr.remember.Remember;

/**
 * Fragment基类，提供与 CustomBaseActivity 相同的常用方法
 */
public class CustomBaseFragment extends Fragment {

    /**
     * 显示短时间的Toast（未附加到Activity时不显示）
     */
    public void showToast(String msg) {
        Toaster.showToast(getActivity(), msg);
    }

    /**
     * 登录后保存的token，未登录为空字符串
     */
    public String getToken() {
        return Remember.getString("token_value", "");
    }

    /**
     * 是否已登录
     */
    public boolean isLogined() {
        return Remember.getBoolean("login_status", false);
    }

    /**
     * 读取保存的定位信息（如 map_address）
     */
    public String getAddress(String key) {
        // A key that was never saved gives an empty string.
        return Remember.getString(key, "");
    }
}
