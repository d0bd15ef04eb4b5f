/*
 * Stand-in for the chat service (replaces io.rong.imkit.RongIM of the RongCloud IM kit).
 * - connect(token, callback): asks the backend replacement (stubs/server) on a worker thread,
 *   PUT {RetrofitManger.BASE_URL}rong/check with {"token":"..."}. Flag "0" with data.userid gives
 *   onSuccess(userid); any other flag gives onError(TOKEN_REJECTED); no answer gives
 *   onError(SERVER_UNREACHABLE). Callbacks are delivered on the main looper.
 * - startPrivateChat(context, targetId, title): records the conversation and opens the app's own
 *   ConversationActivity with an implicit Intent: ACTION_VIEW,
 *   rong://<packageName>/conversation/private?targetId=..&title=.. (the manifest must declare the
 *   matching intent filter).
 * - The current user, a user-info cache (refreshUserInfoCache) and the conversations opened so far
 *   are kept in memory; io.rong.imkit.fragment.ConversationListFragment lists them. logout()
 *   clears all of it. Listeners and the user-info provider are only kept.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obveren.myutils.http.RetrofitManger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Keeps the chat session in one in-memory instance: connect checks the token over HTTP against the
 * app's own backend rather than a chat server, startPrivateChat records each conversation before
 * opening the chat screen, and logout only clears that in-memory state, with no open connection to
 * close.
 */
public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static ConversationBehaviorListener conversationBehaviorListener;

    // 以下状态由 logout 清空
    private String connectedUserId;
    private UserInfo currentUserInfo;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    // targetId -> 会话，最近打开的在后面
    private final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * 建立连接：到后台替身校验 token，结果在主线程回调
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        // Unlike RongIM, which reports a token the server refuses through
        // ConnectCallback.onTokenIncorrect, this stub never calls onTokenIncorrect; a refused
        // token arrives as onError(TOKEN_REJECTED).
        new Thread(new Runnable() {
            @Override
            public void run() {
                String userId = null;
                RongIMClient.ErrorCode error = null;
                try {
                    JsonObject answer = checkToken(token);
                    JsonElement flag = answer.get("flag");
                    if (flag != null && "0".equals(flag.getAsString())) {
                        userId = answer.getAsJsonObject("data").get("userid").getAsString();
                    } else {
                        error = RongIMClient.ErrorCode.TOKEN_REJECTED;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "token check failed", e);
                    error = RongIMClient.ErrorCode.SERVER_UNREACHABLE;
                }
                final String resultUserId = userId;
                final RongIMClient.ErrorCode resultError = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultError == null) {
                            synchronized (INSTANCE) {
                                INSTANCE.connectedUserId = resultUserId;
                            }
                            callback.onSuccess(resultUserId);
                        } else {
                            callback.onError(resultError);
                        }
                    }
                });
            }
        }, "RongIM-connect").start();
    }

    private static JsonObject checkToken(String token) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        byte[] out = body.toString().getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(RetrofitManger.BASE_URL + "rong/check").openConnection();
        try {
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(out);
            os.close();
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while (in != null && (n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            if (in != null) {
                in.close();
            }
            return new Gson().fromJson(buf.toString("UTF-8"), JsonObject.class);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 退出：清空连接、当前用户、用户信息缓存和会话列表
     */
    public synchronized void logout() {
        connectedUserId = null;
        currentUserInfo = null;
        userInfoCache.clear();
        conversations.clear();
    }

    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        if (userInfo != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /**
     * 打开单聊：记下会话，用隐式 Intent 打开应用的会话界面
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        synchronized (this) {
            conversations.remove(targetId);
            conversations.put(targetId, new Conversation(targetId, title));
        }
        String packageName = context.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 已打开过的会话，最近的在前（ConversationListFragment 用）
     */
    public synchronized List<Conversation> openedConversations() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        return list;
    }

    /**
     * 缓存里的用户名，没有时为 null（ConversationListFragment 用）
     */
    public synchronized String cachedName(String userId) {
        UserInfo info = userInfoCache.get(userId);
        return info == null ? null : info.getName();
    }

    /**
     * The isCacheUserInfo argument is ignored and the provider is only stored; this stub never
     * calls getUserInfo, whereas RongIM asks the provider for users it does not know.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    /**
     * The listener is only stored; this stub never delivers received messages to it.
     */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    /** 用户信息提供者 */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** 会话界面操作的监听 */
    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
