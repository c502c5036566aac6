/*
 * Base card model shared by both card kinds: Gson maps the JSON keys onto the public fields, and
 * the Parcel constructor with writeToParcel carries the same ten fields after the BaseModel part.
 * Subclasses append their own fields after these, so each subclass constructor and each subclass
 * writeToParcel calls this one first. MODE_FULL is the value the subclasses' setFullOpened writes
 * into mode.
 */
package com.DorvaLia.api.models.allcards.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class AllCard extends BaseModel {

  /**
   * Reads in the write order, which puts matchingStatus and necessaryCandy before updatedTime and
   * differs from the field declaration order; hasVoice travels as one byte and any non-zero byte
   * reads as true.
   */
  public AllCard(Parcel in) {
    super(in);
    idx = in.readInt();
    nickname = in.readString();
    interestMessage = in.readString();
    userModifier = in.readString();
    profileUrl = in.readString();
    matchingStatus = in.readInt();
    necessaryCandy = in.readInt();
    updatedTime = in.readString();
    mode = in.readString();
    hasVoice = in.readByte() != 0;
  }

  public static final Parcelable.Creator<AllCard> CREATOR = new Parcelable.Creator<AllCard>() {
    @Override
    public AllCard createFromParcel(Parcel in) {
      return new AllCard(in);
    }

    @Override
    public AllCard[] newArray(int size) {
      return new AllCard[size];
    }
  };

  /**
   * Values for mode; AllToMeCard adds two more closed variants.
   */
  public static final String MODE_CLOSED = "closed";
  public static final String MODE_FACE = "face_open";
  public static final String MODE_FULL = "full_open";

  @SerializedName("idx")
  public int idx;
  @SerializedName("nickname")
  public String nickname;
  @SerializedName("interest_message")
  public String interestMessage;
  @SerializedName("modifier")
  public String userModifier;
  @SerializedName("photo_url")
  public String profileUrl;
  @SerializedName("updated_time")
  public String updatedTime;
  @SerializedName("necessary_candy")
  public int necessaryCandy;
  @SerializedName("matching_status")
  public int matchingStatus;
  @SerializedName("has_voice")
  public boolean hasVoice;
  @SerializedName("mode")
  public String mode;

  public int getIdx() {
    return idx;
  }

  public String getInterestMessage() {
    return interestMessage;
  }

  public int getMatchingStatus() {
    return matchingStatus;
  }

  public String getMode() {
    return mode;
  }

  public int getNecessaryCandy() {
    return necessaryCandy;
  }

  public String getNickname() {
    return nickname;
  }

  public String getProfileUrl() {
    return profileUrl;
  }

  public String getUpdatedTime() {
    return updatedTime;
  }

  public String getUserModifier() {
    return userModifier;
  }

  public boolean hasVoice() {
    return hasVoice;
  }

  /**
   * Does nothing here; AllCardLimited and AllToMeCard override it to set mode to MODE_FULL, so
   * calling it on a plain AllCard leaves the card unchanged.
   */
  public void setFullOpened() {

  }

  public void setNecessaryCandy(int necessaryCandy) {
    this.necessaryCandy = necessaryCandy;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(idx);
    dest.writeString(nickname);
    dest.writeString(interestMessage);
    dest.writeString(userModifier);
    dest.writeString(profileUrl);
    dest.writeInt(matchingStatus);
    dest.writeInt(necessaryCandy);
    dest.writeString(updatedTime);
    dest.writeString(mode);
    // Written as 1 or 0 to match the non-zero check in the constructor.
    dest.writeByte((byte) (hasVoice ? 1 : 0));
  }

  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("AllCard{");
    sb.append("idx=").append(idx);
    sb.append(", nickname='").append(nickname).append('\'');
    sb.append(", userModifier='").append(userModifier).append('\'');
    sb.append(", profileUrl='").append(profileUrl).append('\'');
    sb.append(", matchingStatus=").append(matchingStatus);
    sb.append(", updatedTime='").append(updatedTime).append('\'');
    sb.append(", necessaryCandy='").append(necessaryCandy).append('\'');
    sb.append(", hasVoice=").append(hasVoice);
    sb.append('}');
    return sb.toString();
  }
}
