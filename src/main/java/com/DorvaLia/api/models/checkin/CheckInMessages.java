/*
 * Gson-mapped list of message threads. It holds the server's total count in "total_count" and the
 * rows from "rows", which can be fewer than the total.
 */
package com.DorvaLia.api.models.checkin;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInMessages extends BaseModel {

    @SerializedName("total_count")
    public int totalCount;
    @SerializedName("rows")
    public List<CheckInMessageMetadata> rows;

    public List<CheckInMessageMetadata> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
