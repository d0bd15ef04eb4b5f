/*
 * Stand-in for the chat service's conversation model (replaces io.rong.imlib.model.Conversation
 * of the RongCloud IM SDK). ConversationType is what the app calls; the target id and title are
 * what the stand-in keeps for each conversation opened through RongIM.startPrivateChat.
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"),
        GROUP("group"),
        DISCUSSION("discussion"),
        SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** 作为 Uri 路径或参数使用的名字 */
        public String getName() {
            return name;
        }
    }

    // 单聊会话（本替身只打开单聊）
    private final String targetId;
    private final String conversationTitle;

    public Conversation(String targetId, String conversationTitle) {
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }
}
