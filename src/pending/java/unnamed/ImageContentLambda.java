/*
 * Composable content lambda that draws a successfully loaded image. It fills the image scope, tags
 * the modifier with the options' test tag and renders the painter state through ImageBody.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.skydoves.landscapist.ImageOptions;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ImageContentLambda implements Function2 {
    public final ImageScope scope;
    public final PainterState painterState;
    public final ImageOptions imageOptions;

    /**
     * The Success state is accepted but not kept.
     */
    public ImageContentLambda(ImageScope imageScope, ImageLoadState.Success success, PainterState painterState, ImageOptions imageOptions) {
        this.scope = imageScope;
        this.painterState = painterState;
        this.imageOptions = imageOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits of the change flags decide whether to run. When Compose allows
        // skipping, the whole group is skipped instead of recomposed.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.startReplaceGroup(1604160142);
            Modifier modifier = ScopeModifiers.fill(this.scope);
            ImageOptions options = this.imageOptions;
            String tag = options.getTag();
            ImageBody.render(options, modifier.then(new TestTagElement(tag)), this.painterState, composer, 512);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
