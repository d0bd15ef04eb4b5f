package com.obveren.muqian.domain.event;

/**
 * 刷新店铺频道标签
 */
public class FlushShopToolbarEvent {
}
