/*
 * Dispatches on kind to act on the target it was built with. Kind 0 returns Unit without touching
 * anything. Kind 1 shows or hides a profile search screen's message text. Kind 2 reports a failure
 * from a live-user list item. Any other kind posts a network error event on a voice listening
 * model. Each branch casts target, and kind 1 and kind 2 also cast value, so a caller must pair
 * each kind with the matching target and argument types.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ErrorAndSearchCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value falls
     * to the default branch.
     */
    public final int kind;
    public final Object target;

    public ErrorAndSearchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Kind 0 (the ideal-type screen's load-failure handler) was another lambda merged
                // into this function; nothing creates it, so it waits in ErrorAndSearchCallbackParts.
                return Unit.INSTANCE;
            case 1:
                ProfileSearchActivity profileSearchActivity = (ProfileSearchActivity) target;
                // Kind 1 expects a String or null; any other argument type fails this cast.
                String text = (String) value;
                // Null or blank text hides the message view rather than showing
                // an empty label.
                if (text == null || StringsKt.isBlank(text)) {
                    ProfileSearchBinding profileSearchBinding = profileSearchActivity.binding;
                    if (profileSearchBinding != null) {
                        profileSearchBinding.messageView.setVisibility(View.GONE);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Non-blank text makes the view visible and then sets the
                // text. binding is read before each step and must be non-null every time, or the
                // branch throws.
                ProfileSearchBinding profileSearchBinding2 = profileSearchActivity.binding;
                if (profileSearchBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileSearchBinding2.messageView.setVisibility(View.VISIBLE);
                ProfileSearchBinding profileSearchBinding3 = profileSearchActivity.binding;
                if (profileSearchBinding3 != null) {
                    profileSearchBinding3.messageView.setText(text);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                // Kind 2 expects a Throwable. A payment-required error shows its candy shortage
                // details and returns before any message dialog is shown.
                View view = ((MainLiveUserViewHolder) target).itemView;
                Throwable cause = (Throwable) value;
                if (cause instanceof HttpPaymentRequiredException) {
                    CandyNotEnoughResponse candyNotEnoughResponse = ((HttpPaymentRequiredException) cause).getDetails();
                    Context context = view.getContext();
                    CandyNotEnoughExceptionExtKt.show(candyNotEnoughResponse, context);
                    return Unit.INSTANCE;
                }
                // For other errors, the message is the server's error text when the throwable is
                // an ApiErrorException, and the generic network error string for anything else,
                // such as an IOException.
                String message = cause instanceof ApiErrorException ? ((ApiErrorException) cause).getErrorMessage() : view.getContext().getString(com.DorvaLia.R.string.network_error);
                DialogHelper.SingletonHolder.instance.showMessage(view.getContext(), message);
                return Unit.INSTANCE;
            default:
                // The default kind ignores value and always pushes NETWORK_ERROR to listenEvents,
                // whatever the argument was.
                VoiceListenViewModel voiceListenViewModel = (VoiceListenViewModel) target;
                voiceListenViewModel.listenEvents.setValue(VoiceListenFragment.ListenEvent.NETWORK_ERROR);
                return Unit.INSTANCE;
        }
    }
}
