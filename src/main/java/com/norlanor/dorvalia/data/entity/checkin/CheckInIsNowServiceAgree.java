/*
 * Reads the JSON mode flag into agree; a missing key leaves it false.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class CheckInIsNowServiceAgree extends BaseModel {

    @SerializedName("mode")
    private boolean agree;

    public boolean isAgree() {
        return agree;
    }
}
