/*
 * Kotlin function that returns the given node with default image options applied. The getClass
 * calls act as null checks on both input and result.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ApplyDefaultOptionsFunction implements Function1 {
    @Override
    public final Object invoke(Object it) {
        DataNode it2 = (DataNode) it;

        it2.getClass();
        DataNode it3 = it2.applyOptions(ImageOptions2.defaults());

        it3.getClass();
        return it3;
    }
}
