/*
 * Carries one message row as Gson reads it: the other person's nickname, photo, status, distance
 * and info, the check-in time and place, the sent time, a badge count and the message texts. The
 * fields come only from JSON. setDidOpen is the single mutator, so callers can mark the row as
 * opened locally without another server read.
 */
package com.norlanor.data.checkin.entity;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInMessageMetadata extends BaseModel {

    /**
     * idx, rowIdx and checkinIdx come from three separate keys ("idx", "row_idx" and
     * "checkin_idx"), and each getter returns its own value.
     */
    @SerializedName("idx")
    private int idx;
    @SerializedName("row_idx")
    private int rowIdx;
    @SerializedName("status")
    private String status;
    @SerializedName("status_icon")
    private String statusIcon;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("distance")
    private String distance;
    @SerializedName("info")
    private String info;
    @SerializedName("did_open")
    private boolean isDidOpen;
    @SerializedName("checkin_time")
    private String checkinTime;
    @SerializedName("checkin_location")
    private String checkinLocation;
    @SerializedName("sent_time")
    private String sentTime;
    @SerializedName("n_badge")
    private int newBadge;
    @SerializedName("checkin_idx")
    private int checkinIdx;
    /**
     * Null when the "messages" key is absent. getMessages returns this list itself, not a copy.
     */
    @SerializedName("messages")
    private List<CheckInMessageTxt> messages;

    public int getCheckinIdx() {
        return checkinIdx;
    }

    public List<CheckInMessageTxt> getMessages() {
        return messages;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusIcon() {
        return statusIcon;
    }

    public int getIdx() {
        return idx;
    }

    public int getRowIdx() {
        return rowIdx;
    }

    public boolean isDidOpen() {
        return isDidOpen;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getDistance() {
        return distance;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCheckinLocation() {
        return checkinLocation;
    }

    public String getSentTime() {
        return sentTime;
    }

    public String getInfo() {
        return info;
    }

    public int getNewBadge() {
        return newBadge;
    }

    /**
     * Changes only this object; nothing here sends the new value to the server.
     */
    public void setDidOpen(boolean didOpen) {
        isDidOpen = didOpen;
    }
}
