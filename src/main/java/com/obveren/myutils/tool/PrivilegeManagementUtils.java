/*
 * Checks external storage read and write permissions and requests both if either is missing,
 * reporting through a listener. The user's answer goes to the activity's
 * onRequestPermissionsResult with REQUEST_SD, because the listener is not kept.
 */
package com.obveren.myutils.tool;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限管理
 */
public class PrivilegeManagementUtils {

    /**
     * 申请存储权限的请求码
     */
    private static final int REQUEST_SD = 0x1001;

    /**
     * 检查存储（SD卡）读写权限：已授予时回调 alreadyOpen()；
     * 未授予时发起申请并回调 notOpen()。
     */
    public static void setSDJurisdiction(Activity activity, OnSettingJurisdictionvListener listener) {
        // Both permissions have to be granted; if only one is granted, both are requested again.
        boolean granted = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            listener.alreadyOpen();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_SD);
            // Called right after the request is sent, before the user answers, so it means the
            // permission is not granted yet.
            listener.notOpen();
        }
    }

    /**
     * 权限检查结果
     */
    public interface OnSettingJurisdictionvListener {
        /**
         * 权限未开启（已发起申请）
         */
        void notOpen();

        /**
         * 权限已开启
         */
        void alreadyOpen();
    }
}
