package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposeContentRenderer implements Function3 {
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) o1;
        int intValue = (Integer) o2;
        // Emits the fixed 64-sized spacer only when composer.o accepts bit 0 of the flags and
        // whether (flags & 0x11) differs from 16.
        if (composer.o(intValue & 1, (intValue & 0x11) != 16)) {
            Spacers.spacer(SizeModifiers.sized(UiModifier.Companion.INSTANCE, 64.0F), composer);
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }
}
