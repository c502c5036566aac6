/*
 * Holds one page of message rows plus the server's "total_count" value. totalCount is read on its
 * own key, so it can differ from the size of rows.
 */
package com.norlanor.data.checkin.entity;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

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
