/*
 * Splits a message response into two CheckInMessages groups, one under from_me and one under
 * to_me, each with its own rows and total count.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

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
