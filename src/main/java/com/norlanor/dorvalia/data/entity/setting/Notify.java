/*
 * Gson-mapped wrapper for one integer "count", which stays at 0 when the key is absent.
 */
package com.norlanor.dorvalia.data.entity.setting;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class Notify extends BaseModel {

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
