/*
 * Gson-mapped status option made of an identifier, a display text and an icon, which can also be
 * passed as an Android Parcelable. The Parcel constructor reads the base-class data first and then
 * identifier, text and icon. writeToParcel writes them in the same order, and both must change
 * together.
 */
package com.DorvaLia.api.models.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInStatus extends BaseModel {
    @SerializedName("identifier")
    public String identifier;
    @SerializedName("text")
    public String text;
    @SerializedName("icon")
    public String icon;

    public String getIcon() {
        return icon;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getText() {
        return text;
    }

    /**
     * This is the only declared constructor, so creating an instance in code needs a Parcel.
     */
    public CheckInStatus(Parcel in) {
        super(in);
        identifier = in.readString();
        text = in.readString();
        icon = in.readString();
    }

    public static final Parcelable.Creator<CheckInStatus> CREATOR = new Parcelable.Creator<CheckInStatus>() {
        @Override
        public CheckInStatus createFromParcel(Parcel in) {
            return new CheckInStatus(in);
        }

        @Override
        public CheckInStatus[] newArray(int size) {
            return new CheckInStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string may be null; writeString and readString carry null through a parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(identifier);
        dest.writeString(text);
        dest.writeString(icon);
    }
}
