/*
 * Gson-mapped model of one check-in page: a location's address, the users checked in there, an
 * expiry time, a status with its icon, a message and the check-in index. It can also be passed as
 * an Android Parcelable. writeToParcel and the Parcel constructor handle the base-class data first
 * and then the fields in one fixed order, which both sides must keep.
 */
package com.DorvaLia.api.models.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckInEntrance extends BaseModel {

    /**
     * Each field starts at a non-null or zero value, so a key missing from the response leaves
     * that value in place rather than null.
     */
    @SerializedName("address")
    public String address = "";
    @SerializedName("users")
    public List<CheckInUser> checkInUserList = new ArrayList<>();
    @SerializedName("expire_time")
    public int expireTime = 0;
    @SerializedName("status")
    public String status = "";
    @SerializedName("status_icon")
    public String statusIcon = "";
    @SerializedName("message")
    public String message = "";
    @SerializedName("checkin_idx")
    public int checkinIdx = 0;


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

    public static final Parcelable.Creator<CheckInEntrance> CREATOR = new Parcelable.Creator<CheckInEntrance>() {
        @Override
        public CheckInEntrance createFromParcel(Parcel in) {
            return new CheckInEntrance(in);
        }

        @Override
        public CheckInEntrance[] newArray(int size) {
            return new CheckInEntrance[size];
        }
    };

    /**
     * Gives checkInUserList an empty list, so callers can iterate it without a null check.
     */
    public CheckInEntrance() {
        checkInUserList = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first, matching the super(in) call that the Parcel constructor
        // makes first.
        super.writeToParcel(dest, flags);
        dest.writeString(address);
        // The typed list is written with its count, and CheckInUser.writeToParcel writes each
        // element.
        dest.writeTypedList(checkInUserList);
        dest.writeInt(expireTime);
        dest.writeString(status);
        dest.writeString(statusIcon);
        dest.writeString(message);
        dest.writeInt(checkinIdx);
    }

    public CheckInEntrance(Parcel in) {
        super(in);
        address = in.readString();
        // The field initializer has already run after super(in), so the list exists here;
        // readTypedList fills it using CheckInUser.CREATOR.
        in.readTypedList(checkInUserList, CheckInUser.CREATOR);
        expireTime = in.readInt();
        status = in.readString();
        statusIcon = in.readString();
        message = in.readString();
        checkinIdx = in.readInt();
    }
}
