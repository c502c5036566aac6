/*
 * Wraps a further batch of message rows, read from the same rows key as CheckInMessages but
 * without a total count.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

import java.util.List;

public class CheckInMessageMore extends BaseModel {

    @SerializedName("rows")
    private List<CheckInMessageMetadata> moreMessages;

    public List<CheckInMessageMetadata> getMoreMessages() {
        return moreMessages;
    }
}
