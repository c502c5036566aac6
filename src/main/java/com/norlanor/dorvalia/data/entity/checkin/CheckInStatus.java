/*
 * One selectable status with an identifier, display text and an icon, read from JSON or a Parcel.
 * After BaseModel's retCode, the Parcel constructor reads the three strings in the order
 * writeToParcel writes them: identifier, text, icon. Changing one side alone would shift every
 * value into the wrong field.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class CheckInStatus extends BaseModel {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("text")
    private String text;

    @SerializedName("icon")
    private String icon;

    public CheckInStatus(final Parcel in) {
        super(in);
        this.identifier = in.readString();
        this.text = in.readString();
        this.icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getText() {
        return text;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // CheckInStatuses sends each item through this method by way of writeTypedList.
        dest.writeString(this.identifier);
        dest.writeString(this.text);
        dest.writeString(this.icon);
    }

    public static final Parcelable.Creator<CheckInStatus> CREATOR = new Parcelable.Creator<CheckInStatus>() {
        @Override
        public CheckInStatus createFromParcel(final Parcel source) {
            return new CheckInStatus(source);
        }

        @Override
        public CheckInStatus[] newArray(final int size) {
            return new CheckInStatus[size];
        }
    };
}
