/*
 * Keeps the Rong IM connection alive as connectivity changes. On each broadcast it receives, it
 * checks both mobile and Wi‑Fi. With neither connected it shows a short toast; otherwise it
 * reconnects using the token stored under "rongtoken". The reconnect happens only inside the app's
 * main process, and a successful connect sets the current user from the stored "rongid",
 * "rongname" and "rongavatar" values.
 */
package com.obveren.muqian.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.tumblr.remember.Remember;
import com.obveren.muqian.app.CustomApplication;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * 监听网络变化
 */
public class ConnectionChangeReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);//获取ConnectivityManager对象检测网络状态
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//获取移动数据连接的信息
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//获取WIFI连接的信息
        // A null NetworkInfo, as on a device without that network type, counts as disconnected, so
        // the toast appears only when no path is up.
        if ((mobNetInfo == null || !mobNetInfo.isConnected())
                && (wifiNetInfo == null || !wifiNetInfo.isConnected())) {//判断有没有网络连接
            Toast.makeText(context,"请检查您的网络",Toast.LENGTH_SHORT).show();//没有网络，提示用户设置网络
        } else {
            // The intent action is not checked, so every delivered broadcast with a live network
            // triggers a new connect call.
            connect(context);
        }
    }

    /**
     * 仅在主进程中连接融云
     */
    private void connect(final Context context) {

        // The default main process is named after the package, so this comparison skips other
        // processes of the same app.
        if (context.getApplicationInfo().packageName.equals(CustomApplication.getCurProcessName(context.getApplicationContext()))) {

            // A missing token becomes an empty string and is still passed to connect.
            String token = Remember.getString("rongtoken","");
            /**
             * 建立与服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    Log.e("----------","token错误");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("---------------","--onSuccess" + userid);
                    // Absent stored values fall back to empty strings, so Uri.parse receives ""
                    // rather than null.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(Remember.getString("rongid",""), Remember.getString("rongname","") ,Uri.parse(Remember.getString("rongavatar",""))));

                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("-----------","连接融云失败");
                }
            });
        }
    }
}
