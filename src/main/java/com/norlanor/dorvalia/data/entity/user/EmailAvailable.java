/*
 * Adds a server message string to BaseModel and makes it Parcelable. The constructor and
 * writeToParcel both handle the superclass data first and the message second, so the two sides
 * keep the same field order.
 */
package com.norlanor.dorvalia.data.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norlanor.dorvalia.data.entity.BaseModel;

public class EmailAvailable extends BaseModel {
    @SerializedName("msg")
    private String message;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prints the inherited retCode after the literal "ret_code" and a newline, then the message in
     * quotes.
     */
    @Override
    public String toString() {
        return "EmailAvailable{" +
                "ret_code" + retCode + "\n" +
                "message='" + message + '\'' +
                '}';
    }

    /**
     * The reading order must mirror writeToParcel: BaseModel's fields through super first, then
     * the message.
     */
    public EmailAvailable(Parcel in) {
        super(in);
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data is written before the message so that the Parcel constructor can read it
        // back in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(message);
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel, and it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<EmailAvailable> CREATOR = new Parcelable.Creator<EmailAvailable>() {
        @Override
        public EmailAvailable createFromParcel(Parcel in) {
            return new EmailAvailable(in);
        }

        @Override
        public EmailAvailable[] newArray(int size) {
            return new EmailAvailable[size];
        }
    };
}
