/*
 * Wraps a list of CheckInStatus so that the whole list can go through a Parcel; it is built either
 * from a list or from a Parcel. After the retCode, the list is written with writeTypedList and
 * read back through CheckInStatus.CREATOR.
 */
package com.norlanor.dorvalia.data.entity.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class CheckInStatuses extends BaseModel {

    @SerializedName("status_list")
    private List<CheckInStatus> statuses;

    public CheckInStatuses(List<CheckInStatus> statuses) {
        this.statuses = new ArrayList<>();
        // The caller's list is stored itself, not copied, so later changes to it show here.
        this.statuses = statuses;
    }

    public CheckInStatuses(final Parcel in) {
        super(in);
        // readTypedList needs an existing list to fill.
        this.statuses = new ArrayList<>();
        in.readTypedList(this.statuses, CheckInStatus.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<CheckInStatus> getStatuses() {
        return statuses;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.statuses);
    }

    public static final Parcelable.Creator<CheckInStatuses> CREATOR = new Parcelable.Creator<CheckInStatuses>() {
        @Override
        public CheckInStatuses createFromParcel(final Parcel source) {
            return new CheckInStatuses(source);
        }

        @Override
        public CheckInStatuses[] newArray(final int size) {
            return new CheckInStatuses[size];
        }
    };
}
