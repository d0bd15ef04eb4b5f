/*
 * Parameters naming a single user by id, with no token field.
 */
package com.obveren.muqian.domain.params;

public class OtherUserInfoParams {
    private String id;//用户id

    public void setId(String id) {
        this.id = id;
    }
}
