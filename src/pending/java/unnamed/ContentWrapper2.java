package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Replays ThemedLottieSlot with the captured arguments. It always passes updateChangedFlags(1),
 * whatever int it receives.
 */
public final class ContentWrapper2 implements TwoArgFunction {
    public final LifecycleOwner2 owner;
    public final Function1 callback;
    public final Supplier2 action;

    public ContentWrapper2(LifecycleOwner2 lifecycleOwner, Function1 function1, Supplier2 supplier2, int flags) {
        this.owner = lifecycleOwner;
        this.callback = function1;
        this.action = supplier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer onDismiss = (Composer) obj;
        ((Integer) obj2).intValue();
        ThemedLottieSlotKt.ThemedLottieSlot(this.owner, this.callback, this.action, onDismiss, Compose.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
