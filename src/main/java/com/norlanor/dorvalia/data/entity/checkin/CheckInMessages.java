/*
 * A list of message rows plus the server's total_count. totalCount is taken from the JSON as it is
 * and is not computed from the size of rows.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

import java.util.List;

public class CheckInMessages extends BaseModel {

    @SerializedName("rows")
    private List<CheckInMessageMetadata> rows;

    @SerializedName("total_count")
    private int totalCount;

    public List<CheckInMessageMetadata> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
