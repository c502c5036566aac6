package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IconSlotContent implements Function3 {
    public IconSlotContent() {
        super();
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // The second argument must be the composer and the third an Integer of change flags. The
        // first is not used.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        final int intValue = (Integer) o3;
        // Emits the icon only when the group has to run; otherwise skips to the group's end.
        if (composer.shouldExecute((intValue & 0x11) != 0x10, intValue & 0x1)) {
            IconSlotKt.Icon(FillModifiers.paddingVertical(Modifier.Companion, 64.0f), composer);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
