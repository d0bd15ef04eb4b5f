package com.obveren.muqian.domain.event;

/**
 * 关注状态变化
 */
public class GuanZhuMsg {
}
