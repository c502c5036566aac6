/*
 * Adds to BaseModel a static check: notEnoughCandy returns true only when the given return code is
 * 402.
 */
package com.DorvaLia.api.models.voice;

import com.DorvaLia.api.models.BaseModel;

public class VoiceOpenProfile extends BaseModel {
    private static final int RESPONSE_CODE_LACK_CANDY = 402;

    public static boolean notEnoughCandy(int retCode) {
        return RESPONSE_CODE_LACK_CANDY == retCode;
    }
}
