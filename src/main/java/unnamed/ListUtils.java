package unnamed;

import java.util.List;

/** The item at index of a list. */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object getItem(int index, List<?> list) {
        return list.get(index);
    }
}
