/*
 * Gson-mapped point values for the "profile" and "message" keys, which can also be passed as an
 * Android Parcelable. Parceling writes and reads the base-class data first, then the profile
 * value, then the message value.
 */
package com.DorvaLia.api.models.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInPoints extends BaseModel {

    /**
     * The boxed Integer fields start at zero, but an explicit JSON null can still make them null.
     */
    @SerializedName("profile")
    public Integer profilePoint =0;
    @SerializedName("message")
    public Integer messagePoint =0;

    public Integer getMessagePoint() {
        return messagePoint;
    }

    public Integer getProfilePoint() {
        return profilePoint;
    }

    public static final Parcelable.Creator<CheckInPoints> CREATOR = new Parcelable.Creator<CheckInPoints>() {
        @Override
        public CheckInPoints createFromParcel(Parcel in) {
            return new CheckInPoints(in);
        }

        @Override
        public CheckInPoints[] newArray(int size) {
            return new CheckInPoints[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null is written as 0, so null does not survive a parcel round trip: a null
        // profilePoint reads back as 0.
        dest.writeInt(profilePoint != null ? profilePoint : 0);
        dest.writeInt(messagePoint != null ? messagePoint : 0);
    }

    public CheckInPoints(Parcel in) {
        super(in);
        // An int read back is autoboxed into the Integer field.
        profilePoint = in.readInt();
        messagePoint = in.readInt();
    }
}
