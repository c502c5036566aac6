/*
 * Batch of AllToMeCard items from a more request, with card category 2 and more-button category 3.
 */
package com.DorvaLia.api.models.allcards;

import com.DorvaLia.api.models.allcards.card.AllToMeCard;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ToMeMore extends More {

  /**
   * Starts empty, so when Gson uses the no-arg constructor and the JSON lacks cards, getCards
   * gives an empty list, not null.
   */
  @SerializedName("cards")
  public List<AllToMeCard> cards = new ArrayList<>();
  @SerializedName("more")
  public boolean hasMore;

  public ToMeMore() {

  }

  @Override
  public List<AllToMeCard> getCards() {
    return cards;
  }

  @Override
  public boolean hasMore() {
    return hasMore;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public int getCardCategory() {
    return 2;
  }

  @Override
  public int getMoreButtonCategory() {
    return 3;
  }
}
