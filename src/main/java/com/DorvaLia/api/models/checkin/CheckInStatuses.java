/*
 * Wraps a list of CheckInStatus from the "status_list" key so it can be passed as an Android
 * Parcelable. It can be built from a caller's list or from a Parcel. writeToParcel writes the
 * base-class data and then the typed list, and the Parcel constructor reads them back in that
 * order.
 */
package com.DorvaLia.api.models.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckInStatuses extends BaseModel {

    @SerializedName("status_list")
    public List<CheckInStatus> statuses;


    public List<CheckInStatus> getStatuses() {
        return statuses;
    }

    /**
     * The list first assigned here is replaced at once, so the field holds the caller's list
     * itself: later changes to that list show through getStatuses, and a null argument stays null.
     */
    public CheckInStatuses(List<CheckInStatus> checkInStatuses) {
        statuses = new ArrayList<>();
        this.statuses = checkInStatuses;
    }

    public CheckInStatuses(Parcel in) {
        super(in);
        // readTypedList fills an existing list, so one is created here before reading.
        statuses = new ArrayList<>();
        in.readTypedList(statuses, CheckInStatus.CREATOR);
    }

    public static final Parcelable.Creator<CheckInStatuses> CREATOR = new Parcelable.Creator<CheckInStatuses>() {
        @Override
        public CheckInStatuses createFromParcel(Parcel in) {
            return new CheckInStatuses(in);
        }

        @Override
        public CheckInStatuses[] newArray(int size) {
            return new CheckInStatuses[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element goes through CheckInStatus.writeToParcel, and the Parcel constructor reads
        // them back with CheckInStatus.CREATOR.
        dest.writeTypedList(statuses);
    }
}
