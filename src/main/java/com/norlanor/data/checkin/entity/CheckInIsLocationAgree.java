/*
 * Reads the server's "consent" flag into isAgree, which stays false when that key is absent.
 */
package com.norlanor.data.checkin.entity;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInIsLocationAgree extends BaseModel {

    @SerializedName("consent")
    private boolean agree;

    public boolean isAgree() {
        return agree;
    }
}
