/*
 * Base for the API response models: it holds the response's ret_code and writes it to or reads it
 * from a Parcel. Subclasses call super first in both directions, so retCode always comes first in
 * their parcel layout. isSuccessful accepts three codes.
 */
package com.DorvaLia.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseModel implements Parcelable, IntegerAsBoolean {
    private static final int RET_ANOTHER_SUCCESS = 200;
    private static final int RET_NOT_NECESSARY = -1;
    private static final int RET_SUCCESS = 100;
    @SerializedName("ret_code")
    protected int retCode = RET_NOT_NECESSARY;
    public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel parcel) {
            return new BaseModel(parcel);
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };
    protected static final int VALUE_NOT_EXIST = 0;

    public BaseModel() {
    }

    @Override
    public int describeContents() {
        return VALUE_NOT_EXIST;
    }

    /**
     * True when retCode is 100, 200 or its initial -1; for example 0 or 500 return false.
     */
    public boolean isSuccessful() {
        int code = this.retCode;
        return code == RET_SUCCESS || code == RET_NOT_NECESSARY || code == RET_ANOTHER_SUCCESS;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.retCode);
    }

    public BaseModel(Parcel parcel) {
        this.retCode = parcel.readInt();
    }
}
