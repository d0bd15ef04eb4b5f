/*
 * Stand-in for the WeChat SDK's constants (replaces com.tencent.mm.sdk.constants.ConstantsAPI):
 * the command type of a pay request/answer, as the stand-in uses it.
 */
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
