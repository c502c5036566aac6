/*
 * Model for a users string list that also travels through Android Parcels. writeToParcel writes
 * the base fields and then the list, and the Parcel constructor reads them back in that same
 * order, so both sides must change together.
 */
package com.DorvaLia.api.models.users;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DuplicateEmails extends BaseModel {
    @SerializedName("users")
    private List<String> users;

    public DuplicateEmails(Parcel parcel) {
        super(parcel);

        // readList fills an existing list, so the list must be created first; an empty list in the
        // parcel yields an empty, non-null list.
        users = new ArrayList<>();
        parcel.readList(users, String.class.getClassLoader());
    }

    public List<String> getUsers() {
        return users;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        parcel.writeList(users);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an array.
     */
    public static final Parcelable.Creator<DuplicateEmails> CREATOR = new Parcelable.Creator<DuplicateEmails>() {
        @Override
        public DuplicateEmails createFromParcel(Parcel parcel) {
            return new DuplicateEmails(parcel);
        }

        @Override
        public DuplicateEmails[] newArray(int size) {
            return new DuplicateEmails[size];
        }
    };
}
