/*
 * Upload response whose data object is parsed into PhotoUrl, so the link is read as
 * getPhotoUrl().getPhotoUrl(); the outer getter is null when data is absent.
 */
package com.DorvaLia.api.models.users;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class UploadPhoto extends BaseModel {
    @SerializedName("data")
    private PhotoUrl photoUrl;

    public PhotoUrl getPhotoUrl() {
        return photoUrl;
    }
}
