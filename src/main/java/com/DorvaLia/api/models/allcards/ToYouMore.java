/*
 * Batch of AllCardLimited items from a more request, with card category 4 and more-button category
 * 5.
 */
package com.DorvaLia.api.models.allcards;

import com.DorvaLia.api.models.allcards.card.AllCardLimited;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ToYouMore extends More {

  /**
   * Starts empty, so when Gson uses the no-arg constructor and the JSON lacks cards, getCards
   * gives an empty list, not null.
   */
  @SerializedName("cards")
  public List<AllCardLimited> cards = new ArrayList<>();
  @SerializedName("more")
  public boolean hasMore;

  public ToYouMore() {
  }

  @Override
  public List<AllCardLimited> getCards() {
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
    return 4;
  }

  @Override
  public int getMoreButtonCategory() {
    return 5;
  }
}
