package com.obveren.myutils.base;

/**
 * 加载状态的显示与隐藏
 */
public interface ILoadingListener {

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();
}
