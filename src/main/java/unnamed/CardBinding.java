/*
 * Holds two CardView references and a nested CardContentBinding, all fixed at construction, so
 * callers reach those views without looking them up.
 */
package unnamed;

import androidx.cardview.widget.CardView;

public final class CardBinding {

    public final CardView primaryCard;
    public final CardView secondaryCard;
    public final CardContentBinding contentBinding;
    public CardBinding(
            CardView primaryCard,
            CardView secondaryCard,
            CardContentBinding contentBinding) {
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.contentBinding = contentBinding;
    }
}
