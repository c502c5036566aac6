/*
 * Wraps a list of CheckInStatus that can be built in code from a list, read from the "status_list"
 * JSON key, or passed whole through a Parcel. Writing uses writeTypedList, and reading needs an
 * empty list to fill, which the Parcel constructor creates before calling readTypedList.
 */
package com.norlanor.data.checkin.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckInStatuses extends BaseModel {

    @SerializedName("status_list")
    private List<CheckInStatus> statuses;

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to that list show
     * here.
     */
    public CheckInStatuses(List<CheckInStatus> statuses) {
        this.statuses = new ArrayList<>();
        this.statuses = statuses;
    }

    public List<CheckInStatus> getStatuses() {
        return statuses;
    }

    public CheckInStatuses(Parcel in) {
        super(in);
        this.statuses = new ArrayList<>();

        in.readTypedList(statuses, CheckInStatus.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(statuses);
    }

    public static final Parcelable.Creator<CheckInStatuses> CREATOR =
            new Parcelable.Creator<CheckInStatuses>() {
                public CheckInStatuses createFromParcel(Parcel in) {
                    return new CheckInStatuses(in);
                }

                public CheckInStatuses[] newArray(int size) {
                    return new CheckInStatuses[size];
                }
            };
}
