/*
 * Click callback for a paid card: given a BaseModelV2, it asks the captured view holder to open
 * the card at the captured position, then records two Firebase Analytics events.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norlanor.dorvalia.data.entity.BaseModelV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaidCardLogger implements Function1 {
    public final PaidCardViewHolder holder;
    /**
     * Position captured at construction and passed unchanged to openCard.
     */
    public final int position;

    public PaidCardLogger(PaidCardViewHolder holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is only cast and never read, so any non-BaseModelV2 argument throws
        // ClassCastException.
        BaseModelV2 baseModelV2 = (BaseModelV2) obj;
        PaidCardViewHolder holder = this.holder;
        // The card opens first. Both events are then logged with empty bundles, using the context
        // of the holder's root view.
        holder.openCard(this.position);
        View view = holder.rootView;
        FirebaseAnalytics.getInstance(view.getContext()).logEvent("bottom_paid_card_open", new Bundle());
        FirebaseAnalytics.getInstance(view.getContext()).logEvent("top_section_live_card_open", new Bundle());
        return Unit.INSTANCE;
    }
}
