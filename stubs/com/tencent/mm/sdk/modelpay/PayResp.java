/*
 * Stand-in for the WeChat SDK's pay answer (replaces com.tencent.mm.sdk.modelpay.PayResp),
 * built by the stand-in IWXAPI.handleIntent from the Intent the stand-in sendReq sent.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
