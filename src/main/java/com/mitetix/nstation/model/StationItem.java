/*
 * Immutable station entry holding a code, a name, a link URL, an image URL and a description,
 * which can be passed between Android components through a Parcel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them. CREATOR hands rebuilding from a
 * Parcel to a separate creator class.
 */
package com.mitetix.nstation.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StationItemCreator;

public final class StationItem implements Parcelable {

    public final String name;

    public final int code;

    public final String linkUrl;

    public final String imageUrl;

    public final String description;

    public StationItem(int code, String name, String linkUrl, String imageUrl, String description) {
        this.code = code;
        this.name = name;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    /**
     * Reads must follow writeToParcel's order: the int code first, then name, link, image and
     * description. Swapping any two of the string reads would put values into the wrong fields
     * without any error.
     */
    public StationItem(Parcel parcel) {
        code = parcel.readInt();
        name = parcel.readString();
        linkUrl = parcel.readString();
        imageUrl = parcel.readString();
        description = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero means no special contents, such as file descriptors, are flagged for this object.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(name);
        parcel.writeString(linkUrl);
        parcel.writeString(imageUrl);
        parcel.writeString(description);
    }

    public static final Creator<StationItem> CREATOR = new StationItemCreator();
}
