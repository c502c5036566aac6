/*
 * Captures the arguments of one BlockAcquaintanceScreen call so that Compose can run that call
 * again, passing them back together with whichever composer the lambda receives.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A restart lambda that calls BlockAcquaintanceScreen again with the captured arguments.
 */
public final class ThemedComposableLambda implements Function2 {
    public final Function0 $onArchive;
    public final Function0 $onBack;
    public final Modifier $modifier;
    public final ScreenContent $content;
    /**
     * Holds the changed flags from the captured call; invoke sets bit 0 on them before every
     * rerun.
     */
    public final int $$dirty;
    /**
     * Passed through unchanged as the screen's last argument.
     */
    public final int $$default;

    public ThemedComposableLambda(Function0 themedComposable, Function0 holder, Modifier modifier, ScreenContent smartInfo, int i, int i2) {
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
        // The second invoke argument is unboxed but ignored, so only the captured flags reach the
        // screen.
        BlockAcquaintanceScreenKt.BlockAcquaintanceScreen(this.$onArchive, this.$onBack, this.$modifier, this.$content, composer, updatedFlags, this.$$default);

        return Unit.INSTANCE;
    }
}
