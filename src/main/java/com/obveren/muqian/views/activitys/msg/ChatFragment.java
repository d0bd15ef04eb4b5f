package com.obveren.muqian.views.activitys.msg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.app.CustomApplication;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/********************************************
 * 描述：融云
 ********************************************
 */
public class ChatFragment extends CustomBaseFragment implements RongIM.UserInfoProvider, RongIMClient.OnReceiveMessageListener, RongIM.ConversationBehaviorListener {
    /**
     * Embedded list fragment, looked up in onViewCreated. onResume dereferences it, so it depends
     * on that lookup having run first, which the fragment lifecycle gives.
     */
    private ConversationListFragment fragment;
    public static ChatFragment newInstance() {
        ChatFragment fragment=new ChatFragment();
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container plays no part in the root's layout parameters.
        View view=inflater.inflate(R.layout.fragment_chat,null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connects on every resume, not once; connect itself skips work outside the main process.
        connect();
        // Registered here rather than once, because onPause clears it and ConversationActivity
        // installs its own while it is in front.
        RongIM.setOnReceiveMessageListener(this);
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        // The list fragment reads this URI to decide which conversation types appear in it and how
        // they are grouped.
        fragment.setUri(uri);

        /**
         * 设置用户信息的提供者，供 SDK 在需要时调用获取用户信息。
         */
        RongIM.setUserInfoProvider(this, true);

        /**
         * 设置会话界面操作的监听器。
         */
        RongIM.setConversationBehaviorListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // All three are cleared so the SDK does not call back into a paused fragment; the next
        // onResume sets them again.
        RongIM.setOnReceiveMessageListener(null);
        RongIM.setUserInfoProvider(null, true);
        RongIM.setConversationBehaviorListener(null);
        // Drops profile-fetch requests posted by onReceived but not yet handled.
        hander.removeCallbacksAndMessages(null);
    }


    @Override
    public void onViewCreated(View view , @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the layout's R.id.conversationlist child is a ConversationListFragment;
        // any other type throws ClassCastException.
        fragment = (ConversationListFragment)getChildFragmentManager().findFragmentById(R.id.conversationlist);
    }

    /**
     * 用户信息提供者，根据用户id，获取并返回用户信息。
     * @param userId 用户id。
     * @return 该用户 id 对应的用户信息
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // The current user comes from the "rongid", "rongname" and "rongavatar" keys, and a peer
        // from the "rongto*" keys that initUserInfo writes. Any other user is fetched and null is
        // returned. Missing keys default to empty strings.
        UserInfo userInfodefault = new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", "")));
        // Every lookup also resets the SDK's current user from storage, even when the requested id
        // is someone else.
        RongIM.getInstance().setCurrentUserInfo(userInfodefault);
        // Example: with "rongid" = "u1", getUserInfo("u1") returns the stored self profile
        // straight away.
        if (Remember.getString("rongid", "").equals(userId)) {
            return userInfodefault;
        }
        // Any id other than the cached peer returns null for now. The fetch then overwrites
        // "rongtoid" with the fetched id, and getUserInfo runs again from the callback.
        if (!Remember.getString("rongtoid", "").equals(userId)) {
            initUserInfo(userId);
            return null;
        }

        Uri u= Uri.parse(Remember.getString("rongtoavatar", ""));
       UserInfo userInfo=null;
        // If building the peer or refreshing the cache throws NullPointerException, the current
        // user's profile is returned instead.
        try {
            userInfo = new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), u);
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }catch (NullPointerException e){
            userInfo=userInfodefault;
        }
        return userInfo;

    }

    /**
     * 接收消息的监听器。
     */
    @Override
    public boolean onReceived(io.rong.imlib.model.Message message, int i) {
        // Only the SDK message is passed on, with what = 0. The Handler was built on the
        // fragment's constructing thread, so the fetch runs there and not on the thread that
        // delivered the message.
        Message message0=new Message();
        message0.obj=message;
        message0.what=0;
        hander.sendMessage(message0);
        return false;
    }
    /**
     * The no-argument constructor binds to the Looper of the thread that creates the fragment.
     */
    Handler hander=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            io.rong.imlib.model.Message mes = (io.rong.imlib.model.Message) msg.obj;
            switch (msg.what) {
                // Only what = 0 is handled; any other code is ignored.
                case 0:
                    String userIdqq = mes.getTargetId();
                    initUserInfo(userIdqq);
                    break;
            }
        }
    };
    /**
     * Fetches a profile asynchronously. The callback overwrites the three "rongto*" keys, so only
     * the most recently fetched peer is kept.
     */
    private void initUserInfo(final String id) {
        UserInfoUtils.initOtherUserInfo(getActivity(), id, new UserInfoUtils.InitUserInfoCallBack() {
            @Override
            public void getUserInfo(UserInfoResult.DataBean user) {
                Remember.putString("rongtoid",user.getPass().getId());
                Remember.putString("rongtoname",user.getPass().getName());
                Remember.putString("rongtoavatar",user.getPass().getAvatar());
                // The return value is discarded. This call only refreshes the SDK cache, and it
                // does so when the fetched id equals the requested id.
                ChatFragment.this.getUserInfo(id);

            }
        });

    }

    private void connect() {
        // Connects only when the running process name equals the package name, which is the app's
        // main process; any other process skips the connection.
        if (getActivity().getApplicationInfo().packageName.equals(CustomApplication.getCurProcessName(getActivity().getApplicationContext()))) {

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
                        // Once connected, the current user is set from the same keys that
                        // getUserInfo uses for its default profile.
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
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // Opens UserInfoActivity with the tapped user's id and name as the "userid" and "username"
        // extras. Returning true reports the tap as handled.
        String id=userInfo.getUserId();
        String name=userInfo.getName();
        Intent i=new Intent(getActivity(), UserInfoActivity.class);
        i.putExtra("userid",id);
        i.putExtra("username",name);
        startActivity(i);
        return true;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // The remaining behaviour callbacks return false, leaving those events to the SDK.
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
}
