/*
 * Models the interested-in-me section: a count, tooltips, a description text, the card currently
 * shown and a preview of the next one. It is built either by Gson from JSON or from a Parcel, and
 * writeToParcel and the Parcel constructor must keep the same field sequence for the round trip to
 * work. AllCards decides whether the section exists from count, and hasWaitingCard needs both
 * count and the preview.
 */
package com.DorvaLia.api.models.allcards;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.DorvaLia.api.models.allcards.card.InterestedCard;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InterestedCards extends BaseModel {

  public static final Parcelable.Creator<InterestedCards> CREATOR = new Parcelable.Creator<InterestedCards>() {
    @Override
    public InterestedCards createFromParcel(Parcel in) {
      return new InterestedCards(in);
    }

    @Override
    public InterestedCards[] newArray(int size) {
      return new InterestedCards[size];
    }
  };

  public InterestedCards(Parcel in) {
    super(in);
    count = in.readInt();
    // read in the same order as writeToParcel
    tooltip = new ArrayList<>();
    in.readList(tooltip, AllCardToolTip.class.getClassLoader());
    description = in.readString();
    nowInterestCard = in.readParcelable(InterestedCard.class.getClassLoader());
    waitingInterestCard = in.readParcelable(InterestedCard.class.getClassLoader());
  }

  /**
   * Any value above -1, including 0, makes AllCards.hasInterestedCards report this section as
   * present.
   */
  @SerializedName("count")
  public int count;

  @SerializedName("tooltips")
  public List<AllCardToolTip> tooltip;

  @SerializedName("description")
  public String description;

  @SerializedName("shown")
  public InterestedCard nowInterestCard;

  @SerializedName("next_preview")
  public InterestedCard waitingInterestCard;

  public int getCount() {
    return count;
  }

  public String getDescription() {
    return description;
  }

  public InterestedCard getNowInterestCard() {
    return nowInterestCard;
  }

  public List<AllCardToolTip> getTooltip() {
    return tooltip;
  }

  public InterestedCard getWaitingInterestCard() {
    return waitingInterestCard;
  }

  /**
   * Needs a positive count and a preview: count 0 with a preview present still gives false, and
   * count 3 with no preview also gives false.
   */
  public boolean hasWaitingCard() {
    return count > 0 && waitingInterestCard != null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(count);
    dest.writeList(tooltip);
    dest.writeString(description);
    dest.writeParcelable(nowInterestCard, flags);
    dest.writeParcelable(waitingInterestCard, flags);
  }

  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("InterestedCards{");
    sb.append("count=").append(count);
    sb.append(", description=").append(description);
    sb.append(", tooltip=").append(tooltip != null ? tooltip.toString() : "null");
    sb.append(", nowInterestCard=").append(nowInterestCard);
    sb.append(", waitingInterestCard=").append(waitingInterestCard);
    sb.append('}');
    return sb.toString();
  }
}
