/*
 * A user shown in a check-in entrance, read from JSON or from a Parcel inside CheckInEntrance's
 * user list. It holds an index, nickname, photo, status, distance, info, check-in time and status
 * icon, plus an opened flag. The Parcel order is not the declaration order: after retCode come
 * idx, nickName, photoUrl, didOpen, status, distance, info, checkinTime and statusIcon. The
 * constructor must read exactly that sequence.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class CheckInUser extends BaseModel {

    @SerializedName("checkin_time")
    private String checkinTime;

    @SerializedName("did_open")
    private boolean didOpen;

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

    public CheckInUser(final Parcel in) {
        super(in);
        this.idx = in.readInt();
        this.nickName = in.readString();
        this.photoUrl = in.readString();
        // The flag travels as an int, and only 1 reads as true, so 0 or any other value gives
        // false.
        this.didOpen = in.readInt() == INTEGER_AS_TRUE;
        this.status = in.readString();
        this.distance = in.readString();
        this.info = in.readString();
        this.checkinTime = in.readString();
        this.statusIcon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getNickName() {
        return nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusIcon() {
        return statusIcon;
    }

    public boolean isDidOpen() {
        return didOpen;
    }

    /**
     * Lets callers change the opened state locally; the new value is carried if the object is
     * parceled afterwards.
     */
    public void setDidOpen(boolean didOpen) {
        this.didOpen = didOpen;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.idx);
        dest.writeString(this.nickName);
        dest.writeString(this.photoUrl);
        // Writes 1 for true and 0 for false, matching the read in the Parcel constructor.
        dest.writeInt(this.didOpen ? INTEGER_AS_TRUE : INTEGER_AS_FALSE);
        dest.writeString(this.status);
        dest.writeString(this.distance);
        dest.writeString(this.info);
        dest.writeString(this.checkinTime);
        dest.writeString(this.statusIcon);
    }

    public static final Parcelable.Creator<CheckInUser> CREATOR = new Parcelable.Creator<CheckInUser>() {
        @Override
        public CheckInUser createFromParcel(final Parcel source) {
            return new CheckInUser(source);
        }

        @Override
        public CheckInUser[] newArray(final int size) {
            return new CheckInUser[size];
        }
    };
}
