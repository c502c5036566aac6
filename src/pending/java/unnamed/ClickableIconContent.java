/*
 * Compose content lambda that draws an icon button, padded by 24 around the modifier taken from
 * its first argument. The button's click runs the stored callback. The lambda follows the Compose
 * changed-flags protocol, skipping the body when the composer allows it and remembering the click
 * wrapper across recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ClickableIconContent implements Function3 {
    public final Function0 onClick;

    public ClickableIconContent(Function0 supplier2) {
        this.onClick = supplier2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return content(((ComposeWeight) p1), ((Composer) p2), ((Integer) p3).intValue());
    }

    private Unit content(ComposeWeight composeWeight, Composer composer, int i) {
        // When bits 2 and 4 are clear, the first argument's bit pair is filled in here with 4 or
        // 2, depending on composer.changed.
        if ((i & 6) == 0) {
            // Writes 4 when the composer reports the argument as changed and 2 otherwise, into the
            // bit pair tested above.
            i |= composer.changed(composeWeight) ? 4 : 2;
        }

        // (i & 19) equals 18 only when bits 1 and 4 are set and bit 0 is clear, for example i = 18
        // or 26. Every other pattern asks the composer to execute the body.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            Function0 supplier2 = this.onClick;

            boolean changed = composer.changed((Object) supplier2);
            Object obj = composer.rememberedValue();

            // Reuse the remembered click action unless the callback changed
            if (changed || obj == Composer.Companion.a) {
                obj = new ClickCallbackAction(supplier2, 1);
                composer.updateRememberedValue(obj);
            }

            IconButtons.iconButton((Function0) obj, ModifierFactory.padding(composeWeight.getModifier(), (float) 24), false, null, null, ComposeSingletons.iconContent, composer, 1572864, 60);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
