/*
 * Adapts a Compose lambda taking a modifier, label, selection flag, style, content and click
 * handler into a call to OptionRows.OptionRow, computing change bits so unchanged calls can be
 * skipped.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function8;

public final class SkinPreviewComposable
implements Function8 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) p1;
        String label = (String) p2;
        boolean selected = (Boolean) p3;
        ItemStyle style = (ItemStyle) p4;
        Function2 content = (Function2) p5;
        Function0 onClick = (Function0) p6;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p7;
        int changed = (Integer) p8;
        // Record for each parameter whether it changed since the last composition.
        int dirty;
        // Each parameter has a three-bit slot; when the caller left a slot's two change bits
        // clear, the composer is asked, and the higher bit means changed, the lower unchanged.
        // Example: the modifier's mask is 6, setting 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(style) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Function parameters are compared by instance.
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // The body runs when dirty masked with 0x92493 differs from 599186, with dirty & 1 passed
        // as the second argument; otherwise the group's previous output is kept.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // OptionRow takes label, selected and style first and the modifier fourth, so their
            // slots are moved: bits 4 to 12 shift down to 1 to 9, modifier bits 1 to 3 move up to
            // 10 to 12, and content and onClick keep bits 13 to 18.
            OptionRows.OptionRow(label, selected, style, modifier, content, onClick, composer, dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty | dirty & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
