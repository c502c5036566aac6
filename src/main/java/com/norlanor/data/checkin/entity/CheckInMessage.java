/*
 * Splits a message response into two CheckInMessages pages, read from the "from_me" and "to_me"
 * keys. Either getter returns null when its key is absent.
 */
package com.norlanor.data.checkin.entity;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInMessage extends BaseModel {

    @SerializedName("from_me")
    private CheckInMessages fromMeList;

    @SerializedName("to_me")
    private CheckInMessages toMeList;

    public CheckInMessages getFromMeList() {
        return fromMeList;
    }

    public CheckInMessages getToMeList() {
        return toMeList;
    }
}
