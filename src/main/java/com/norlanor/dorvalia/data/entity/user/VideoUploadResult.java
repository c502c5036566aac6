/*
 * Holds photo and video name and URL strings, filled by Gson from JSON or rebuilt from a Parcel.
 * The Parcel constructor reads BaseModel's data first and then the four strings, in the same order
 * that writeToParcel writes them, so the two methods must change together.
 */
package com.norlanor.dorvalia.data.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class VideoUploadResult extends BaseModel {
    @SerializedName("photo_name")
    private String photoName;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("video_name")
    private String videoName;
    @SerializedName("video_url")
    private String videoUrl;

    /**
     * The read order is photoName, photoUrl, videoName, videoUrl, and reordering it without
     * changing writeToParcel would silently swap the values.
     */
    public VideoUploadResult(Parcel in) {
        super(in);
        photoName = in.readString();
        photoUrl = in.readString();
        videoName = in.readString();
        videoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first so that BaseModel's Parcel constructor reads its own fields
        // before these four.
        super.writeToParcel(dest, flags);
        dest.writeString(photoName);
        dest.writeString(photoUrl);
        dest.writeString(videoName);
        dest.writeString(videoUrl);
    }

    /**
     * Android looks up this static field by name to rebuild instances, and newArray supplies typed
     * arrays when a Parcel holds a list of them.
     */
    public static final Parcelable.Creator<VideoUploadResult> CREATOR = new Parcelable.Creator<VideoUploadResult>() {
        @Override
        public VideoUploadResult createFromParcel(Parcel in) {
            return new VideoUploadResult(in);
        }

        @Override
        public VideoUploadResult[] newArray(int size) {
            return new VideoUploadResult[size];
        }
    };

    public String getPhotoName() {
        return photoName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
