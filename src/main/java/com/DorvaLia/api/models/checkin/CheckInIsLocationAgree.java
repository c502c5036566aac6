/*
 * Gson-mapped reply whose "consent" key gives the location-consent flag, read through isAgree.
 */
package com.DorvaLia.api.models.checkin;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInIsLocationAgree extends BaseModel {

    @SerializedName("consent")
    public boolean agree;

    public boolean isAgree() {
        return agree;
    }
}
