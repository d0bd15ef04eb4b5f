package com.obveren.muqian.domain.event;

/**
 * 收到新消息
 */
public class NewMsgEvent {
}
