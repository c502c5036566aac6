/*
 * Gson-mapped reply whose "mode" key gives the agreement flag, read through isAgree.
 */
package com.DorvaLia.api.models.checkin;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInIsNowServiceAgree extends BaseModel {

    @SerializedName("mode")
    public boolean agree;

    public boolean isAgree() {
        return agree;
    }
}
