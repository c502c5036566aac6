/*
 * Adds a JSON "new" flag to a limited card and carries it through Android parcels, with one byte
 * written after the superclass fields, so the reading constructor and writeToParcel must keep the
 * same order.
 */
package com.DorvaLia.api.models.allcards.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// Limited card with an additional "new" flag.
public class InterestedCard extends AllCardLimited {

  @SerializedName("new")
  public boolean isNew;

  /**
   * Reads the AllCardLimited fields, then isNew, matching writeToParcel below.
   */
  public InterestedCard(Parcel in) {
    super(in);
    // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
    isNew = in.readByte() != 0;
  }

  /**
   * Android uses CREATOR to rebuild instances from a parcel; newArray only allocates an array of
   * null slots.
   */
  public static final Parcelable.Creator<InterestedCard> CREATOR = new Parcelable.Creator<InterestedCard>() {
    @Override
    public InterestedCard createFromParcel(Parcel in) {
      return new InterestedCard(in);
    }

    @Override
    public InterestedCard[] newArray(int size) {
      return new InterestedCard[size];
    }
  };

  public boolean isNew() {
    return isNew;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeByte((byte) (isNew ? 1 : 0));
  }
}
