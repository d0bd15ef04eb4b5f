package com.obveren.muqian.domain.event;

/**
 * 重新获取店铺信息
 */
public class GetShopInfoMsg {
}
