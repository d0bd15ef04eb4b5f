package com.obveren.muqian.domain.event;

/**
 * 动态列表刷新
 */
public class HomepageMsg {
}
