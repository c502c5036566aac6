/*
 * Response model for an entry made of four strings (icon, title, link and to) that Gson maps from
 * JSON. It parcels retCode through the base and then writes icon, title, link and to, which is not
 * the order they are declared in. toString puts each string value in quotes.
 */
package com.DorvaLia.api.models.mobile;

import unnamed.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class EnjoyApp extends BaseModel {
    public static final Creator<EnjoyApp> CREATOR = new Creator<EnjoyApp>() {
        @Override
        public EnjoyApp createFromParcel(Parcel parcel) {
            return new EnjoyApp(parcel);
        }

        @Override
        public EnjoyApp[] newArray(int size) {
            return new EnjoyApp[size];
        }
    };
    @SerializedName("icon")
    private String icon;
    @SerializedName("link")
    private String link;
    @SerializedName("title")
    private String title;
    @SerializedName("to")
    private String to;

    /**
     * Reads must follow writeToParcel's order exactly. All four values are Strings, so a mismatch
     * would not fail; it would only swap the values between fields.
     */
    public EnjoyApp(Parcel parcel) {
        super(parcel);
        this.icon = parcel.readString();
        this.title = parcel.readString();
        this.link = parcel.readString();
        this.to = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getLink() {
        return this.link;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTo() {
        return this.to;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EnjoyApp{icon='");
        sb.append(this.icon);
        sb.append("', title='");
        sb.append(this.title);
        sb.append("', link='");
        sb.append(this.link);
        sb.append("', to='");
        return StringBuilders.appendAndToString(sb, this.to, "'}");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // After the base's retCode, the strings go in the order icon, title, link, to, which the
        // Parcel constructor mirrors.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.icon);
        parcel.writeString(this.title);
        parcel.writeString(this.link);
        parcel.writeString(this.to);
    }
}
