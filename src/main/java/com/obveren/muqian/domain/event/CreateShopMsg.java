package com.obveren.muqian.domain.event;

/**
 * 创建店铺
 */
public class CreateShopMsg {
}
