/*
 * One click listener whose behaviour depends on actionType, with payload cast to the type that
 * action expects. Type 0 cancels the dialog of a ModalDialogHost. Type 1 hands the view to
 * TnkAdListItemNormal.a. Every other value treats payload as a BannerLiveViewHolder, logs a "live"
 * event and navigates to the live landing section.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.norlanor.presenter.main.entity.MainLandingData;
import com.tnkfactory.ad.basic.TnkAdListItemNormal;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick, and through it the type payload must have.
     */
    public final int actionType;
    public final Object payload;

    public ActionClickListener(Object obj, int actionType) {
        this.actionType = actionType;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object payload = this.payload;
        switch (actionType) {
            case 0:
                // The dialog may be null, and in that case the click does nothing.
                Dialog dialog = ((ModalDialogHost) payload).dialog;
                if (dialog != null) {
                    dialog.cancel();
                    break;
                }
                break;
            case 1:
                TnkAdListItemNormal.a((TnkAdListItemNormal) payload, view);
                break;
            // Any actionType other than 0 or 1 lands here, so payload must be a
            // BannerLiveViewHolder or the cast throws.
            default:

                BannerLiveViewHolder banner = (BannerLiveViewHolder)payload;
                ((EventLogger) banner.requestManager.getValue()).log("live");
                MainLandingData data = MainLandingNavigator.createLandingData(MainCommand.COMMAND_LIVE.getMainTabEnum(), LandingSection.LIVE.getIdentifier(), null, 6);
                // The root view's context is the one used for navigation.
                Context context = banner.rootView.getContext();

                MainLandingNavigator.navigate(data, context);

                break;
        }
    }
}
