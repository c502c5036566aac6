/*
 * Adds no fields to BaseModel; notEnoughCandy returns true only when the response code is exactly
 * 400.
 */
package com.norlanor.data.checkin.entity;

import com.DorvaLia.api.models.BaseModel;

public class CheckInOpenProfile extends BaseModel {

    private static final int RESPONSE_CODE_LACK_CANDY = 400;

    public static boolean notEnoughCandy(int responseCode) {
        return RESPONSE_CODE_LACK_CANDY == responseCode;
    }
}
