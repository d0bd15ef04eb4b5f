/*
 * Parameters for shop categories. type is the only field, and there is no token.
 */
package com.obveren.muqian.domain.params;

public class DianPuParams {
    private String type;//分类类型

    public void setType(String type) {
        this.type = type;
    }
}
