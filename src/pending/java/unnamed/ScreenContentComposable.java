/*
 * Stores every argument of one ScreenContent call. When invoked with a Composer, it calls
 * ScreenContent again with the same values. This matches the shape of a Compose restart block,
 * which lets that composable be composed again by itself without its caller.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    public final NavigationHandler navigationHandler;
    public final String text;
    public final Modifier modifier;
    public final Alignment alignment;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function1 fifthCallback;
    /**
     * Changed bitmask of the original call, reused on every re-run.
     */
    public final int changed;

    public ScreenContentComposable(NavigationHandler navigationHandler, String text, Modifier modifier, Alignment alignment, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, int changed) {
        this.navigationHandler = navigationHandler;
        this.text = text;
        this.modifier = modifier;
        this.alignment = alignment;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 0 forces the re-run to compose instead of skipping; updateChangedFlags
        // adjusts the other bits for a call made outside the parent.
        int updatedFlags = Compose.updateChangedFlags(this.changed | 1);
        ScreenContentKt.ScreenContent(this.navigationHandler, this.text, this.modifier, this.alignment, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
