/*
 * Response model that holds two integer counts, total and yesterday. Gson fills them from the JSON
 * keys of the same names, or they are passed to the constructor directly. Its parcel form is the
 * inherited retCode, then yesterday, then total, and the Parcel constructor reads them back in
 * that same order.
 */
package com.DorvaLia.api.models.analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CoupleCount extends BaseModel {
    public static final Creator<CoupleCount> CREATOR = new Creator<CoupleCount>() {
        @Override
        public CoupleCount createFromParcel(Parcel parcel) {
            return new CoupleCount(parcel);
        }

        @Override
        public CoupleCount[] newArray(int size) {
            return new CoupleCount[size];
        }
    };
    @SerializedName("total")
    private int total;
    @SerializedName("yesterday")
    private int yesterday;

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTotal() {
        return this.total;
    }

    public int getYesterday() {
        return this.yesterday;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CoupleCount{yesterday=");
        sb.append(this.yesterday);
        sb.append(", total=");
        return sb.append(this.total).append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The base writes retCode first; the Parcel constructor calls super before its own reads,
        // so both sides stay aligned.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.yesterday);
        parcel.writeInt(this.total);
    }

    /**
     * retCode keeps its initial -1 here, so isSuccessful returns true for counts built this way.
     */
    public CoupleCount(int yesterday, int total) {
        this.yesterday = yesterday;
        this.total = total;
    }

    public CoupleCount(Parcel parcel) {
        super(parcel);
        this.yesterday = parcel.readInt();
        this.total = parcel.readInt();
    }
}
