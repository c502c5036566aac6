package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableContent4 implements Function3 {
    @Override
    public final Object invoke(Object dismissible, Object composer, Object changed) {
        Dismissible2 dismiss = (Dismissible2) dismissible;
        androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) composer;
        int flags = ((Integer) changed).intValue();
        // Compose change flags: record whether the receiver changed, then skip if nothing did.
        if ((flags & 0x6) == 0) {
            flags |= comp.changed(dismiss) ? 0x4 : 0x2;
        }
        // Draws unless the masked flags equal 0x12; otherwise the else branch calls comp.skipToGroupEnd()
        // instead.
        if (comp.shouldExecute((flags & 0x13) != 0x12, flags & 0x1)) {
            // Only bits inside 0xe are passed on.
            DismissibleContent.draw(dismiss, null, comp, flags & 0xe);
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
