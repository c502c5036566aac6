package unnamed;

import com.norlanor.components.widgets.RatingView;
import com.norlanor.dorvalia.data.entity.card.RateUserCard;

/**
 * Keeps the view holder and the card this rating listener was created for.
 */
public final class RatingClickListener implements RatingView.Listener {

    public final RateUserViewHolder presenter;

    public final RateUserCard card;

    public RatingClickListener(RateUserViewHolder param, RateUserCard card) {
        this.presenter = param;
        this.card = card;
    }

    /** A score the user gave on the card goes to the holder with the rated member's idx. */
    @Override
    public void onRatingChanged(float rating) {
        presenter.onRatingChanged.invoke(card.getUserIdx(), rating);
    }
}
