package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ListBodyComposable implements Function3 {

    public final List items;

    public final Function1 onFirstAction;

    public final Function1 onSecondAction;

    public final Function1 onThirdAction;

    public ListBodyComposable(
        List list,
        Function1 onFirstAction,
        Function1 onSecondAction,
        Function1 onThirdAction) {
        this.items = list;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        int $changed = (Integer) changed;
        // When $composer.shouldExecute returns false, the body is skipped and only $composer.skipToGroupEnd runs.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 0x1)) {
            Modifier modifier = ModifierFactory.fillMax(Modifier.Companion, 1.0f);
            // The items lambda is rebuilt only when the list or one of the three callbacks
            // changed, or when the stored value is androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the
            // stored lambda is reused, so the list keeps its item content across recompositions.
            boolean changedInstance$iv =
                    (($composer.changedInstance(this.items) |
                            $composer.changed(this.onFirstAction)) |
                            $composer.changed(this.onSecondAction)
                    ) | $composer.changed(this.onThirdAction);
            Object it = $composer.rememberedValue();
            if (changedInstance$iv || it == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                it = new ListItemsLambda(this.items, this.onFirstAction,
                    this.onSecondAction, this.onThirdAction);
                $composer.updateRememberedValue(it);
            }
            // The column fills the available space at fraction 1.0.
            LazyColumnComposable.render(modifier,
                null, null,
                false,
                null, null, null,
                false, null,
                (Function1) it, $composer, 0x6, 0x1fe);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
