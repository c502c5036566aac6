/*
 * Compose lambda that draws ShowPreviousNextButtons with the two stored callbacks into the passed
 * Composer.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposeColumnLayout implements Function2 {
    public final Function0 first;
    public final Function0 second;

    /**
     * The int argument is not stored.
     */
    public ComposeColumnLayout(int i, Function0 function0, Function0 function02) {
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Changed flags come from the constant 7, so the second argument is ignored.
        int flags = Compose.updateChangedFlags(7);
        VoicePlayerUiKt.ShowPreviousNextButtons(first, second, composer, flags);
        return Unit.INSTANCE;
    }
}
