/*
 * Renders profile preview content as a composable lambda. It passes the held state to
 * PreviewScreens.content with a content source chosen by kind, or skips the group when the
 * composer reports that no execution is needed.
 */
package unnamed;

import com.norlanor.presenter.profile.ProfilePreviewActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * kind picks the content source passed to PreviewScreens.content: 0 uses
 * PasswordUtils.serializerProvider, any other value uses ContentUtils.DEFAULT_CONTENT.
 */
public final class PreviewContentLambda implements Function2 {
    public final int kind;
    public final PreviewState content;

    /**
     * State comes first and kind second. kind is fixed for the object's life, so each instance
     * always takes the same branch.
     */
    public PreviewContentLambda(PreviewState state, int i) {
        this.kind = i;
        this.content = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // z starts false and is set only when the flag test passes, so a single local serves
        // whichever branch runs.
        boolean z = false;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i = iIntValue & 1;
                // The second argument is true unless the low two flag bits equal 2. For flags 6
                // (binary 110) it is false; for flags 7 it is true.
                if ((iIntValue & 3) != 2) {
                    z = true;
                }
                if (composer.shouldExecute(z, i)) {
                    // The second argument is always null and the flags are always 384. Only the
                    // state and content source vary.
                    PreviewScreens.content(this.content, null, PasswordUtils.serializerProvider, composer, 384);
                } else {
                    // Skipping leaves the group's earlier composed output in place, and
                    // PreviewScreens.content is not called.
                    composer.skipToGroupEnd();
                }
                break;
            // Mirrors case 0 step for step, reading flags the same way. Only the content source
            // passed on differs.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                int i2 = ProfilePreviewActivity.DEFAULT_IMAGE_HEIGHT;
                int i3 = iIntValue2 & 1;
                if ((iIntValue2 & 3) != 2) {
                    z = true;
                }
                if (composer2.shouldExecute(z, i3)) {
                    PreviewScreens.content(this.content, null, ContentUtils.DEFAULT_CONTENT, composer2, 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
