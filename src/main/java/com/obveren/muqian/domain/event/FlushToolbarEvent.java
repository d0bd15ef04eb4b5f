package com.obveren.muqian.domain.event;

/**
 * 刷新首页频道标签
 */
public class FlushToolbarEvent {
}
