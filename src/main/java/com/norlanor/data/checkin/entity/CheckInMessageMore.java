/*
 * Holds a further batch of message rows read from the "rows" key. getMoreMessages returns null if
 * that key is absent.
 */
package com.norlanor.data.checkin.entity;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInMessageMore extends BaseModel {

    @SerializedName("rows")
    private List<CheckInMessageMetadata> moreMessages;

    public List<CheckInMessageMetadata> getMoreMessages() {
        return moreMessages;
    }
}
