/*
 * Casts the first argument to PhotoIndexer and returns its indexOfPhoto result for the second
 * argument, an Integer.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class IndexOfPhotoFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PhotoIndexer indexer = (PhotoIndexer) obj;
        return indexer.indexOfPhoto((Integer) obj2);
    }
}
