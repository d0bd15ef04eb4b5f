package com.obveren.muqian.domain.event;

/**
 * 评论成功后刷新
 */
public class AddPingLunMsg {
}
