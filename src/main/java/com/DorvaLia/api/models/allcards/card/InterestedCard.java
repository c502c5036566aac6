package com.DorvaLia.api.models.allcards.card;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

// Limited card with an additional "new" flag.
public class InterestedCard extends AllCardLimited {

  @SerializedName("new")
  public boolean isNew;

  /**
   * Reads the same fields, in the same order, as AllCardLimited.
   */
  public InterestedCard(Parcel in) {
    super(in);
  }

  public boolean isNew() {
    return isNew;
  }
}
