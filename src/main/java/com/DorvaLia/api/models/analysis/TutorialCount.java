/*
 * Response model with a user count from the JSON key count and a marriage count from
 * marriage_count, filled by Gson. Parcelling writes retCode through the base, then userCount, then
 * marriageCount. The Parcel constructor reads them in that order; because both values are ints,
 * swapping either side would exchange them without any error.
 */
package com.DorvaLia.api.models.analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class TutorialCount extends BaseModel {
    public static final Creator<TutorialCount> CREATOR = new Creator<TutorialCount>() {
        @Override
        public TutorialCount createFromParcel(Parcel parcel) {
            return new TutorialCount(parcel);
        }

        @Override
        public TutorialCount[] newArray(int size) {
            return new TutorialCount[size];
        }
    };
    @SerializedName("marriage_count")
    private int marriageCount;
    /**
     * The field name differs from its JSON key, so a rename must keep this annotation.
     */
    @SerializedName("count")
    private int userCount;

    public TutorialCount(Parcel parcel) {
        super(parcel);
        this.userCount = parcel.readInt();
        this.marriageCount = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMarriageCount() {
        return this.marriageCount;
    }

    public int getUserCount() {
        return this.userCount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TutorialCount{userCount=");
        sb.append(this.userCount);
        sb.append(", marriageCount=");
        return sb.append(this.marriageCount).append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.userCount);
        parcel.writeInt(this.marriageCount);
    }
}
