/*
 * Serves as a restart lambda that calls DistanceOptionList again with the modifier, index, items
 * and select callback captured at construction, using the composer it is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DistanceOptionListRestart implements Function2 {
    public final List items;

    public final Function1 onSelect;

    public final int index;

    public final Modifier modifier;

    /**
     * The width argument is what gets stored in the index field and passed on as the list's second
     * argument.
     */
    public DistanceOptionListRestart(Modifier modifier, int width, List items, Function1 onSelect, int times) {
        this.modifier = modifier;
        this.index = width;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // The flags come from the fixed value 3073 on every call, so each restart passes the same
        // changed flags.
        int changed = ComposeFlags.updateChangedFlags(3073);
        DistanceFilterScreen.DistanceOptionList(modifier, index, items, onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
