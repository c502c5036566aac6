/*
 * Function1 that sends its argument to one of four handlers picked by kind, casting callback to
 * the type that handler needs. Kind 0 shows an error dialog from a choice item view, 1 publishes a
 * Choice.Reload on a ChoiceViewModel, 2 places a placeable at the origin, and any other value
 * writes a string into a VoiceListenFragment's transcript view. A kind that does not match the
 * callback's runtime type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionLambda implements Function1 {

    /**
     * Selects the branch in invoke; 0, 1 and 2 each expect a fixed callback type, and every other
     * value falls to the VoiceListenFragment branch.
     */
    public final int kind;

    public final Object callback;

    public MultiActionLambda(final Object callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Object callback = this.callback;
        switch (kind) {
            case 0: {
                final View itemView = ((ChoiceViewHolder) callback).itemView;
                final Throwable e = (Throwable) o;
                e.getClass();
                // Payment-required errors are shown from the exception's PaymentRequiredDetails
                // using the item view's context; every other Throwable goes to the shared
                // DialogHelper as a message.
                if (e instanceof HttpPaymentRequiredException) {
                    final PaymentRequiredDetails details = ((HttpPaymentRequiredException) e).details;
                    final Context context = itemView.getContext();
                    context.getClass();
                    CandyNotEnoughExceptionExtKt.show2(details, context);
                } else {
                    // API errors show the errorMessage carried by the exception; any other failure
                    // falls back to the network_error string resource.
                    final boolean isApiError = e instanceof ApiErrorException;
                    final DialogHelper dialogHelper = DialogHelper.SingletonHolder.INSTANCE;
                    if (isApiError) {
                        dialogHelper.showMessage(itemView.getContext(), ((ApiErrorException) e).errorMessage);
                    } else {
                        dialogHelper.showMessage(itemView.getContext(), itemView.getContext().getString(R.string.network_error));
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                final ChoiceViewModel choiceViewModel = (ChoiceViewModel) callback;
                final Choice.Reload reload = (Choice.Reload) o;
                reload.getClass();
                // The reload is wrapped in a ConsumableEvent before it is sent on reloadState.
                EventSender.send(choiceViewModel.reloadState, new ViewEvent.ConsumableEvent<>(reload));
                return Unit.INSTANCE;
            }

            case 2: {
                final PlaceableResult placeable = (PlaceableResult) callback;
                // Places the captured placeable at x 0, y 0 within the Placement passed in.
                PlaceableResult.Placement.place((PlaceableResult.Placement) o, placeable, 0, 0);
                return Unit.INSTANCE;
            }

            default: {
                final VoiceListenFragment voiceListenFragment = (VoiceListenFragment) callback;
                final String s = (String) o;
                final VoiceListenFragmentBinding binding = voiceListenFragment.binding;
                // binding is a late-initialized property; reading it before assignment throws
                // UninitializedPropertyAccessException naming binding, not a NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.transcriptView.setText(s);
                return Unit.INSTANCE;
            }
        }
    }
}
