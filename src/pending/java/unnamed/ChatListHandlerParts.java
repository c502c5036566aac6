package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;

/**
 * ChatListHandler's kinds from 1 up: lambdas of other screens (a user card's fade, the voice chat's error
 * report) merged into the chat list's handler by the shrinker; nothing in the app creates the handler with those
 * kinds, and they use classes the tree lacks (SwitchRunnable, ErrorDisplay), so they stay out of the build.
 */
final class ChatListHandlerParts {
    static Object invoke(Object target, Object obj, int i) {
        switch (i) {
            case 1:
                UserCardViewHolder holder = (UserCardViewHolder) target;
                // The emitted Long is not read; the event alone starts the animation.
                Long l = (Long) obj;
                // alphaBy(0.0f) leaves alpha unchanged, so the 500 ms animation only delays the
                // end action.
                holder.binding.card.animate().alphaBy(0.0f).setDuration(500L).withEndAction(new SwitchRunnable(holder, 1));
                return Unit.INSTANCE;
            default:
                VoiceChatViewModel2 viewModel = (VoiceChatViewModel2) target;
                Throwable error = (Throwable) obj;
                // Payment-required errors are shown to the user. All others are reported and
                // recorded in Crashlytics without any UI.
                if (error instanceof HttpPaymentRequiredException) {
                    ErrorDisplay.show(viewModel.context, error);
                } else {
                    viewModel.errorReporter.report(error);
                    FirebaseCrashlytics.getInstance().recordException(error);
                }
                return Unit.INSTANCE;
        }
    }
}
