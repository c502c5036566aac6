/*
 * Gson-mapped response whose "data" object is parsed into PhotoUrl, so the URL itself is reached
 * through getPhotoUrl().getPhotoUrl().
 */
package com.norlanor.dorvalia.data.entity.user;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class UploadPhoto extends BaseModel {
    @SerializedName("data")
    private PhotoUrl photoUrl;

    public PhotoUrl getPhotoUrl() {
        return photoUrl;
    }
}
