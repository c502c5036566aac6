/*
 * Gson-mapped page of further message rows from the "rows" key, in the same CheckInMessageMetadata
 * form as the rows in CheckInMessages.
 */
package com.DorvaLia.api.models.checkin;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInMessageMore extends BaseModel {

    @SerializedName("rows")
    public List<CheckInMessageMetadata> moreMessages;

    public List<CheckInMessageMetadata> getMoreMessages() {
        return moreMessages;
    }
}
