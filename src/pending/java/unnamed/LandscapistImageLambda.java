/*
 * Composable lambda that renders image content inside SourceContainer for the stored source. The
 * image content is a nested composable lambda that captures the loader, request, placeholder and
 * options, and it is created anew on each pass that runs. The Integer argument carries the Compose
 * change flags that decide whether the body runs or the group is skipped.
 */
package unnamed;

import com.skydoves.landscapist.ImageOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LandscapistImageLambda implements Function2 {
    public final ArrayListHolder  source;
    public final ImageLoader loader;
    public final LoadState.Request request;
    public final Placeholder placeholder;
    public final ImageOptions options;

    public LandscapistImageLambda(ArrayListHolder  source, ImageLoader loader, LoadState.Request request, Placeholder placeholder, ImageOptions options) {
        this.source = source;
        this.loader = loader;
        this.request = request;
        this.placeholder = placeholder;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        // Unboxing here throws NullPointerException for a null flags argument before any
        // composition work.
        int flags = ((Integer)obj2).intValue();

        // Content is built only when composer.shouldExecute accepts bit 0 and the low-two-bit check of flags.
        // Otherwise composer.skipToGroupEnd is called and nothing renders.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Only these four values go into the inner lambda; source is given to render
            // separately.
            ComposableLambda content = ComposableLambdaFactory.create(-1230436771, new ImageContentLambda(this.loader, this.request, this.placeholder, this.options), composer);
            // The composer and the constant 48 are passed through as render's final arguments.
            SourceContainer.render(this.source, content, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
