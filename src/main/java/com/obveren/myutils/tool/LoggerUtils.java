/*
 * Writes error-level logs under a tag read once from Config.getProjectName() when the class loads.
 */
package com.obveren.myutils.tool;

import android.util.Log;

/**
 * 日志工具类
 */
public class LoggerUtils {

    private static final String TAG = Config.getProjectName();

    /**
     * 输出错误级别日志
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
