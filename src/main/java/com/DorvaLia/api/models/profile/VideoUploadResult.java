/*
 * Gson fills the four string fields from their JSON keys, and Android rebuilds the object from a
 * Parcel through CREATOR and the Parcel constructor. Both the constructor and writeToParcel go
 * through BaseModel first, so the result code always leads the parcel.
 */
package com.DorvaLia.api.models.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Names and URLs returned after a video upload, carried after the inherited result code.
 */
public class VideoUploadResult extends BaseModel {
    /**
     * Android calls this to rebuild parcelled instances; each one goes through the Parcel
     * constructor.
     */
    public static final Creator<VideoUploadResult> CREATOR = new Creator<VideoUploadResult>() {
        @Override
        public VideoUploadResult createFromParcel(Parcel parcel) {
            return new VideoUploadResult(parcel);
        }

        @Override
        public VideoUploadResult[] newArray(int size) {
            return new VideoUploadResult[size];
        }
    };
    /**
     * A key missing from the JSON leaves its field null, and the getters return that null
     * unchanged.
     */
    @SerializedName("photo_name")
    private String photoName;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("video_name")
    private String videoName;
    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Read order is retCode, photoName, photoUrl, videoName, videoUrl. It must match
     * writeToParcel.
     */
    public VideoUploadResult(Parcel parcel) {
        super(parcel);
        // readString returns null where writeString wrote null, so null fields round-trip as null.
        this.photoName = parcel.readString();
        this.photoUrl = parcel.readString();
        this.videoName = parcel.readString();
        this.videoUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and strings, with no file descriptors.
        return 0;
    }

    public String getPhotoName() {
        return this.photoName;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The super call writes retCode first, as the Parcel constructor expects.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.photoName);
        parcel.writeString(this.photoUrl);
        parcel.writeString(this.videoName);
        parcel.writeString(this.videoUrl);
    }
}
