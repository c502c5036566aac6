/*
 * Holds one user shown at a check-in entrance: index, nickname, photo, status, distance, info,
 * check-in time, icon and whether the user has been opened. Gson fills it from JSON keys, and
 * CheckInEntrance parcels a list of these through CREATOR. The Parcel constructor and
 * writeToParcel must therefore keep the same field order. setDidOpen is its only setter, so the
 * opened flag can change locally.
 */
package com.norlanor.data.checkin.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInUser extends BaseModel {

    @SerializedName("idx")
    private int idx;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("did_open")
    private boolean didOpen;
    @SerializedName("status")
    private String status;
    @SerializedName("distance")
    private String distance;
    @SerializedName("info")
    private String info;
    @SerializedName("checkin_time")
    private String checkinTime;
    @SerializedName("status_icon")
    private String statusIcon;

    /**
     * Reads the base class data first, then each field in writeToParcel's order. A new field must
     * be added at the same position in both methods.
     */
    public CheckInUser(Parcel in) {
        super(in);
        this.idx = in.readInt();
        this.nickName = in.readString();
        this.photoUrl = in.readString();
        // The flag travels as an int: 1 reads as true, and any other value, 0 included, reads as
        // false.
        this.didOpen = in.readInt() == 1;
        this.status = in.readString();
        this.distance = in.readString();
        this.info = in.readString();
        this.checkinTime = in.readString();
        this.statusIcon = in.readString();
    }

    public int getIdx() {
        return idx;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isDidOpen() {
        return didOpen;
    }

    public String getStatus() {
        return status;
    }

    public String getDistance() {
        return distance;
    }

    public String getInfo() {
        return info;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getStatusIcon() {
        return statusIcon;
    }

    public void setDidOpen(boolean didOpen) {
        this.didOpen = didOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(idx);
        dest.writeString(nickName);
        dest.writeString(photoUrl);
        // Writes 1 or 0 so the constructor's comparison with 1 restores the same boolean.
        dest.writeInt(didOpen ? 1 : 0);
        dest.writeString(status);
        dest.writeString(distance);
        dest.writeString(info);
        dest.writeString(checkinTime);
        dest.writeString(statusIcon);
    }

    public static final Parcelable.Creator<CheckInUser> CREATOR =
            new Parcelable.Creator<CheckInUser>() {
                public CheckInUser createFromParcel(Parcel in) {
                    return new CheckInUser(in);
                }

                public CheckInUser[] newArray(int size) {
                    return new CheckInUser[size];
                }
            };
}
