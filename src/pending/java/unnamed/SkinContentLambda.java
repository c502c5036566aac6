/*
 * Keeps a modifier and a no-argument block so that, when invoked with a Composer, it calls
 * SkinContents.SkinContent with them.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SkinContentLambda
implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 block;

    /**
     * The int argument is not stored; invoke always passes updateChangedFlags(1).
     */
    public SkinContentLambda(int n, Function0 block, androidx.compose.ui.Modifier modifier) {
        this.modifier = modifier;
        this.block = block;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the first argument is used, cast to Composer; the second argument is ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        // Unlike KeySkin, SkinContent takes the changed flags first, then the block, the modifier
        // and finally the composer.
        SkinContents.SkinContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.block, this.modifier, composer);
        return Unit.INSTANCE;
    }
}
