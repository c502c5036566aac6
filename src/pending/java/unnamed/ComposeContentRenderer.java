package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposeContentRenderer implements Function3 {
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int intValue = (Integer) o2;
        // Emits the fixed 64-sized spacer only when composer.shouldExecute accepts bit 0 of the flags and
        // whether (flags & 0x11) differs from 16.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Spacers.spacer(SizeModifiers.sized(UiModifier.Companion.INSTANCE, 64.0F), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
