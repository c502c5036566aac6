/*
 * Composable lambda that renders card list content. When the composer says the group must run, it
 * provides the selection manager to a nested composable built around CardListContent. Otherwise it
 * skips to the end of the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardListComposable implements Function2 {
    public final SelectionManager items;
    public final ItemClickListener onItemClick;
    public final ComposableLambdaImpl scope;

    public CardListComposable(ComposableLambdaImpl composableLambda, SelectionManager list, ItemClickListener function1) {
        this.items = list;
        this.onItemClick = function1;
        this.scope = composableLambda;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        // The first argument is false only when the low two bits of flags equal 2, as with flags 2
        // or 6. Flags of 0 or 3 pass true.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            ComposableLambdaImpl content = this.scope;
            Provider.provide(this.items, ComposableLambdaFactory.create(-284825865, new CardListContent(content, this.items, this.onItemClick), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
