/*
 * Wraps a call to ImageDefaults.ImageContent as a Compose (Composer, Int) function, so it can be
 * invoked again with the captured options, modifier, placeholder and changed flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.skydoves.landscapist.ImageOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageComposableLambda implements Function2 {
    public final ImageOptions options;
    public final Modifier modifier;
    public final Placeholder placeholder;
    public final int changed;

    public ImageComposableLambda(ImageOptions imageOptions, Modifier modifier2, Placeholder placeholder, int i) {
        this.options = imageOptions;
        this.modifier = modifier2;
        this.placeholder = placeholder;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is OR-ed into the captured changed flags before Compose.updateChangedFlags runs.
        // The Integer argument is only null-checked and otherwise unused.
        ImageDefaults.ImageContent(this.options, this.modifier, this.placeholder, composer, Compose.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
