/*
 * Handles the result of spending candy to open a live card on the home list. The response code
 * decides between a candy dialog, a plain message, or opening the user's profile. The holder and
 * its adapter position are captured when the click is set up and read when the response arrives.
 * On success the card is marked opened, analytics events are logged, the profile screen starts and
 * the closed indicator is hidden in place.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.card.CandyConsumeResult;
import com.norlanor.dorvalia.data.entity.home.MainLiveUser;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CandyLiveCardClickHandler implements Function1 {
    public final MainLiveUserViewHolder holder;
    public final int position;

    public CandyLiveCardClickHandler(MainLiveUserViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final Object invoke(Object value) {
        MainLiveUserViewHolder holder = this.holder;
        int position = this.position;
        
        final View view = holder.itemView;
        
        BaseModelV2 response = (BaseModelV2) value;
        
                    // This check runs first, so any code that notEnoughCandy accepts shows the
                    // candy dialog even if it is also 403.
                    if (CandyConsumeResult.Companion.notEnoughCandy(
                            response.getCode())) {
                        DialogHelper.SingletonHolder.instance.showCandyDialog(
                                view.getContext(),
                                response.getMessage());

                    } else if (response.getCode() == 403) {

                        DialogHelper.SingletonHolder.instance.showMessage(
                                view.getContext(),
                                response.getMessage());
                    } else {
                        MainLiveUser card = holder.getUser();
                        // The holder's user must be bound before the response arrives; a null user
                        // throws instead of opening a profile.
                        if (card == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("card");
                            throw null;
                        }
                        card.setDidOpen(true);
                        AnalyticsLogger.logEventName("home_open_livecard");
                        AnalyticsLogger.logEventName("home_live_card_open");
                        Context context = view.getContext();
                        ProfileArgs args = new ProfileArgs(
                                "select_live_card",
                                position,
                                "home_live_card",
                                false,
                                false,
                                false
                        );
                        Intent startActivity = ProfileActivityContract.INSTANCE.createIntent(context, args);
                        view.getContext().startActivity(startActivity);
                        // Hiding the indicator here updates the visible row right away, without
                        // waiting for the adapter to rebind it.
                        holder.binding.closedIndicator.setVisibility(View.INVISIBLE);
                        // These two events go straight to FirebaseAnalytics with empty bundles, in
                        // addition to the two AnalyticsLogger events above.
                        FirebaseAnalytics.getInstance(view.getContext()).logEvent("bottom_paid_card_open", new Bundle());
                        FirebaseAnalytics.getInstance(view.getContext()).logEvent("live_card_open", new Bundle());
                        
                    }
        return Unit.INSTANCE;
    }
}
