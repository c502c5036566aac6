/*
 * Captures a StoreUiState, four callbacks and a Modifier, and replays
 * StoreComposablesKt.StoreContent with them and the Composer passed to invoke. Nothing in the
 * state is changed between calls.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLayoutFunction implements Function2 {
    public final StoreUiState state;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final Function0 onChange;
    public final Function0 onFocus;
    public final Modifier style;

    /**
     * defaultFlags is accepted but not stored or used.
     */
    public ComposeLayoutFunction(StoreUiState state, Function1 onSelect, Function0 onClick, Function0 onChange, Function0 onFocus, Modifier style, int defaultFlags) {
        this.state = state;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onFocus = onFocus;
        this.style = style;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // A non-Composer first argument throws ClassCastException. The next line throws
        // ClassCastException on a non-Integer and NullPointerException on null.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) value1).getClass();
        // Changed flags are always 1, whatever the caller passed; the incoming Integer is only
        // null-checked.
        int changed = Compose.updateChangedFlags(1);
        StoreComposablesKt.StoreContent(state, onSelect, this.onClick, onChange, onFocus, style, composer, changed);
        // Unit is returned because the result is unused.
        return Unit.INSTANCE;
    }
}
