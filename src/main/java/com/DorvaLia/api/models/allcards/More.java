/*
 * Abstract base for a batch of more cards: each subclass supplies its card list, a more-remaining
 * flag and two fixed category codes.
 */
package com.DorvaLia.api.models.allcards;

import com.DorvaLia.api.models.BaseModel;
import com.DorvaLia.api.models.allcards.card.AllCard;

import java.util.List;

public abstract class More extends BaseModel {

  public abstract int getMoreButtonCategory();

  public abstract int getCardCategory();

  public abstract boolean hasMore();

  public abstract List<? extends AllCard> getCards();
}
