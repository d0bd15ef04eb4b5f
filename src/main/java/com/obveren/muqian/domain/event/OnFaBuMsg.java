package com.obveren.muqian.domain.event;

/**
 * 发布成功
 */
public class OnFaBuMsg {
}
