/*
 * Common base for server response models, which carries the ret_code result from JSON and decides
 * success from it. It writes retCode first in a Parcel and reads it first back. Subclasses call
 * super in their Parcel constructor and in writeToParcel before handling their own fields, so the
 * retCode slot stays first in both directions.
 */
package com.norlanor.dorvalia.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseModel implements Parcelable {

    @SerializedName("ret_code")
    public int retCode;

    /**
     * Int encodings that subclass parcels use for booleans.
     */
    protected int INTEGER_AS_FALSE = 0;
    protected int INTEGER_AS_TRUE = 1;

    protected static final int VALUE_NOT_EXIST = 0;

    private static final int RET_NOT_NECESSARY = -1;
    private static final int RET_SUCCESS = 100;
    private static final int RET_ANOTHER_SUCCESS = 200;

    public static final Parcelable.Creator<BaseModel> CREATOR = new Parcelable.Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(final Parcel source) {
            return new BaseModel(source);
        }

        @Override
        public BaseModel[] newArray(final int size) {
            return new BaseModel[size];
        }
    };

    public BaseModel() {
        // -1 counts as success in isSuccessful, so a model built here that never receives ret_code
        // reads as successful.
        retCode = RET_NOT_NECESSARY;
    }

    public BaseModel(final Parcel in) {
        this.retCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSuccessful() {
        // For example, 100, 200 and -1 give true, while 0 or 400 give false.
        return retCode == RET_SUCCESS
                || retCode == RET_NOT_NECESSARY
                || retCode == RET_ANOTHER_SUCCESS;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.retCode);
    }
}
