/*
 * Routes a click on a more-cards label to a landing screen: types 6 and 7 each build landing data
 * for the home tab with a nearby sub-tab and launch it with the item view's context, while a null
 * item or any other type does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.norlanor.presenter.main.entity.MainLandingData;

/**
 * Opens the live or the nearby page when the more card of the matching type is clicked.
 */
public final class HomeCardClickListener implements View.OnClickListener {
    public final ItemStates.MoreCardsLabelItem item;
    public final DetailViewHolder holder;

    public HomeCardClickListener(ItemStates.MoreCardsLabelItem item, DetailViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        View itemView = holder.itemView;
        ItemStates.MoreCardsLabelItem item = this.item;
        // Type 6 opens the live sub-tab, and only this branch logs an analytics event and passes
        // an event_from query URI into the landing data.
        if (item != null && item.type == 6) {
            AnalyticsLogger.logEventName("home_live_card_more");
            MainLandingData data =
                CommandLauncher.INSTANCE.createLandingData(MainTab.HOME, NearbyTab.LIVE.getIdentifier(), Uri.parse("?event_from=home_live_card"));
            Context context = itemView.getContext();
            context.getClass();
            CommandLauncher.INSTANCE.launch(data, context);
            return;
        }
        if (item != null && item.type == 7) {
            // Type 7 opens the nearby sub-tab with no query URI and logs no event.
            MainLandingData data = CommandLauncher.INSTANCE.createLandingData(MainTab.HOME, NearbyTab.NEARBY.getIdentifier(), null);
            Context context = itemView.getContext();
            context.getClass();
            CommandLauncher.INSTANCE.launch(data, context);
        }
    }
}
