/*
 * Holds one check-in page entry that Gson reads from JSON through the @SerializedName keys, and
 * lets it move between Android components as a Parcelable. The no-argument constructor gives
 * absent keys empty strings, an empty user list and zeros instead of nulls. The Parcel constructor
 * reads fields back in exactly the order writeToParcel writes them, and each nested CheckInUser
 * goes through that class's CREATOR.
 */
package com.norlanor.data.checkin.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckInEntrance extends BaseModel {

    @SerializedName("address")
    private String address;
    @SerializedName("users")
    private List<CheckInUser> checkInUserList;
    @SerializedName("expire_time")
    private int expireTime;
    @SerializedName("status")
    private String status;
    @SerializedName("status_icon")
    private String statusIcon;
    @SerializedName("message")
    private String message;
    @SerializedName("checkin_idx")
    private int checkinIdx;

    /**
     * Gson uses a no-argument constructor when one exists, so keys missing from the JSON keep
     * these empty defaults.
     */
    public CheckInEntrance() {
        this.address = "";
        this.checkInUserList = new ArrayList<>();
        this.expireTime = 0;
        this.status = "";
        this.statusIcon = "";
        this.message = "";
        this.checkinIdx = 0;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it changes this entrance.
     */
    public List<CheckInUser> getCheckInUserList() {
        return checkInUserList;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusIcon() {
        return statusIcon;
    }

    public String getMessage() {
        return message;
    }

    public int getCheckinIdx() {
        return checkinIdx;
    }

    /**
     * The reads must follow writeToParcel's order: base class data via super, then address, users,
     * expire time, status, icon, message and index. Swapping any two reads shifts every later
     * field.
     */
    public CheckInEntrance(Parcel in) {
        super(in);
        this.address = in.readString();
        this.checkInUserList = new ArrayList<>();
        // readTypedList fills an existing list, which is why a new list is created on the line
        // before.
        in.readTypedList(checkInUserList, CheckInUser.CREATOR);
        this.expireTime = in.readInt();
        this.status = in.readString();
        this.statusIcon = in.readString();
        this.message = in.readString();
        this.checkinIdx = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Whatever the base class writes goes first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(address);
        dest.writeTypedList(checkInUserList);
        dest.writeInt(expireTime);
        dest.writeString(status);
        dest.writeString(statusIcon);
        dest.writeString(message);
        dest.writeInt(checkinIdx);
    }

    public static final Parcelable.Creator<CheckInEntrance> CREATOR =
            new Parcelable.Creator<CheckInEntrance>() {
                public CheckInEntrance createFromParcel(Parcel in) {
                    return new CheckInEntrance(in);
                }

                public CheckInEntrance[] newArray(int size) {
                    return new CheckInEntrance[size];
                }
            };
}
