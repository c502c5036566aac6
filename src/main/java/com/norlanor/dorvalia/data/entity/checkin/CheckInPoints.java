/*
 * Point values for profile and message, read from JSON or a Parcel. The fields are boxed Integers,
 * so a missing JSON key leaves them null. A Parcel holds no null here: writeToParcel turns null
 * into VALUE_NOT_EXIST, and the Parcel constructor reads it back as 0.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class CheckInPoints extends BaseModel {

    @SerializedName("profile")
    private Integer profilePoint;

    @SerializedName("message")
    private Integer messagePoint;

    public CheckInPoints(final Parcel in) {
        super(in);
        this.profilePoint = VALUE_NOT_EXIST;
        this.messagePoint = VALUE_NOT_EXIST;
        // These reads replace the defaults set just above.
        this.profilePoint = in.readInt();
        this.messagePoint = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * May return null for an object built from JSON that lacks this key.
     */
    public Integer getMessagePoint() {
        return messagePoint;
    }

    public Integer getProfilePoint() {
        return profilePoint;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // For example, a null profilePoint is written as 0 and comes back as Integer 0, not null.
        dest.writeInt(this.profilePoint != null ? this.profilePoint : VALUE_NOT_EXIST);
        dest.writeInt(this.messagePoint != null ? this.messagePoint : VALUE_NOT_EXIST);
    }

    public static final Parcelable.Creator<CheckInPoints> CREATOR = new Parcelable.Creator<CheckInPoints>() {
        @Override
        public CheckInPoints createFromParcel(final Parcel source) {
            return new CheckInPoints(source);
        }

        @Override
        public CheckInPoints[] newArray(final int size) {
            return new CheckInPoints[size];
        }
    };
}
