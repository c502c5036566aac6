/*
 * Card variant that adds remainDay, parcelled after all base fields, and opens fully by changing
 * mode alone.
 */
package com.DorvaLia.api.models.allcards.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AllCardLimited extends AllCard {

  @SerializedName("remain_day")
  public int remainDay;

  public AllCardLimited(Parcel in) {
    super(in);
    remainDay = in.readInt();
  }

  /**
   * Declared here so readParcelable rebuilds this type through the subclass constructor, which
   * also reads remainDay.
   */
  public static final Parcelable.Creator<AllCardLimited> CREATOR = new Parcelable.Creator<AllCardLimited>() {
    @Override
    public AllCardLimited createFromParcel(Parcel in) {
      return new AllCardLimited(in);
    }

    @Override
    public AllCardLimited[] newArray(int size) {
      return new AllCardLimited[size];
    }
  };

  public int getRemainDay() {
    return remainDay;
  }

  /**
   * Unlike AllToMeCard, this card has no availability flag to change, so only mode moves to
   * MODE_FULL.
   */
  @Override public void setFullOpened() {
    mode = AllCard.MODE_FULL;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(remainDay);
  }

  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("AllToYouCard{");
    sb.append("remainDay=").append(remainDay);
    sb.append(", mode=").append(mode);
    sb.append('}');
    return sb.toString();
  }
}
