package com.obveren.muqian.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.tumblr.remember.Remember;

import java.util.List;

/**
 * The app's Application (android:name in the manifest). It sets up Remember, which every screen
 * reads and writes; the chat, push and share stand-ins need no set-up here.
 */
public class CustomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Remember.init(getApplicationContext(), getPackageName());
    }

    /**
     * 获得当前进程的名字。Callers compare it with the package name so that the chat connects only
     * from the main process. Null when the process is not found.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
