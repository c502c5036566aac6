/*
 * Runs one of three callback bodies chosen by the integer case. Case 0 reports a live card's
 * failed request, case 2 opens the choice connect dialog from a modal response, and any other
 * value, case 1 included, records a lookup failure in today's cards state. invoke takes the object
 * the body acts on as target and the delivered value as obj, casts both to the types the case
 * expects, and returns Unit.INSTANCE on every path.
 */
package unnamed;

import android.content.Context;

import com.norlanor.dorvalia.data.entity.choice.Choice;

import java.net.UnknownHostException;
import java.util.Objects;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * ActionCallback4's other types: lambdas of other screens (a live card's failure, the choice connect dialog,
 * today's cards' error state) merged into the feed's callback by the shrinker; nothing in the app creates the
 * callback with those types, and they use classes and members the tree lacks (ChoiceConnectDialog, ChatModalModel,
 * TodayCardState), so they stay out of the build.
 */
final class ActionCallback4Parts {
    /**
     * A target or obj of another type than the chosen case expects fails at its cast with
     * ClassCastException.
     */
    static Object invoke(Object target, Object obj, int i) {
        switch (i) {
            case 0:
                LiveCardViewHolder viewHolder = (LiveCardViewHolder) target;
                Throwable th = (Throwable) obj;
                th.getClass();
                // The slideshow flag is cleared first, on every failure path, before any message
                // is shown.
                viewHolder.isSlideshowActive.set(false);
                // A payment-required error carries its not-enough response, which gets its own
                // prompt; an API error shows the server's message, and any other throwable the
                // network-error string.
                if (th instanceof HttpPaymentRequiredException) {
                    CandyNotEnoughResponse notEnoughResponse = ((HttpPaymentRequiredException) th).mNotEnoughResponse;
                    Context context = viewHolder.binding.root.getContext();
                    context.getClass();
                    CandyNotEnoughExceptionExtKt.show(notEnoughResponse, context);
                } else if (th instanceof ApiErrorException) {
                    Context context2 = viewHolder.itemView.getContext();
                    DialogHelper dialogHelper = ((DialogHelper.SingletonHolder) null).instance;
                    String errorMessage = ((ApiErrorException) th).errorMessage;
                    dialogHelper.showMessage(context2, errorMessage);
                } else {
                    Context context3 = viewHolder.itemView.getContext();
                    DialogHelper dialogHelper2 = ((DialogHelper.SingletonHolder) null).instance;
                    String string = viewHolder.context.getString(com.DorvaLia.R.string.network_error);
                    dialogHelper2.showMessage(context3, string);
                }
                return Unit.INSTANCE;
            case 2:
                BaseFragment fragment = (BaseFragment) target;
                Choice.ModalResponse modalResponse = (Choice.ModalResponse) obj;
                // With the fragment detached there is no context, so no dialog opens and no event
                // is logged.
                if (fragment.getContext() == null) {
                    return Unit.INSTANCE;
                }
                ChoiceConnectDialog.Builder builder = new ChoiceConnectDialog.Builder(Objects.requireNonNull(fragment.requireActivity()));
                Choice.Modal modal = modalResponse.getModal();
                modal.getClass();
                // The chat model and the profile model are both read from the same modal; the
                // response's type fills two of the profile arguments.
                builder.chatModel = new ChatModalModel(modal.getOtherUserIdx(), modal.getOtherThumbnail(), modal.getNickname(), "none", modal.getChatDescription(), modal.getChatCandy());
                Choice.Modal modal2 = modalResponse.getModal();
                String type = modalResponse.getType();
                modal2.getClass();
                type.getClass();
                builder.profileModel = new ProfileDialogModel(modal2.getOtherUserIdx(), modal2.getOtherThumbnail(), type, type, modal2.isOpened(), modal2.getProfileCandy());
                // The action, listener and callback all point back at the fragment, which also
                // keeps the dialog in its dialog field.
                builder.action = new FragmentAction(fragment, 3);
                builder.listener = new FragmentListener(fragment, 2);
                builder.callback = new FragmentCallback(fragment);
                (fragment.dialog = new ChoiceConnectDialog(builder)).show();
                // The event is logged only after the dialog has been shown.
                AnalyticsTracker.logEvent("choice_connect_toast");
                return Unit.INSTANCE;
            default:
                TodayCardMainViewModel viewModel = (TodayCardMainViewModel) target;
                Throwable th2 = (Throwable) obj;
                // Only an UnknownHostException changes the state; other throwables are dropped.
                if (th2 instanceof UnknownHostException) {
                    MutableStateFlow stateFlow = viewModel.stateFlow;
                    Object expected;
                    // The loop rereads and retries whenever another update lands between the read
                    // and the compare-and-set. The new state does not depend on the old one, whose
                    // getClass call only rejects a null value.
                    do {
                        Object value;
                        expected = value = stateFlow.getValue();
                        ((TodayCardState) value).getClass();
                    } while (!stateFlow.compareAndSet(expected, new TodayCardState(null, th2)));
                }
                return Unit.INSTANCE;
        }
    }
}
