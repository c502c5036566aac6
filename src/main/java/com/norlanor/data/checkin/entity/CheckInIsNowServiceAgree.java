/*
 * Reads the boolean under the JSON key "mode" as isAgree, which is false when that key is missing.
 */
package com.norlanor.data.checkin.entity;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInIsNowServiceAgree extends BaseModel {

    @SerializedName("mode")
    private boolean agree;

    public boolean isAgree() {
        return agree;
    }
}
