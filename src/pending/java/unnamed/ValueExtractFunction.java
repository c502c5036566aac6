/*
 * Returns the value held by a SavedValue; the StateSaveScope argument is only cast.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ValueExtractFunction implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        StateSaveScope it = (StateSaveScope) p1;
        return ((SavedValue) p2).value;
    }
}
