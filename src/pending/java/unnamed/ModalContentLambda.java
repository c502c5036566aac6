/*
 * Three-argument composable lambda that renders a ListColumn with a padding modifier built from 16
 * and 0. The column's item builder is a ModalContent built from the items, the enabled flag and
 * three callbacks. It is stored in the composer's remembered slot and rebuilt only when one of
 * those five inputs changes. When the flags allow skipping, the group is skipped and nothing is
 * built.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ModalContentLambda implements Function3 {
    public final List items;
    public final boolean enabled;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Function1 onDismiss;

    public ModalContentLambda(List items, boolean z, Function1 onPrimary, Function1 onSecondary, Function1 onDismiss) {
        this.items = items;
        this.enabled = z;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object obj7;
        ComposerScope composerScope = (ComposerScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        Integer num = (Integer) obj3;
        composerScope.getClass();
        // The first argument is false only when bit 4 is set and bit 0 is clear: flags 16 give 16
        // & 17 == 16, which is false, and flags 17 give true.
        if (composer.shouldExecute((num.intValue() & 17) != 16, num.intValue() & 1)) {
            Modifier padded = ModifierExtensions.padding(Modifier.Companion.INSTANCE, 16.0f, 0.0f, 2);

            List list = this.items;
            // Non-short-circuit | makes every changed call run, so the composer records all five
            // inputs; changedInstance compares the list by identity.
            boolean b = composer.changedInstance(list) | composer.changed(this.enabled);
            Function1 function1 = this.onPrimary;
            boolean I = b | composer.changed(function1);
            Function1 function12 = this.onSecondary;
            boolean I2 = I | composer.changed(function12);
            Function1 function13 = this.onDismiss;
            boolean I3 = composer.changed(function13) | I2;
            Object u = composer.rememberedValue();
            // Rebuilt on first composition, when rememberedValue returns the Empty sentinel, or
            // when any input changed.
            if(I3 || u == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                obj7 = new ModalContent(this.items, this.enabled, this.onPrimary, this.onSecondary, this.onDismiss);
                composer.updateRememberedValue(obj7);
            } else {
                obj7 = u;
            }

            // Passes the padded modifier and the remembered item builder, with flags 6 and 510;
            // the other parameters get null or false.
            ListColumn.render(padded, null, null, false, null, null, null, false, null, (Function1) obj7, composer, 6, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
