/*
 * Holds the msg text of an email-availability response and round-trips it through Parcels. The
 * message is written after the base fields and read back in the same order.
 */
package com.DorvaLia.api.models.users;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class EmailAvailable extends BaseModel {
    @SerializedName("msg")
    private String message;

    public EmailAvailable(Parcel parcel) {
        super(parcel);

        // Must stay after super(parcel) to match writeToParcel, or the string is read from the
        // wrong position in the parcel.
        message = parcel.readString();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        parcel.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Debug text that combines the inherited retCode with the message, placing the message on
        // a second line.
        return "EmailAvailable{" +
                "ret_code" + retCode +
                "\nmessage='" + message + '\'' +
                '}';
    }

    public static final Parcelable.Creator<EmailAvailable> CREATOR = new Parcelable.Creator<EmailAvailable>() {
        @Override
        public EmailAvailable createFromParcel(Parcel parcel) {
            return new EmailAvailable(parcel);
        }

        @Override
        public EmailAvailable[] newArray(int size) {
            return new EmailAvailable[size];
        }
    };
}
