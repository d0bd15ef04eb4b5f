/*
 * Request parameters holding a single type value as a String, set through its setter.
 */
package com.obveren.muqian.domain.params;

public class WuliaoParams {
    private String type;//类型

    public void setType(String type) {
        this.type = type;
    }
}
