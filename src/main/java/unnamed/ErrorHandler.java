package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Kind 1 hides a search result's candy layout (ProfileSearchViewHolder); kind 0 and the others wait in
 * ErrorHandlerParts.
 */
public final class ErrorHandler implements Function1 {
    public final int kind;
    public final Object source;

    public ErrorHandler(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                // The search result's candy layout, still shown 2 s after a "hi" that needs candy
                // (SearchResultCallback's delayed check), is hidden again.
                ProfileSearchViewHolder presenter = (ProfileSearchViewHolder) this.source;
                presenter.binding.linearLayoutImageViewCandy.setVisibility(View.GONE);
                return Unit.INSTANCE;
            default:
                // Kind 0 (a dispose handle for a scoped resource) and the error reporter of an
                // ErrorReportingViewModel were other lambdas merged into this function; nothing
                // creates them, so they wait in ErrorHandlerParts.
                return Unit.INSTANCE;
        }
    }
}
