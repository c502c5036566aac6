/*
 * Composable navigation entry that renders BlockAcquaintanceScreen at full size, passing the
 * content supplier and one remembered block action built from the click and long-click callbacks.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableBlock implements ComposableContent {
    public final Function0 content;
    public final Function1 onClick;
    public final Function0 onLongClick;

    public ComposableBlock(Function0 content, Function1 onClick, Function0 onLongClick) {
        this.content = content;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        AnimatedScope scope = (AnimatedScope) object;
        BackStackEntry entry = (BackStackEntry) object2;
        Composer composer = (Composer) object3;
        ((Number) object4).intValue();
        Function1 onClick = this.onClick;
        // Both callbacks are compared with their values from the previous composition; the bitwise
        // OR evaluates both checks so the composer records each one.
        boolean changed = composer.changed(onClick);
        Function0 onLongClick = this.onLongClick;
        boolean anyChanged = changed | composer.changed(onLongClick);
        Object obj = composer.rememberedValue();
        // The combined action is remembered across recompositions and rebuilt only when either
        // callback changes or nothing is stored yet, so the screen receives the same lambda while
        // its inputs stay the same.
        if (anyChanged || obj == Composer.Companion.getEmpty()) {
            obj = new PairedCallback(1, onClick, onLongClick);
            composer.updateRememberedValue(obj);
        }
        Function0 onBlock = (Function0) obj;
        // A fraction of 1.0 makes the modifier fill both the full width and the full height.
        Modifier modifier = FillModifiers.fillMax(Modifier.Companion, 1.0f);
        BlockAcquaintanceScreenKt.BlockAcquaintanceScreen(this.content, onBlock, modifier, null, composer, 384, 8);
        return Unit.INSTANCE;
    }
}
