/*
 * Describes one selectable status, with an identifier, display text and icon, read from JSON and
 * carried through a Parcel. CheckInStatuses rebuilds its list through this class's CREATOR. The
 * read order in the Parcel constructor must therefore keep matching writeToParcel.
 */
package com.norlanor.data.checkin.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckInStatus extends BaseModel {

    @SerializedName("identifier")
    private String identifier;
    @SerializedName("text")
    private String text;
    @SerializedName("icon")
    private String icon;

    /**
     * Reads the base class data first, then identifier, text and icon. Each may come back null,
     * because Parcel strings carry null through.
     */
    public CheckInStatus(Parcel in) {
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(identifier);
        dest.writeString(text);
        dest.writeString(icon);
    }

    public static final Parcelable.Creator<CheckInStatus> CREATOR =
            new Parcelable.Creator<CheckInStatus>() {
                public CheckInStatus createFromParcel(Parcel in) {
                    return new CheckInStatus(in);
                }

                public CheckInStatus[] newArray(int size) {
                    return new CheckInStatus[size];
                }
            };
}
