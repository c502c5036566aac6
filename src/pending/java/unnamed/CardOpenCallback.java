/*
 * Handles the response to opening a home card. A not-enough-candy code shows the candy dialog, and
 * code 403 shows the response message. Any other code marks the card's model as opened, logs
 * analytics, starts the profile screen for this position and card type, then hides the holder's
 * cover view. The holder, position and cardType are fixed at construction, so each callback
 * belongs to one card.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.card.CandyConsumeResult;
import com.norlanor.dorvalia.data.entity.home.CheckInUser;
import com.norlanor.dorvalia.data.entity.home.IHomeLargeTypeCard;
import com.norlanor.dorvalia.data.entity.home.MarkerUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardOpenCallback implements Function1 {

    @Override
    public final Object invoke(Object value) {
        HomeCardViewHolder holder = this.holder;
        View itemView = holder.itemView;
        BaseModelV2 it = (BaseModelV2) value;
        // The candy check runs first, so it wins over the 403 branch for any code it accepts.
        boolean notEnoughCandy = CandyConsumeResult.Companion.notEnoughCandy(it.getCode());
        DialogHelper dialogHelper = DialogHelper.Holder.INSTANCE;
        if (notEnoughCandy) {
            dialogHelper.showCandyDialog(itemView.getContext(), it.getMessage());
        }else{
            if(it.getCode() == 403) {
                dialogHelper.showMessage(itemView.getContext(), it.getMessage());
            }else{
                IHomeLargeTypeCard card = holder.card;
                // An unset card property throws here instead of opening a profile.
                if (card == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card");
                    throw null;
                }

                Object model = card.getModel();
                // Only MarkerUser and CheckInUser models are marked and logged, each with the
                // shared paid-card event plus its own type event. Other models still open the
                // profile below.
                if (model instanceof MarkerUser) {
                    ((MarkerUser) model).setDidOpen(true);
                    AnalyticsLogger.logEventName("home_open_themecard");
                    FirebaseAnalytics.getInstance(itemView.getContext()).logEvent("bottom_paid_card_open", new Bundle());
                    FirebaseAnalytics.getInstance(itemView.getContext()).logEvent("marker_card_open", new Bundle());
                } else if (model instanceof CheckInUser) {
                    ((CheckInUser) model).setDidOpen(true);
                    AnalyticsLogger.logEventName("home_open_nearcard");
                    FirebaseAnalytics.getInstance(itemView.getContext()).logEvent("bottom_paid_card_open", new Bundle());
                    FirebaseAnalytics.getInstance(itemView.getContext()).logEvent("checkin_card_open", new Bundle());
                }

                Context context = itemView.getContext();
                ProfileArgs args = new ProfileArgs(cardType, position, null, false, false, 60);
                Intent intent = ProfileActivityContract.INSTANCE.createIntent(context, args);
                itemView.getContext().startActivity(intent);
                // 4 is View.INVISIBLE, so the cover disappears but keeps its layout space once the
                // profile activity has been started.
                holder.binding.coverView.setVisibility(4);
            }
        }
        return Unit.INSTANCE;
    }
    public CardOpenCallback(HomeCardViewHolder holder, int position, String cardType) {
        this.holder = holder;
        this.position = position;
        this.cardType = cardType;
    }
    public final HomeCardViewHolder holder;
    public final int position;
    public final String cardType;
}
