/*
 * Holds one photo_url string; UploadPhoto nests this object under its data key.
 */
package com.DorvaLia.api.models.users;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class PhotoUrl extends BaseModel {
    @SerializedName("photo_url")
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }
}
