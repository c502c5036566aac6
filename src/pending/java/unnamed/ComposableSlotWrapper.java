/*
 * Adapts an untyped five-argument call into SlotContent.render. It casts the state, config,
 * content, composer and change mask, then decides whether the slot must run or can be skipped.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import kotlin.Unit;

public final class ComposableSlotWrapper implements Function5 {
    public ComposableSlotWrapper() {
    }

    @Override
    public final Object invoke(Object stateArg, Object configArg, Object contentArg, Object composerArg, Object changedArg) {
        SlotState state = (SlotState) stateArg;
        SlotConfig config = (SlotConfig) configArg;
        Function0 content = (Function0) contentArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        int flags;
        // Each argument owns a bit field in changed. A zero field means the caller did not know,
        // so the composer is asked and 4 (changed) or 2 (same) is written.
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= ((changed & 0x40) == 0 ? composer.changed(config) : composer.changedInstance(config)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedInstance(content) ? 256 : 128;
        }
        // 0x493 keeps bit 0 and bits 1, 4, 7 and 10. The result equals 1170 only when all four
        // fields report unchanged and bit 0 is clear, and only then may the composer skip.
        if (composer.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            // Masking with 0x3fe keeps bits 1 to 9 and drops bit 0 before the mask is passed on.
            SlotContent.render(state, config, content, composer, flags & 0x3fe);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
