/*
 * Holds a user's profile summary that Gson fills from JSON. The thumbnail key lands in photoUrl
 * and is_opened lands in isOpened, and only the opened flag can change after parsing.
 */
package com.norlanor.dorvalia.data.entity.voice;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class MetaDataUserInfo extends BaseModel {

    @SerializedName("idx")
    private int idx;

    @SerializedName("info")
    private String info;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("is_opened")
    private boolean isOpened;

    @SerializedName("thumbnail")
    private String photoUrl;

    @SerializedName("profile_candy")
    private int profileCandy;

    public int getIdx() {
        return idx;
    }

    public String getInfo() {
        return info;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * Flips the opened flag in place, so the object can show a new state without being parsed
     * again.
     */
    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getProfileCandy() {
        return profileCandy;
    }

}
