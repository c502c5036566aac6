/*
 * Card variant for the impressed-to-me list that adds an availability flag, a date string and a
 * new-card flag. Its parcel data follows the AllCard fields in the order available, date, newCard,
 * and both the constructor and writeToParcel must keep that order.
 */
package com.DorvaLia.api.models.allcards.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AllToMeCard extends AllCard {

  @SerializedName("available")
  public boolean available;

  @SerializedName("date")
  public String date;

  @SerializedName("new")
  public boolean newCard;

  public static final Parcelable.Creator<AllToMeCard> CREATOR = new Parcelable.Creator<AllToMeCard>() {
    @Override
    public AllToMeCard createFromParcel(Parcel in) {
      return new AllToMeCard(in);
    }

    @Override
    public AllToMeCard[] newArray(int size) {
      return new AllToMeCard[size];
    }
  };

  /**
   * The two flags travel as ints; only 1 reads back as true, and writeToParcel writes only 1 or 0.
   */
  public AllToMeCard(Parcel in) {
    super(in);
    available = in.readInt() == 1;
    date = in.readString();
    newCard = in.readInt() == 1;
  }

  /**
   * Extra mode values for this card type on top of the AllCard MODE_ constants.
   */
  public static final String MODE_CLOSED_CHOICE = "closed_choice";
  public static final String MODE_CLOSED_VOICE_CHAT = "closed_voice_chat";

  public String getDate() {
    return date;
  }

  public boolean isAvailable() {
    return available;
  }

  public boolean isNewCard() {
    return newCard;
  }

  /**
   * Fully opening also marks the card available, so isAvailable returns true afterwards even if it
   * was false before.
   */
  @Override public void setFullOpened() {
    available = true;
    mode = AllCard.MODE_FULL;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(available ? 1 : 0);
    dest.writeString(date);
    dest.writeInt(newCard ? 1 : 0);
  }

  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("AllToMeCard{");
    sb.append("available=").append(available);
    sb.append(", date='").append(date).append('\'');
    sb.append(", mode='").append(mode).append('\'');
    sb.append(", newCard=").append(newCard);
    sb.append(", idx=").append(idx);
    sb.append(", nickname='").append(nickname).append('\'');
    sb.append(", userModifier='").append(userModifier).append('\'');
    sb.append(", profileUrl='").append(profileUrl).append('\'');
    sb.append(", matchingStatus=").append(matchingStatus);
    sb.append(", updatedTime='").append(updatedTime).append('\'');
    sb.append(", necessaryCandy=").append(necessaryCandy);
    sb.append('}');
    return sb.toString();
  }
}
