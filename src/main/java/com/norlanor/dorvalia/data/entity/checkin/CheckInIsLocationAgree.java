/*
 * Reads the JSON consent flag into agree, which stays false when the key is absent.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class CheckInIsLocationAgree extends BaseModel {

    @SerializedName("consent")
    private boolean agree;

    public boolean isAgree() {
        return agree;
    }
}
