/*
 * Stand-in for the chat service's message model (replaces io.rong.imlib.model.Message of the
 * RongCloud IM SDK). The app's receive listeners read only the sender's target id.
 */
package io.rong.imlib.model;

public class Message {
    private final String targetId;

    public Message(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }
}
