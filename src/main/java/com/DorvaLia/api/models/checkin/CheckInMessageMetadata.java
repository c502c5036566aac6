/*
 * Gson-mapped row for one message thread. It holds the other user's identity and profile fields, a
 * new-message badge count, the sent time and distance, an opened flag and the message texts. It
 * also carries check-in details: status, icon, location, time and index. Every field is set by
 * deserialization, and isDidOpen is the only field with a setter.
 */
package com.DorvaLia.api.models.checkin;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInMessageMetadata extends BaseModel {
    @SerializedName("idx")
    public int idx;
    @SerializedName("row_idx")
    public int rowIdx;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("info")
    public String info;
    @SerializedName("photo_url")
    public String photoUrl;
    /**
     * A count read from "n_badge", kept as a plain int, so a missing key reads as zero.
     */
    @SerializedName("n_badge")
    public int newBadge;
    @SerializedName("sent_time")
    public String sentTime;
    /**
     * Distance is kept as the string the server sends; nothing here parses it into a number.
     */
    @SerializedName("distance")
    public String distance;
    @SerializedName("did_open")
    public boolean isDidOpen;
    /**
     * Each CheckInMessageTxt marks with its own flag whether it is the user's own message.
     */
    @SerializedName("messages")
    public List<CheckInMessageTxt> messages;

    /**
     * These check-in fields come from the same JSON object as the message fields above.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("status_icon")
    public String statusIcon;
    @SerializedName("checkin_location")
    public String checkinLocation;
    @SerializedName("checkin_time")
    public String checkinTime;
    @SerializedName("checkin_idx")
    public int checkinIdx;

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

    /**
     * Lets the client mark a thread as opened locally without fetching the response again.
     */
    public void setDidOpen(boolean didOpen) {
        isDidOpen = didOpen;
    }
}
