/*
 * Keeps the arguments of one OptionRow call and replays them with a given composer. The
 * constructor stores them, and invoke passes them on together with change flags derived from a
 * fixed constant.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionRowUpdate
        implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final RowStyle style;
    public final boolean enabled;

    /**
     * The trailing int is accepted but never stored.
     */
    public OptionRowUpdate(String str,
                           Function0 supplier,
                           Function1 function1,
                           Modifier modifier2, RowStyle rowStyle,
                           boolean z, int i) {
        // Every stored field is read only by invoke, which passes it on as it stands.
        label = str;
        onClick = supplier;
        onValueChange = function1;
        modifier = modifier2;
        style = rowStyle;
        enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type makes this cast throw
        // ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from the constant 3073. The incoming Integer is only checked for
        // null.
        int updateChangedFlags = Compose.updateChangedFlags(3073);
        // The label, the two callbacks, the modifier, the style and the enabled flag go through in
        // constructor order, followed by the composer and the computed flags.
        OptionRowKt.OptionRow(label, onClick, onValueChange, modifier, style, enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
