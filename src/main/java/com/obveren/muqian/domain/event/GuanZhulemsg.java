package com.obveren.muqian.domain.event;

/**
 * 店铺关注状态变化
 */
public class GuanZhulemsg {
}
