package com.obveren.muqian.domain.event;

/**
 * 消息已读
 */
public class MsgReadEvent {
}
