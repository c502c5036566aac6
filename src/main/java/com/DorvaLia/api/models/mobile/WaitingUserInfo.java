/*
 * Response model for a user entry, mapped from JSON by Gson. It holds a nickname and two links,
 * two integer verification flags, three ratio strings, a matching configuration status and a
 * remaining time. It parcels retCode through the base and then its ten fields in a fixed order
 * that the Parcel constructor reads back. That order differs from the declaration order, so the
 * two methods must be edited together. toString lists every field.
 */
package com.DorvaLia.api.models.mobile;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class WaitingUserInfo extends BaseModel {
    public static final Creator<WaitingUserInfo> CREATOR = new Creator<WaitingUserInfo>() {
        @Override
        public WaitingUserInfo createFromParcel(Parcel parcel) {
            return new WaitingUserInfo(parcel);
        }

        @Override
        public WaitingUserInfo[] newArray(int size) {
            return new WaitingUserInfo[size];
        }
    };
    /**
     * Kept as the raw int from JSON; nothing in this class turns it into a boolean.
     */
    @SerializedName("fb_verified")
    private int fbVerified;
    /**
     * The ratios stay as the strings sent in the JSON; this class does no parsing.
     */
    @SerializedName("intro_ratio")
    private String introRatio;
    @SerializedName("keyword_ratio")
    private String keywordRatio;
    @SerializedName("matching_config_status")
    private String matchingConfigStatus;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("photobook_ratio")
    private String photobookRatio;
    @SerializedName("real_verified")
    private int realVerified;
    /**
     * Declared long, so values beyond the int range survive both JSON mapping and the parcel.
     */
    @SerializedName("remain_time")
    private long remainTime;
    @SerializedName("url")
    private String url;

    public WaitingUserInfo(Parcel parcel) {
        super(parcel);
        this.url = parcel.readString();
        this.nickname = parcel.readString();
        this.photoUrl = parcel.readString();
        this.fbVerified = parcel.readInt();
        this.realVerified = parcel.readInt();
        this.introRatio = parcel.readString();
        this.keywordRatio = parcel.readString();
        this.photobookRatio = parcel.readString();
        this.matchingConfigStatus = parcel.readString();
        // Wrapping the long in a Date and calling getTime returns the same long, so remainTime
        // equals what writeToParcel wrote; for example, 90000 reads back as 90000.
        this.remainTime = new Date(parcel.readLong()).getTime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getFbVerified() {
        return this.fbVerified;
    }

    public String getIntroRatio() {
        return this.introRatio;
    }

    public String getKeywordRatio() {
        return this.keywordRatio;
    }

    public String getMatchingConfigStatus() {
        return this.matchingConfigStatus;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String getPhotobookRatio() {
        return this.photobookRatio;
    }

    public int getRealVerified() {
        return this.realVerified;
    }

    public long getRemainTime() {
        return this.remainTime;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The int flags are shown between quotes like the strings, while remainTime is left
        // unquoted.
        sb.append("WaitingUserInfo{fbVerified='");
        sb.append(this.fbVerified);
        sb.append("', url='");
        sb.append(this.url);
        sb.append("', nickname='");
        sb.append(this.nickname);
        sb.append("', photoUrl='");
        sb.append(this.photoUrl);
        sb.append("', realVerified='");
        sb.append(this.realVerified);
        sb.append("', introRatio='");
        sb.append(this.introRatio);
        sb.append("', keywordRatio='");
        sb.append(this.keywordRatio);
        sb.append("', photobookRatio='");
        sb.append(this.photobookRatio);
        sb.append("', matchingConfigStatus='");
        sb.append(this.matchingConfigStatus);
        sb.append("', remainTime=");
        sb.append(this.remainTime);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // After the base's retCode the order is url, nickname, photoUrl, the two int flags, the
        // three ratios, the status and then the long.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.url);
        parcel.writeString(this.nickname);
        parcel.writeString(this.photoUrl);
        parcel.writeInt(this.fbVerified);
        parcel.writeInt(this.realVerified);
        parcel.writeString(this.introRatio);
        parcel.writeString(this.keywordRatio);
        parcel.writeString(this.photobookRatio);
        parcel.writeString(this.matchingConfigStatus);
        parcel.writeLong(this.remainTime);
    }
}
