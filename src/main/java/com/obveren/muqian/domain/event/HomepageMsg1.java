package com.obveren.muqian.domain.event;

/**
 * 位置变化后刷新列表
 */
public class HomepageMsg1 {
}
