/*
 * Gson-mapped response that holds the single "url" string and returns it unchanged through getUrl.
 */
package com.norlanor.dorvalia.data.entity.selfielab;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class UploadNewPhoto extends BaseModel {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
