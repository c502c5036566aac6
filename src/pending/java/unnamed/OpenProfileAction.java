/*
 * Kotlin callback whose subject and holder are cast to types that depend on kind. Kind 0 handles a
 * nearby-card dialog: it logs an event, runs the dialog's optional confirm callback, hides the
 * card content and opens the profile screen for the check-in item. Any other kind handles a tapped
 * marker card. A user whose profile was already opened goes straight to the profile screen.
 * Otherwise either a voice message is requested or users are fetched, depending on the reject
 * button. Every path returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.dorvalia.data.entity.checkin.CheckInOpenProfile;
import com.norlanor.dorvalia.data.entity.home.MarkerUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;

public final class OpenProfileAction implements Function1 {

    public final int kind;
    public final Object subject;
    public final Object holder;


    public OpenProfileAction(int kind, Object subject, Object holder) {
        this.kind = kind;
        this.subject = subject;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {

        // 0: open a nearby check-in profile; any other value: handle a tap on a map marker user
        switch (kind) {

            case 0: {
                ProfileActivityContract contract = ProfileActivityContract.INSTANCE;
                BaseSendDialog dialog = (BaseSendDialog)subject;
                NearbyCardHolder cardHolder = (NearbyCardHolder)holder;
                CheckInOpenProfile openProfile = (CheckInOpenProfile)value;
                AnalyticsLogger.logEventName("nearby_card_open");
                BaseSendDialog.BaseSendDialogParams params = dialog.params;
                Function0<Unit> onConfirm = params.onConfirm;
                // onConfirm is optional; when null, the step is skipped.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                // 8 is View.GONE, so the card content disappears before the profile opens.
                cardHolder.contentView.setVisibility(8);
                CheckInItem checkInItem = params.checkInItem;
                // With no check-in item nothing is opened, but the event is already logged and the
                // content already hidden.
                if (checkInItem != null) {
                    int idx = checkInItem.idx;
                    Context context = dialog.getContext();
                    // getClass here only fails fast if the dialog has no context.
                    context.getClass();
                    ProfileArgs args = new ProfileArgs("check_in", idx, null, false, false, 60);
                    Intent intent = contract.createIntent(context, args);
                    dialog.getContext().startActivity(intent);
                }
                return Unit.INSTANCE;
            }

            default: {
                ProfileActivityContract contract = ProfileActivityContract.INSTANCE;
                MarkerUser user = (MarkerUser)subject;
                HomeCardViewHolder cardHolder = (HomeCardViewHolder)holder;
                View itemView = cardHolder.itemView;
                View clickedView = (View)value;
                // The user's didOpen flag picks the path: true opens the profile directly, false
                // goes through the reject button check.
                boolean didOpen = user.getDidOpen();
                if (!didOpen) {
                    CardViewActionHolderBinding actionBinding = cardHolder.viewHolder;
                    HomeReportButton rejectButton = actionBinding.rejectButton;
                    // 4 is View.INVISIBLE. In that state a message request is sent for the user,
                    // the card is scheduled to hide, and the method returns early without fetching
                    // users.
                    if (rejectButton.getVisibility() == 4) {
                        Lazy instanceLazy = VoiceMessageLauncher.instanceLazy;
                        VoiceMessageLauncher.Companion.getInstance().requestMessage(user.getIdx(), "marker_profile");
                        cardHolder.scheduleAutoHide();
                        return Unit.INSTANCE;
                    }
                    // Any other visibility of the reject button fetches users for this marker
                    // user's idx, with the source "marker_profile".
                    cardHolder.fetchUsers(user.getIdx(), "marker_profile");
                } else {
                    Context context = itemView.getContext();
                    context.getClass();
                    ProfileArgs args = new ProfileArgs("marker_profile", user.getIdx(), null, false, false, 60);
                    Intent intent = contract.createIntent(context, args);
                    itemView.getContext().startActivity(intent);
                }
                return Unit.INSTANCE;
            }

        }

    }

}
