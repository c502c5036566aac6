/*
 * Compose lambda that calls TextFieldSelectionMenu.selectionMenuContent with the Composer it is
 * given. It also passes the modifier, items, renderer and content captured at construction.
 * Nothing is computed here beyond the changed flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeTableLambda implements Function2 {
    public final Modifier style;
    public final SelectionItems items;
    public final Function1 itemRenderer;
    public final ComposableContent modifier;
    public final int flags;

    public ComposeTableLambda(Modifier style, SelectionItems items, Function1 itemRenderer, ComposableContent modifier, int flags) {
        this.style = style;
        this.items = items;
        this.itemRenderer = itemRenderer;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1Cast = (Composer) p1;
        ((Integer) p2).getClass();
        // The lowest bit is forced on before updateChangedFlags is called; for example, stored
        // flags 6 become 7, while 7 stays 7.
        int it = ChangedFlags.updateChangedFlags(flags | 1);
        TextFieldSelectionMenu.selectionMenuContent(style, items, itemRenderer, modifier, p1Cast, it);
        return Unit.INSTANCE;
    }
}
