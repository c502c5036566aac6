/*
 * Checks a retCode against 400, the lack-of-candy code. Since 400 is not a success code in
 * BaseModel, a true result means isSuccessful is false for that code.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import com.norlanor.dorvalia.data.entity.BaseModel;

public class CheckInOpenProfile extends BaseModel {

    private static final int RESPONSE_CODE_LACK_CANDY = 400;

    public static boolean notEnoughCandy(final int retCode) {
        return retCode == RESPONSE_CODE_LACK_CANDY;
    }
}
