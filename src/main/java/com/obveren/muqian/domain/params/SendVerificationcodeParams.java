/*
 * Parameters holding only the phone number that receives the code.
 */
package com.obveren.muqian.domain.params;

public class SendVerificationcodeParams {
    private String phone;//手机号

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
