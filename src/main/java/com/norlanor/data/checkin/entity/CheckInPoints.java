/*
 * Holds the profile and message point values read from JSON and carries them through a Parcel. The
 * boxed fields can still be null despite their initializers, for instance when the JSON holds null
 * for a key. For that reason, writeToParcel writes 0 in place of any null.
 */
package com.norlanor.data.checkin.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInPoints extends BaseModel {

    @SerializedName("profile")
    private Integer profilePoint = 0;

    @SerializedName("message")
    private Integer messagePoint = 0;

    /**
     * Reads the two ints after the base class data, in the order writeToParcel wrote them. A null
     * that was written as 0 comes back as 0, not null.
     */
    public CheckInPoints(Parcel in) {
        super(in);
        this.profilePoint = in.readInt();
        this.messagePoint = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getMessagePoint() {
        return messagePoint;
    }

    public Integer getProfilePoint() {
        return profilePoint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(profilePoint != null ? profilePoint : 0);
        dest.writeInt(messagePoint != null ? messagePoint : 0);
    }

    public static final Parcelable.Creator<CheckInPoints> CREATOR =
            new Parcelable.Creator<CheckInPoints>() {
                public CheckInPoints createFromParcel(Parcel in) {
                    return new CheckInPoints(in);
                }

                public CheckInPoints[] newArray(int size) {
                    return new CheckInPoints[size];
                }
            };
}
