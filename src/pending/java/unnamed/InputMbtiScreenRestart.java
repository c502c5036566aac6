/*
 * Compose restart callback that calls InputMbtiScreen again with the state, event callback,
 * modifier, colors supplier, flag and change/default masks it captured. It also passes the
 * Composer it receives as its first argument, and returns Unit so it fits Function2.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputMbtiScreenRestart implements Function2 {
    public final InputMbtiScreenState state;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final Function0 colors;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public InputMbtiScreenRestart(int i, int i2, Function0 colors, Function1 function1, Modifier modifier, InputMbtiScreenState inputMbtiScreenState, boolean z) {
        this.state = inputMbtiScreenState;
        this.onEvent = function1;
        this.modifier = modifier;
        this.colors = colors;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Sets bit 0 of the captured changed mask before Compose.updateFlags; for example, 6
        // becomes 7. The arguments follow the constructor's order, with the composer inserted
        // before the flag.
        InputMbtiScreenKt.InputMbtiScreen(Compose.updateFlags(this.changed | 1), this.defaults, this.colors, this.onEvent, this.modifier, this.state, composer, this.flag);
        return Unit.INSTANCE;
    }
}
