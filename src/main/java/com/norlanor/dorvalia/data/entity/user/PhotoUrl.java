/*
 * Gson-mapped object that holds one "photo_url" string, parsed from the "data" field of
 * UploadPhoto and returned unchanged.
 */
package com.norlanor.dorvalia.data.entity.user;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class PhotoUrl extends BaseModel {
    @SerializedName("photo_url")
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }
}
