/*
 * Holds the all-cards API response: Gson fills the four annotated fields from JSON, and Parcelable
 * support lets the whole tree, including the nested InterestedCards and the two ImpressedToCard
 * lists, be written to and rebuilt from a Parcel. The convenience getters and empty checks reach
 * into the nested card lists, so they expect the impressed-to-me and impressed-to-you objects to
 * be present.
 */
package com.DorvaLia.api.models.allcards;

import android.os.Parcel;
import android.os.Parcelable;

import com.DorvaLia.api.models.BaseModel;
import com.DorvaLia.api.models.allcards.card.AllCardLimited;
import com.DorvaLia.api.models.allcards.card.AllToMeCard;
import com.DorvaLia.api.models.allcards.card.ImpressedToCard;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the all cards API, holding the interested, impressed-to-me
 * and impressed-to-you card lists.
 */
public class AllCards extends BaseModel {

  /**
   * Reads fields in exactly the order writeToParcel writes them (base fields, interested, to-me,
   * to-you, badge), which differs from the field declaration order; changing either side alone
   * shifts every later read.
   */
  public AllCards(Parcel in) {
    super(in);
    showInterestedCards = in.readParcelable(InterestedCards.class.getClassLoader());
    impressedToMe = in.readParcelable(ImpressedToCard.class.getClassLoader());
    impressedToYou = in.readParcelable(ImpressedToCard.class.getClassLoader());
    tabBadge = in.readInt();
  }

  @SerializedName("impressed_to_you")
  public ImpressedToCard<AllCardLimited> impressedToYou;

  @SerializedName("impressed_to_me")
  public ImpressedToCard<AllToMeCard> impressedToMe;

  @SerializedName("interested_to_me")
  public InterestedCards showInterestedCards;

  @SerializedName("tab_badge")
  public int tabBadge;

  public static final Parcelable.Creator<AllCards> CREATOR = new Parcelable.Creator<AllCards>() {
    @Override
    public AllCards createFromParcel(Parcel in) {
      return new AllCards(in);
    }

    @Override
    public AllCards[] newArray(int size) {
      return new AllCards[size];
    }
  };

  public ImpressedToCard<AllToMeCard> getImpressedToMe() {
    return impressedToMe;
  }

  /**
   * Expects impressedToMe to be non-null; when it is absent, this method and
   * isImpressedToMeCardsEmpty throw NullPointerException.
   */
  public List<AllToMeCard> getImpressedToMeCards() {
    return impressedToMe.getCards();
  }

  public ImpressedToCard<AllCardLimited> getImpressedToYou() {
    return impressedToYou;
  }

  /**
   * Like getImpressedToMeCards, this expects impressedToYou to be set, and so does
   * isImpressedToYouCardsEmpty.
   */
  public List<AllCardLimited> getImpressedToYouCards() {
    return impressedToYou.getCards();
  }

  public InterestedCards getShowInterestedCards() {
    return showInterestedCards;
  }

  public int getTabBadge() {
    return tabBadge;
  }

  /**
   * A count of zero counts as present: count 0 gives true, and only a missing object or a negative
   * count such as -1 gives false.
   */
  public boolean hasInterestedCards() {
    return showInterestedCards != null && showInterestedCards.getCount() > -1;
  }

  public boolean isImpressedToMeCardsEmpty() {
    return impressedToMe.getCards().size() == 0;
  }

  public boolean isImpressedToYouCardsEmpty() {
    return impressedToYou.getCards().size() == 0;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(showInterestedCards, flags);
    dest.writeParcelable(impressedToMe, flags);
    dest.writeParcelable(impressedToYou, flags);
    dest.writeInt(tabBadge);
  }

  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("AllCards{");
    sb.append("showInterestedCards=")
        .append(showInterestedCards)
        .append(", impressedToMe=")
        .append(
            impressedToMe)
        .append(", impressedToYou=")
        .append(impressedToYou)
        .append(", tabBadge=")
        .append(tabBadge)
        .append('}');
    return sb.toString();
  }
}
