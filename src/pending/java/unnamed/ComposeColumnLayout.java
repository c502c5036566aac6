package unnamed;
import kotlin.jvm.functions.Function2;

public final class ComposeColumnLayout implements Function2 {
    public final NoArgFunction first;
    public final NoArgFunction second;

    /**
     * The int argument is accepted but not stored.
     */
    public ComposeColumnLayout(int i, NoArgFunction function0, NoArgFunction function02) {
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Changed flags are derived from 7. The second argument of invoke is ignored.
        int flags = Compose.updateChangedFlags(7);
        VoicePlayerUiKt.ShowPreviousNextButtons(first, second, composer, flags);
        return UnitValue.INSTANCE;
    }
}
