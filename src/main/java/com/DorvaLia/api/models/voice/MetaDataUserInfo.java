/*
 * Profile shown alongside a voice: index, nickname, info text, thumbnail and an opened flag that
 * can be changed locally.
 */
package com.DorvaLia.api.models.voice;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class MetaDataUserInfo extends BaseModel {
    @SerializedName("idx")
    private int idx;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("info")
    private String info;

    /**
     * Filled from the thumbnail key, so getPhotoUrl returns the thumbnail string.
     */
    @SerializedName("thumbnail")
    private String photoUrl;

    @SerializedName("is_opened")
    private boolean isOpened;

    public int getIdx() {
        return idx;
    }

    public String getNickname() {
        return nickname;
    }

    public String getInfo() {
        return info;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * Changes only this object's flag; no request is made.
     */
    public void setOpened(boolean opened) {
        isOpened = opened;
    }
}
