package com.obveren.muqian.domain;

/**
 * 红包问题
 */
public class QuestionBean {
}
