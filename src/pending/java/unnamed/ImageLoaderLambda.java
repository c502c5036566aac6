/*
 * Composable content lambda for an image loader. Given the ImageLoader, a Composer and a changed
 * mask, it remembers an ImageLoadEffect built from options, loader and the image loader, runs it
 * as an effect keyed on model and label, then renders the placeholder with the ImageLoadState
 * currently held in stateFlow. When the composer reports no work is needed it skips the whole
 * group instead.
 */
package unnamed;

import com.skydoves.landscapist.ImageLoadState;
import com.skydoves.landscapist.ImageOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ImageLoaderLambda implements Function3 {

    public final Object model;
    public final Object label;
    public final ImageOptions options;
    public final ImageDataLoader loader;
    public final ComposableLambdaImpl placeholder;
    public final HostState stateFlow;

    public ImageLoaderLambda(final Object model, final Object label, final ImageOptions options, final ImageDataLoader loader, final int changed, final ComposableLambdaImpl placeholder, final HostState stateFlow) {
        this.model = model;
        this.label = label;
        this.options = options;
        this.loader = loader;
        this.placeholder = placeholder;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final ImageLoader imageLoader = (ImageLoader) o;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        int n = (Integer) o3;
        imageLoader.getClass();

        // If the caller left the first parameter's bits (mask 0x6) unset, they are filled in from
        // composer.changed: 4 when the ImageLoader differs from the last composition, 2 when it is
        // the same.
        if ((n & 0x6) == 0) {
            n |= composer.changed(imageLoader) ? 4 : 2;
        }

        final boolean unchanged = false;
        // The body runs unless the bits under 0x13 equal exactly 18; for example n = 18 skips and
        // n = 20 runs. The low bit is passed along as the second argument.
        if (composer.shouldExecute((n & 0x13) != 18, n & 1)) {
            final ImageOptions options = this.options;
            final boolean optionsChanged = composer.changed(options);
            final int n2 = n & 0xE;
            // n2 keeps bits 0x2, 0x4 and 0x8; a value of exactly 4 means the ImageLoader was
            // marked changed, which forces the effect to be rebuilt even when options and loader
            // are equal.
            final boolean b2 = optionsChanged | (n2 == 4 ? true : unchanged);
            final ImageDataLoader loader = this.loader;
            final boolean b3 = b2 | composer.changed(loader);
            Object rememberedValue = composer.rememberedValue();
            // The effect is recreated only when an input changed or the slot is still empty, so
            // otherwise the same Function2 instance reaches effect() on every recomposition.
            if (b3 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ImageLoadEffect(options, imageLoader, loader, null);
                composer.updateRememberedValue(rememberedValue);
            }
            final Function2 f = (Function2) rememberedValue;
            EffectComposables.effect(this.model, this.label, f, composer);
            final ImageLoadState value = (ImageLoadState) this.stateFlow.getValue();
            final Integer flags = n2;
            // n2 is forwarded as the placeholder's changed flags, carrying the ImageLoader's
            // change bits into it.
            this.placeholder.invokeWithState(imageLoader, value, composer, flags);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
