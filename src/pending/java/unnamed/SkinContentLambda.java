package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SkinContentLambda
implements Function2 {
    public final p78 modifier;
    public final Function0 block;

    /**
     * The int argument is not stored; invoke always passes ac2.g(1).
     */
    public SkinContentLambda(int n, Function0 block, p78 modifier) {
        this.modifier = modifier;
        this.block = block;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        SkinContents.SkinContent(ac2.g(1), this.block, this.modifier, composer);
        return Unit.INSTANCE;
    }
}
