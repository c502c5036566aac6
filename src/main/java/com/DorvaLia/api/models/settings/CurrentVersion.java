/*
 * Holds the app-version settings that Gson fills by their serialized JSON names, and passes them
 * between Android components as a Parcelable. Both popup checks compare a caller-supplied version
 * number against the stable version. A Parcel round trip works only if the constructor reads
 * fields in exactly the order writeToParcel writes them, after the base class's own fields.
 */
package com.DorvaLia.api.models.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CurrentVersion extends BaseModel {
    public static final String CACHE_SKIP = "null";
    public static final String PHONE_VERIFY_OFF = "off";

    @SerializedName("message")
    public String message;

    @SerializedName("phone_veri")
    public String phoneVeri;

    @SerializedName("stable_version")
    public double stableVersion;

    @SerializedName("store_link")
    public String storeLink;

    @SerializedName("current_version_popup")
    public boolean currentVersionPopup;

    @SerializedName("version")
    public double version;

    /**
     * Reads the base fields through super first, then the rest in the same order writeToParcel
     * writes them; reordering either side shifts every later value. The popup flag travels as an
     * int, where 1 means true.
     */
    public CurrentVersion(Parcel in) {
        super(in);
        this.version = in.readDouble();
        this.stableVersion = in.readDouble();
        this.currentVersionPopup = in.readInt() == 1;
        this.storeLink = in.readString();
        this.message = in.readString();
        this.phoneVeri = in.readString();
    }

    public String getMessage() {
        return message;
    }

    public String getPhoneVeri() {
        return phoneVeri;
    }

    public double getStableVersion() {
        return stableVersion;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public double getVersion() {
        return version;
    }

    /**
     * True only when the stable version is newer and the popup flag is set. For example, stable
     * 2.1 against current 2.0 with the flag off gives false.
     */
    public boolean hasSoftUpdatePopup(double curretnVersion) {
        return this.getStableVersion() > curretnVersion && this.isCurrentVersionPopup();
    }

    /**
     * The first check already returns true whenever the stable version is newer, so the flag never
     * changes the result. Stable 2.1 against current 2.0 gives true with the flag on or off, and
     * stable 2.0 against 2.0 gives false.
     */
    public boolean hasUpdatePopup(double current) {
        if (this.getStableVersion() > current) {
            return true;
        }
        if (this.getStableVersion() > current && this.isCurrentVersionPopup()) {
            return true;
        }
        return false;
    }

    public boolean isCurrentVersionPopup() {
        return currentVersionPopup;
    }

    @Override
    public String toString() {
        return "CurrentVersion{" +
                "version=" + version +
                ", stableVersion=" + stableVersion +
                ", currentVersionPopup=" + currentVersionPopup +
                ", storeLink='" + storeLink + '\'' +
                ", message='" + message + '\'' +
                ", phoneVeri='" + phoneVeri + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching the super(in) call that starts the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.version);
        dest.writeDouble(this.stableVersion);
        dest.writeInt(this.currentVersionPopup ? 1 : 0);
        dest.writeString(this.storeLink);
        dest.writeString(this.message);
        dest.writeString(this.phoneVeri);
    }

    public static final Parcelable.Creator<CurrentVersion> CREATOR = new Parcelable.Creator<CurrentVersion>() {
        @Override
        public CurrentVersion createFromParcel(Parcel in) {
            return new CurrentVersion(in);
        }

        @Override
        public CurrentVersion[] newArray(int size) {
            return new CurrentVersion[size];
        }
    };
}
