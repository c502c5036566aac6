/*
 * A check-in page entry holding an address, a user list, an expiry, status text and icon, a
 * message and an index. It is filled from JSON by Gson or rebuilt from a Parcel. After BaseModel's
 * retCode, the Parcel constructor and writeToParcel must handle the same fields in the same order.
 * The nested users travel as a typed list through CheckInUser.CREATOR.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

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

    public CheckInEntrance(final Parcel in) {
        super(in);
        this.address = in.readString();
        // readTypedList fills an existing list, so the list must be created before reading.
        this.checkInUserList = new ArrayList<>();
        in.readTypedList(this.checkInUserList, CheckInUser.CREATOR);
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

    public String getAddress() {
        return address;
    }

    public List<CheckInUser> getCheckInUserList() {
        return checkInUserList;
    }

    public int getCheckinIdx() {
        return checkinIdx;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusIcon() {
        return statusIcon;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.address);
        // Must mirror the read order in the Parcel constructor; a new field has to go at the same
        // position in both.
        dest.writeTypedList(this.checkInUserList);
        dest.writeInt(this.expireTime);
        dest.writeString(this.status);
        dest.writeString(this.statusIcon);
        dest.writeString(this.message);
        dest.writeInt(this.checkinIdx);
    }

    /**
     * Gives non-null defaults: empty strings, an empty list and VALUE_NOT_EXIST (0) for the
     * numbers, while the implicit super() sets retCode to -1. Gson uses this constructor, so keys
     * missing from the JSON keep these values.
     */
    public CheckInEntrance() {
        this.address = "";
        this.checkInUserList = new ArrayList<>();
        this.expireTime = VALUE_NOT_EXIST;
        this.status = "";
        this.statusIcon = "";
        this.message = "";
        this.checkinIdx = VALUE_NOT_EXIST;
    }

    public static final Parcelable.Creator<CheckInEntrance> CREATOR = new Parcelable.Creator<CheckInEntrance>() {
        @Override
        public CheckInEntrance createFromParcel(final Parcel source) {
            return new CheckInEntrance(source);
        }

        @Override
        public CheckInEntrance[] newArray(final int size) {
            return new CheckInEntrance[size];
        }
    };
}
