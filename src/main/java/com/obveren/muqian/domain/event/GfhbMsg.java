package com.obveren.muqian.domain.event;

/**
 * 区县代理购买成功
 */
public class GfhbMsg {
}
