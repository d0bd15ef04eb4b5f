/*
 * Turns push broadcasts with the action "io.yunba.android.MESSAGE_RECEIVED_ACTION" into app
 * behaviour. It first posts NewMsgEvent and UserInfoMsg on the default EventBus. It then parses
 * the message as JSON. Topics containing "passport_" open MainActivity flagged for logout. Any
 * other topic, or text that is not JSON, becomes a system notification whose tap opens
 * MainActivity.
 */
package com.obveren.muqian.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.NewMsgEvent;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.views.activitys.MainActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收消息的广播
 */
public class YunBaReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("io.yunba.android.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
            // from 是话题，message 是消息内容
            String from = intent.getStringExtra("topic");
            String message = intent.getStringExtra("message");
            //通知订阅者有新消息
            EventBus.getDefault().post(new NewMsgEvent());
            // Both events are posted before parsing, so subscribers refresh even when the message
            // later fails to parse.
            EventBus.getDefault().post(new UserInfoMsg());

            //解析消息，账号相关话题跳转退出，否则显示通知
            try {
                JSONObject object = new JSONObject(message);
                // optString returns an empty string for a missing key, so a JSON body without
                // title or body still shows an empty notification.
                String title = object.optString("title");
                String body = object.optString("body");

                if (from.contains("passport_")) {
                    Intent intents = new Intent(context, MainActivity.class);
                    intents.putExtra("notifi","logout");
                    // A receiver's Context is not an Activity, and starting an activity from it
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intents);
                }else {
                    notifi(context,title,body);
                }
            } catch (JSONException e) {
                // A message that is not a JSON object is shown raw under a fixed title.
                notifi(context,"系统消息",message);
            }

        }
    }
    /**
     * 显示通知栏
     */
    public void notifi(Context context, String title, String body){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.putExtra("notifi","notifi");
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for MainActivity, so Back from the tapped
        // notification walks that stack.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are overwritten each time.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification normalNoti = new NotificationCompat.Builder(context)
                .setTicker("知身边")
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(resultPendingIntent)
                .build();

        // The millisecond clock is truncated to its low 32 bits, so successive notifications
        // usually get distinct ids and stack. Two notifications in the same millisecond replace
        // each other.
        int notufyId = (int)System.currentTimeMillis();
        notificationManager.notify(notufyId,normalNoti);
    }
}
