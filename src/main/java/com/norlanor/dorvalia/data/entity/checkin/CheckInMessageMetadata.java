/*
 * One message row, read from JSON. It holds the other user's profile fields (nickname, photo,
 * status, distance), when and where the check-in happened, the message texts, a badge count and a
 * row index. Times, distance and location stay as server strings and are not parsed here. It is
 * built only by Gson, since it has no Parcel code of its own.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

import java.util.List;

public class CheckInMessageMetadata extends BaseModel {

    @SerializedName("checkin_time")
    private String checkinTime;

    /**
     * This is the only field with a setter; setDidOpen lets callers mark a row as opened locally
     * without a new response.
     */
    @SerializedName("did_open")
    private boolean isDidOpen;

    @SerializedName("info")
    private String info;

    @SerializedName("idx")
    private int idx;

    @SerializedName("nickname")
    private String nickName;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("status")
    private String status;

    @SerializedName("status_icon")
    private String statusIcon;

    @SerializedName("distance")
    private String distance;

    /**
     * Each nested CheckInMessageTxt carries its own is_my_message flag, so every text says on its
     * own whose it is.
     */
    @SerializedName("messages")
    private List<CheckInMessageTxt> messages;

    @SerializedName("sent_time")
    private String sentTime;

    @SerializedName("checkin_location")
    private String checkinLocation;

    @SerializedName("checkin_idx")
    private int checkinIdx;

    @SerializedName("n_badge")
    private int newBadge;

    @SerializedName("row_idx")
    private int rowIdx;

    public int getCheckinIdx() {
        return checkinIdx;
    }

    public String getCheckinLocation() {
        return checkinLocation;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getDistance() {
        return distance;
    }

    public int getIdx() {
        return idx;
    }

    public String getInfo() {
        return info;
    }

    public List<CheckInMessageTxt> getMessages() {
        return messages;
    }

    public int getNewBadge() {
        return newBadge;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getRowIdx() {
        return rowIdx;
    }

    public String getSentTime() {
        return sentTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusIcon() {
        return statusIcon;
    }

    public boolean isDidOpen() {
        return isDidOpen;
    }

    public void setDidOpen(boolean didOpen) {
        isDidOpen = didOpen;
    }
}
