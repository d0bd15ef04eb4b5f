/*
 * Returns true only when the package manager reports RECORD_AUDIO as PERMISSION_GRANTED for a
 * fixed package name string. The name is hard-coded rather than taken from the caller's context,
 * so the answer is for that named package.
 */
package com.obveren.muqian.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 录音权限，当有权限的时候返回true,没有的时候返回false
 */

public class XiangJiQuan {
    public static boolean getquanxian(Context context){
        //检查是否已经给了权限
        int check = context.getPackageManager().checkPermission("android.permission.RECORD_AUDIO", "com.obveren.guide");//(需要的权限（管理者已授予的权限）,程序的包名)
        boolean granted=true;
        if (check == PackageManager.PERMISSION_GRANTED) {
            granted = true;

        } else {
            granted=false;
        }
        if (granted) {
            return true;
        } else {
            return false;
        }
    }
}
