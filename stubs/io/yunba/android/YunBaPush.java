/*
 * Stand-in for the YunBa push service (replaces the YunBa Android SDK behind the app's
 * com.obveren.muqian.utils.YunBaUtils). Kept in memory: the subscribed topics; pushes go by topic
 * only, so setAlias keeps nothing.
 * publish(context, topic, message) is the server side of a push, for tests or the backend hook:
 * when the topic is subscribed it delivers the message as the broadcast the app's YunBaReceiver
 * handles (action MESSAGE_RECEIVED_ACTION, extras "topic" and "message", limited to this app's
 * package); an unsubscribed topic delivers nothing.
 */
package io.yunba.android;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

public class YunBaPush {
    public static final String MESSAGE_RECEIVED_ACTION = "io.yunba.android.MESSAGE_RECEIVED_ACTION";

    private static final Set<String> topics = new LinkedHashSet<>();

    private YunBaPush() {
    }

    public static void setAlias(Context context, String newAlias) {
    }

    public static synchronized void subscribe(Context context, String topic) {
        topics.add(topic);
    }

    public static synchronized void unsubscribe(Context context, String topic) {
        topics.remove(topic);
    }

    /**
     * 向话题推送消息；已订阅则以广播送达，返回是否送达
     */
    public static boolean publish(Context context, String topic, String message) {
        synchronized (YunBaPush.class) {
            if (!topics.contains(topic)) {
                return false;
            }
        }
        Intent intent = new Intent(MESSAGE_RECEIVED_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("topic", topic);
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
        return true;
    }
}
