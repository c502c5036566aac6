/*
 * Captures the eleven arguments of a TogetherPostList call plus two changed masks, and implements
 * the two-argument composer callback so the same call can be replayed. invoke casts its first
 * argument to Composer and passes the stored values through in their stored order. No field
 * changes after construction.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes TogetherPostList with every captured argument and both stored changed masks when its
 * scope recomposes.
 */
public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final TogetherState state;
    public final ScreenTheme theme;
    /**
     * Callbacks are held as given and handed to TogetherPostList unwrapped, so the callee receives
     * the same references on every replay.
     */
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function1 onSelect;
    public final Function1 onItemClick;
    public final Function1 onDismiss;
    public final Function1 onRetry;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final int changed;
    public final int changedFlags;

    /**
     * The constructor only stores values; no mask is adjusted until invoke runs.
     */
    public ScreenContentLambda(Modifier modifier, TogetherState state, ScreenTheme theme, Function0 onPrimary, Function0 onSecondary, Function1 onSelect, Function1 onItemClick, Function1 onDismiss, Function1 onRetry, Function0 onBack, Function0 onRefresh, int changed, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.theme = theme;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onSelect = onSelect;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer makes this cast throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 1 is added only to the first mask before updateChangedFlags; the second goes through
        // updateChangedFlags as stored. Arguments must keep TogetherPostList's parameter order.
        // The incoming changed value is unused.
        TogetherScreensKt.TogetherPostList(this.modifier, this.state, this.theme, this.onPrimary, this.onSecondary, this.onSelect, this.onItemClick, this.onDismiss, this.onRetry, this.onBack, this.onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags));
        // The Function2 contract needs a return value, and Unit carries no result.
        return Unit.INSTANCE;
    }
}
