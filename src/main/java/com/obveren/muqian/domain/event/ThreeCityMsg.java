package com.obveren.muqian.domain.event;

/**
 * 区县选择变化
 */
public class ThreeCityMsg {
}
