/*
 * Calls GlideImageDefault again with the captured color, image state, options and loading state,
 * so the image composable can run again with the same arguments.
 */
package unnamed;

import com.skydoves.landscapist.ImageOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLoadingLambda implements Function2 {
    public final int changed;
    public final long color;
    public final ImageOptions options;
    public final State imageState;
    public final State loadingState;

    public ImageLoadingLambda(long color, State imageState, ImageOptions options, State loadingState, int i) {
        this.color = color;
        this.imageState = imageState;
        this.options = options;
        this.loadingState = loadingState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The stored changed flags are ORed with 1, which sets the
        // low bit, and passed through Compose.updateChangedFlags before the call.
        GlideImageComposables.GlideImageDefault(this.color, this.imageState, this.options, this.loadingState, composer, Compose.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
