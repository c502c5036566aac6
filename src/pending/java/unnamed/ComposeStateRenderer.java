/*
 * Holds a screen's modifier, UI state and six event callbacks. When invoked as a composable
 * lambda, it hands all of them, with the composer it receives, to ComposeScreensKt.ScreenContent.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeStateRenderer implements Function2 {
    public final Function0 onAction;
    public final Function1 onClose;
    public final Function1 onDismiss;
    public final Function0 onLoad;
    public final Function1 onSelect;
    public final Function0 onSwiped;
    /**
     * Holds the Modifier passed first to ScreenContent. viewState holds the UI state passed
     * second.
     */
    public final Modifier viewModel;
    public final TogetherCreateUiState viewState;

    /**
     * The trailing int is not stored. Several callbacks share a function type, so swapping two of
     * them at a call site still compiles but wires a callback to the wrong event.
     */
    public ComposeStateRenderer(Modifier modifier2, TogetherCreateUiState togetherCreateUiState, Function0 supplier2, Function1 function1, Function1 function12, Function0 supplier22, Function0 supplier23, Function1 function13, int i) {
        this.viewModel = modifier2;
        this.viewState = togetherCreateUiState;
        this.onAction = supplier2;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.onSwiped = supplier22;
        this.onLoad = supplier23;
        this.onClose = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags are only unboxed, so a non-Integer throws. Compose.changedFlags(1) is
        // passed on instead.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The argument order must match ScreenContent: onAction, onSelect, onDismiss, onSwiped,
        // onLoad, then onClose.
        ComposeScreensKt.ScreenContent(this.viewModel, this.viewState, this.onAction, this.onSelect, this.onDismiss, this.onSwiped, this.onLoad, this.onClose, composer, Compose.changedFlags(1));
        return Unit.INSTANCE;
    }
}
