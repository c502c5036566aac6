package unnamed;

import androidx.compose.runtime.Composer;

public final class ParamsInvoker implements TwoArgFunction {
    public final CompositionLocalState[] values;
    public final TwoArgFunction content;
    public final int changed;

    public ParamsInvoker(CompositionLocalState[] values, TwoArgFunction content, int changed) {

        this.values = values;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Re-runs the provision of values around content with the stored flags and ignores the second
     * argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changed is always set before the flags are normalised.
        int updateChangedFlags = Compose.updateChangedFlags(changed | 1);
        ProvideCompositionLocals.provide(values, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
