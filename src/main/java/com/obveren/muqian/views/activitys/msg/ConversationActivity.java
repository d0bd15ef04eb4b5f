/*
 * A RongIM conversation screen that takes its title from the "title" query parameter of the
 * intent's data URI. It registers itself as message listener and user-info provider, plus an
 * anonymous behaviour listener, in onCreate, and registers them again on every resume. All three
 * are released on pause, and queued handler work is cleared on destroy. Received messages run the
 * same flow as ChatFragment. Each message triggers an asynchronous profile fetch for its target
 * id, the result is stored under the "rongto*" keys, and getUserInfo then refreshes the SDK cache
 * for that peer.
 */
package com.obveren.muqian.views.activitys.msg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.app.CustomApplication;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationActivity extends FragmentActivity implements RongIM.UserInfoProvider, RongIMClient.OnReceiveMessageListener {
    /**
     * Copied from the launch URI in onCreate and shown in the toolbar.
     */
    private String title;
    /**
     * Kept in a field so that onResume can re-register the same instance after onPause has cleared
     * it.
     */
    private RongIM.ConversationBehaviorListener behaviorListener;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        ButterKnife.bind(this);
        // The activity must be started with a data URI; without one, getData() returns null and
        // this line throws NullPointerException. A missing "title" parameter gives a null title.
        RongIM.setOnReceiveMessageListener(this);
        title = getIntent().getData().getQueryParameter("title");
        toolbarTitle.setText(title);

        RongIM.setUserInfoProvider(this, true);

        // Assigns the field and registers the listener in one step.
        RongIM.setConversationBehaviorListener(behaviorListener = new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                String id=userInfo.getUserId();
                String name=userInfo.getName();
                // Opens the profile screen with "userid" and "username", the same extras
                // ChatFragment sends. Returning true reports the tap as handled.
                Intent i=new Intent(ConversationActivity.this, UserInfoActivity.class);
                i.putExtra("userid",id);
                i.putExtra("username",name);
                startActivity(i);
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {
                return false;
            }
            @Override
            public boolean onMessageLinkClick(Context context, String link) {
                return false;
            }

            /**
             * 自定义会话界面中的长按事件的监听器。
             */
            @Override
            public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reconnects, but only in the main process.
        connect();
        // Set again here because onPause releases them.
        RongIM.setOnReceiveMessageListener(this);
        RongIM.setUserInfoProvider(this, true);
        RongIM.setConversationBehaviorListener(behaviorListener);
    }

    /**
     * Released on pause, not on destroy: the screen below resumes before this one is destroyed and
     * sets its own listeners then (ChatFragment does so in onResume).
     */
    @Override
    protected void onPause() {
        RongIM.setOnReceiveMessageListener(null);
        RongIM.setUserInfoProvider(null, true);
        RongIM.setConversationBehaviorListener(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears pending what = 0 messages so that no profile fetch starts for an activity being
        // destroyed.
        hander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.img_back)
    public void onClick() {
     // The back image simply closes this screen.
     finish();
    }

    /**
     * Answers for the current user, or for the last peer stored under the "rongto*" keys when
     * userId matches it; other ids get null. The peer falls back to the
     * current user if building it throws NullPointerException.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfodefault = new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", "")));
        // Each lookup resets the SDK's current user from storage first.
        RongIM.getInstance().setCurrentUserInfo(userInfodefault);
        Uri u= Uri.parse(Remember.getString("rongtoavatar", ""));
        UserInfo userInfo=null;
        try {
            // Example: with "rongtoid" = "p1", getUserInfo("p1") builds and caches the peer.
            // getUserInfo(null) and getUserInfo("x") fall through to the return on the next line,
            // which is non-null only for the self id.
            if (userId == null || !userId.equals(Remember.getString("rongtoid", ""))) {
                // This early return sits inside the try, so it skips the cache refresh and the
                // fallback entirely.
                return userId != null && userId.equals(userInfodefault.getUserId()) ? userInfodefault : null;
            }
            userInfo = new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), u);
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }catch (NullPointerException e){
            userInfo=userInfodefault;
        }
        return userInfo;
    }

    private void connect() {
        // Skipped in any process whose name is not the package name.
        if (getApplicationInfo().packageName.equals(CustomApplication.getCurProcessName(getApplicationContext()))) {

            /**
             * IMKit SDK调用第二步,建立与服务器的连接
             */
            RongIM.connect(Remember.getString("rongtoken", ""), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e("----------", "token错误");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.e("---------------", "--onSuccess" + userid);
                    // Once connected, the current user is set from the stored "rongid", "rongname"
                    // and "rongavatar" keys.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", ""))));
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("-----------", "连接融云失败");
                }
            });
        }
    }

    @Override
    public boolean onReceived(io.rong.imlib.model.Message message, int i) {
        Message message0=new Message();
        message0.obj=message;
        message0.what=0;
        // The Handler was built on the activity's constructing thread, so the fetch runs there and
        // not on the SDK's callback thread.
        hander.sendMessage(message0);
        return false;
    }
    Handler hander=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            io.rong.imlib.model.Message mes = (io.rong.imlib.model.Message) msg.obj;
            switch (msg.what) {
                // Only what = 0 is ever posted; any other code is ignored.
                case 0:
                    String userIdqq = mes.getTargetId();
                    initUserInfo(userIdqq);
                    break;
            }
        }
    };
    private void initUserInfo(final String id) {
        // Uses the application context rather than the activity.
        UserInfoUtils.initOtherUserInfo(getApplicationContext(), id, new UserInfoUtils.InitUserInfoCallBack() {
            @Override
            public void getUserInfo(UserInfoResult.DataBean user) {
                Remember.putString("rongtoid",user.getPass().getId());
                Remember.putString("rongtoname",user.getPass().getName());
                Remember.putString("rongtoavatar",user.getPass().getAvatar());
                // The result is discarded. The call matters only for the cache refresh, which
                // happens when the fetched id equals id.
                ConversationActivity.this.getUserInfo(id);

            }
        });

    }
}
