package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A restart lambda that calls BlockAcquaintanceScreen again with the captured arguments.
 */
public final class ThemedComposableLambda implements TwoArgFunction {
    public final Supplier2 $onArchive;
    public final Supplier2 $onBack;
    public final Modifier2 $modifier;
    public final ScreenContent $content;
    public final int $$dirty;
    public final int $$default;

    public ThemedComposableLambda(Supplier2 themedComposable, Supplier2 holder, Modifier2 modifier, ScreenContent smartInfo, int i, int i2) {
        this.$onArchive = themedComposable;
        this.$onBack = holder;
        this.$modifier = modifier;
        this.$content = smartInfo;
        this.$$dirty = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        ((Integer) obj2).intValue();

        // Each new call passes the captured dirty flags with bit 0 set.
        int updatedFlags = Compose.updateChangedFlags(this.$$dirty | 1);
        Composer composer = (Composer) obj;
        BlockAcquaintanceScreenKt.BlockAcquaintanceScreen(this.$onArchive, this.$onBack, this.$modifier, this.$content, composer, updatedFlags, this.$$default);

        return Unit.INSTANCE;
    }
}
