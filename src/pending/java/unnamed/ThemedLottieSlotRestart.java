/*
 * Keeps a lifecycle owner and two functions captured at construction and hands them, with the
 * Composer it is invoked with, to ThemedLottieSlotKt.ThemedLottieSlot.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays ThemedLottieSlot with the captured arguments. It always passes updateChangedFlags(1),
 * whatever int it receives.
 */
public final class ThemedLottieSlotRestart implements Function2 {
    public final LifecycleOwner2 owner;
    public final Function1 callback;
    public final Function0 action;

    public ThemedLottieSlotRestart(LifecycleOwner2 lifecycleOwner, Function1 function1, Function0 supplier2, int flags) {
        this.owner = lifecycleOwner;
        this.callback = function1;
        this.action = supplier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Despite the local's name, this is the Composer given as the first argument.
        Composer onDismiss = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments go in constructor order: owner, callback, action, then the Composer.
        ThemedLottieSlotKt.ThemedLottieSlot(this.owner, this.callback, this.action, onDismiss, Compose.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
