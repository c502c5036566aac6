/*
 * Error callback chosen by kind, returning Unit on every path. Kind 0 reports a failure to the
 * user from an ActionDialog. Any other kind sets a ProfileViewModel's recording state to
 * NETWORK_ERROR without looking at the argument.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorDialogHandler implements Function1 {

    public final int kind;
    public final Object target;

    public ErrorDialogHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke( Object object) {
        switch (kind) {
            case 0:
                ActionDialog dialog = (ActionDialog) target;
                Throwable throwable = (Throwable) object;
                String message;
                // A payment-required error shows its candy details instead of an alert, so no
                // confirm dialog appears on this path.
                if (throwable instanceof HttpPaymentRequiredException) {
                    HttpPaymentRequiredException ex = (HttpPaymentRequiredException) throwable;
                    CandyNotEnoughResponse response = ex.details;
                    Context context = dialog.getContext();
                    CandyNotEnoughExceptionExtKt.show(response, context);
                } else {
                    // An API error shows the server's errorMessage; every other throwable falls
                    // back to the network_error string resource.
                    if (throwable instanceof ApiErrorException) {
                        message = ((ApiErrorException) throwable).errorMessage;
                    } else {
                        Context context = dialog.getContext();
                        message = context.getString(com.DorvaLia.R.string.network_error);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
                    // The alert is built on the ActionDialog's context. Its confirm button is
                    // wired to DialogClickAction with the same dialog and kind 0.
                    builder.setMessage(message).setPositiveButton(com.DorvaLia.R.string.common_confirm, new DialogClickAction(dialog, 0)).show();
                }

                return Unit.INSTANCE;
            default:
                ProfileViewModel viewModel = (ProfileViewModel) target;
                viewModel.recordState.setValue(VoiceMsgRecordFragment.RecordState.NETWORK_ERROR);
                return Unit.INSTANCE;
        }
    }
}
