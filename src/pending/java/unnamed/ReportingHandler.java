/*
 * Function1 whose meaning depends on kind. Kind 0 wraps a TextSelectionController in a new
 * SelectionDisposable and returns it. Kind 1 loads more of a landing fragment's list for the given
 * tab. Any other kind routes a Throwable into a VoiceHistoryViewModel and records it with
 * Crashlytics.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

public final class ReportingHandler implements Function1 {

    public final int kind;
    public final Object target;

    public ReportingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke( Object object) {
        switch (kind) {
            case 0:
                TextSelectionController selectionController = (TextSelectionController) target;
                // The argument is ignored, and this is the only branch that returns something
                // other than Unit.
                return new SelectionDisposable(selectionController);
            case 1:
                ExecuteMainLandingFragment fragment = (ExecuteMainLandingFragment) this.target;
                String tab = (String) object;
                // Only the exact string "toMe" loads the to-me list; any other string loads the
                // to-you list. A null tab throws NullPointerException.
                if (tab.equals("toMe")) {
                    fragment.getViewModel().loadMoreToMe();
                } else {
                    fragment.getViewModel().loadMoreToYou();
                }
                return Unit.INSTANCE;
            default:
                VoiceHistoryViewModel viewModel = (VoiceHistoryViewModel) this.target;
                Throwable throwable = (Throwable) object;
                // Payment-required errors go to rateState and all others go to errorState, but
                // every throwable is recorded with Crashlytics either way.
                if (throwable instanceof HttpPaymentRequiredException) {
                    ((MutableLiveData) viewModel.rateState).setValue(throwable);
                } else {
                    viewModel.errorState.setValue(throwable);
                }

                FirebaseCrashlytics.getInstance().recordException(throwable);
                return Unit.INSTANCE;
        }
    }
}
