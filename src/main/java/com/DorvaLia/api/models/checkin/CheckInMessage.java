/*
 * Gson-mapped message box split into two CheckInMessages lists, one for the "to_me" key and one
 * for the "from_me" key.
 */
package com.DorvaLia.api.models.checkin;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInMessage extends BaseModel {

    /**
     * Each side has its own total count and rows, and is null if its key is absent.
     */
    @SerializedName("to_me")
    public CheckInMessages toMeList;
    @SerializedName("from_me")
    public CheckInMessages fromMeList;

    public CheckInMessages getFromMeList() {
        return fromMeList;
    }

    public CheckInMessages getToMeList() {
        return toMeList;
    }
}
