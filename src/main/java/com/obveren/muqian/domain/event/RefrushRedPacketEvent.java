package com.obveren.muqian.domain.event;

/**
 * 刷新红包状态
 */
public class RefrushRedPacketEvent {
}
