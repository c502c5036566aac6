/*
 * Reads the single url string from an upload response; null when the key is absent.
 */
package com.DorvaLia.api.models.selfielab;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class UploadNewPhoto extends BaseModel {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
