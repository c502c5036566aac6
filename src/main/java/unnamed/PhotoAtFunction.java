/*
 * Adapts PhotoIndexer.photoAt to a two-argument function: it casts the first argument, unboxes the
 * Integer second and returns photoAt's result.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class PhotoAtFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhotoIndexer) obj).photoAt(((Integer) obj2).intValue());
    }
}
