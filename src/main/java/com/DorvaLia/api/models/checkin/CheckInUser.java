/*
 * Gson-mapped user checked in at a location, with an index, profile fields, distance, status with
 * icon, check-in time and an opened flag. It can also be passed as an Android Parcelable, which is
 * how CheckInEntrance carries its user list. The parcel order differs from the field order: status
 * is written before distance, info, checkinTime and statusIcon. The Parcel constructor and
 * writeToParcel must keep the same sequence, or fields would be read into the wrong slots.
 */
package com.DorvaLia.api.models.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInUser extends BaseModel {

    @SerializedName("idx")
    public int idx;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("photo_url")
    public String photoUrl;
    @SerializedName("distance")
    public String distance;
    @SerializedName("did_open")
    public boolean didOpen;
    @SerializedName("info")
    public String info;
    @SerializedName("status")
    public String status;
    @SerializedName("status_icon")
    public String statusIcon;
    @SerializedName("checkin_time")
    public String checkinTime;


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
     * The only setter, so the opened flag can be changed after deserialization, for example once
     * the profile is viewed.
     */
    public void setDidOpen(boolean didOpen) {
        this.didOpen = didOpen;
    }

    /**
     * Reads in exactly the writeToParcel order: the base-class data, then idx, nickName, photoUrl,
     * didOpen, status, distance, info, checkinTime, statusIcon.
     */
    public CheckInUser(Parcel in) {
        super(in);
        idx = in.readInt();
        nickName = in.readString();
        photoUrl = in.readString();
        // Any value other than 1 reads as false; writeToParcel only writes 1 or 0.
        didOpen = in.readInt() == 1;  // read boolean
        status = in.readString();
        distance = in.readString();
        info = in.readString();
        checkinTime = in.readString();
        statusIcon = in.readString();
    }

    public static final Parcelable.Creator<CheckInUser> CREATOR = new Parcelable.Creator<CheckInUser>() {
        @Override
        public CheckInUser createFromParcel(Parcel in) {
            return new CheckInUser(in);
        }

        @Override
        public CheckInUser[] newArray(int size) {
            return new CheckInUser[size];
        }
    };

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
        // A true flag is stored as 1 and false as 0, which the constructor turns back into a
        // boolean.
        dest.writeInt(didOpen ? 1 : 0);
        dest.writeString(status);
        dest.writeString(distance);
        dest.writeString(info);
        dest.writeString(checkinTime);
        dest.writeString(statusIcon);
    }
}
