package unnamed;
import kotlin.jvm.functions.Function1;

/**
 * Maps a ListWrapper to its item count, boxed as Integer. Any other input type throws on the cast.
 */
public final class ListSizeFunction implements Function1 {
    public static final ListSizeFunction INSTANCE = new ListSizeFunction();

    @Override
    public final Object invoke(Object obj) {
        ListWrapper listWrapper = (ListWrapper) obj;
        return Integer.valueOf(listWrapper.items.size());
    }
}
