/*
 * Tells whether a response code equals 402, the value this class names as a lack of candy.
 */
package com.norlanor.dorvalia.data.entity.voice;

import com.norlanor.dorvalia.data.entity.BaseModel;

public class VoiceOpenProfile extends BaseModel {

    private static final int RESPONSE_CODE_LACK_CANDY = 402;

    public static boolean notEnoughCandy(int responseCode) {
        return RESPONSE_CODE_LACK_CANDY == responseCode;
    }
}
