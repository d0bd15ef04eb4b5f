/*
 * Stand-in for the chat service's client types (replaces io.rong.imlib.RongIMClient of the
 * RongCloud IM SDK): the connect callback, its error codes and the receive listener, as the app
 * uses them. The connection itself is made by io.rong.imkit.RongIM (stubs/).
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    private RongIMClient() {
    }

    /** 连接结果，在主线程回调 */
    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userid);

        public abstract void onError(ErrorCode errorCode);
    }

    /** 连接失败的原因 */
    public enum ErrorCode {
        TOKEN_REJECTED("token was not issued by the server"),
        SERVER_UNREACHABLE("server unreachable or bad answer");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /** 收到消息的监听 */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
