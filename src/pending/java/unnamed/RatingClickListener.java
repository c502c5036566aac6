package unnamed;

import com.norlanor.components.widgets.RatingView;
import com.norlanor.dorvalia.data.entity.card.RateUserCard;

/**
 * Keeps the view holder and the card this rating listener was created for.
 */
public final class RatingClickListener implements RatingView.Listener {

    public final RateUserViewHolder presenter;

    public final RateUserCard card;

    public RatingClickListener(RateUserViewHolder param, RateUserCard card1) {
        this.presenter = param;
        this.card = card1;
    }
}
