/*
 * Parcelable value object for a profile item: photo and video strings, an availability flag,
 * another user's id and a point count. It does not extend BaseModel, so it carries no retCode and
 * has no Gson key annotations. It is built through its constructor or from a Parcel. Availability
 * is its only field with a setter.
 */
package com.DorvaLia.api.models.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.IntegerAsBoolean;

public class ProfileItem implements Parcelable, IntegerAsBoolean {
    public static final Creator<ProfileItem> CREATOR = new Creator<ProfileItem>() {
        @Override
        public ProfileItem createFromParcel(Parcel parcel) {
            return new ProfileItem(parcel);
        }

        @Override
        public ProfileItem[] newArray(int size) {
            return new ProfileItem[size];
        }
    };
    private boolean isAvailable;
    private int morePhotoPoint;
    private int otherUserId;
    private String photo;
    private String video;

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMorePhotoPoint() {
        return this.morePhotoPoint;
    }

    public int getOtherUserId() {
        return this.otherUserId;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getVideo() {
        return this.video;
    }

    public boolean isAvailable() {
        return this.isAvailable;
    }

    public void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.photo);
        parcel.writeString(this.video);
        // The flag is written as 1 or 0. The Parcel constructor treats only 1 as true, so any
        // other int would read back as false.
        parcel.writeInt(this.isAvailable ? 1 : 0);
        parcel.writeInt(this.otherUserId);
        parcel.writeInt(this.morePhotoPoint);
    }

    public ProfileItem(String photo, String video, boolean isAvailable, int otherUserId, int morePhotoPoint) {
        this.photo = photo;
        this.video = video;
        this.isAvailable = isAvailable;
        this.otherUserId = otherUserId;
        this.morePhotoPoint = morePhotoPoint;
    }

    public ProfileItem(Parcel parcel) {
        // Reads in the order writeToParcel writes: photo, video, flag, user id, then points.
        this.photo = parcel.readString();
        this.video = parcel.readString();
        this.isAvailable = parcel.readInt() == 1;
        this.otherUserId = parcel.readInt();
        this.morePhotoPoint = parcel.readInt();
    }
}
