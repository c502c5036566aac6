/*
 * Maps a response code to the lack-of-candy case: notEnoughCandy returns true only for 400 and
 * false for every other code.
 */
package com.DorvaLia.api.models.checkin;

import com.DorvaLia.api.models.BaseModel;

public class CheckInOpenProfile extends BaseModel {

    public static final int RESPONSE_CODE_LACK_CANDY = 400;

    public static boolean notEnoughCandy(int responseCode){
        return RESPONSE_CODE_LACK_CANDY == responseCode;
    }
}
