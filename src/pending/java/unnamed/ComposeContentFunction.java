/*
 * Holds the arguments of one ProfileCardContent.content call so the call can be replayed each time
 * Compose invokes this with a Composer and an Integer. The nine fields are set once in the
 * constructor and only read by invoke, which returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls ProfileCardContent.content again with the arguments captured
 * at construction.
 */
public final class ComposeContentFunction implements Function2 {
    public final Owner owner;
    public final boolean isEnabled;
    public final Function1 onAction;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Modifier colors;
    public final boolean isSelected;
    /**
     * Bit 0 is OR-ed in before Compose.updateChangedFlags, so stored flags of 6 go in as 7.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeContentFunction(Owner owner, boolean isEnabled, Function1 onAction, Function0 onDismiss, Function0 onRetry, Modifier colors, boolean isSelected, int changedFlags, int defaultFlags) {
        this.owner = owner;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.colors = colors;
        this.isSelected = isSelected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // A first argument that is not a Composer throws ClassCastException here, before the
        // content function runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) value1).getClass();
        // Re-invoke the composable with the forced-recompose bit set
        int changed = Compose.updateChangedFlags(changedFlags | 1);
        // defaultFlags is passed unchanged so parameters defaulted on the first call stay
        // defaulted.
        ProfileCardContent.content(owner, isEnabled, this.onAction, onDismiss, onRetry, colors, this.isSelected, composer, changed, defaultFlags);
        // The Function2 contract needs a return value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
