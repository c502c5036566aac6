/*
 * Two small helpers: a StringBuilder that starts with a given string, and reading an ArrayList
 * from its end, where getFromEnd(1, list) returns the last element.
 */
package unnamed;

import java.util.ArrayList;

public final class CollectionUtils2 {
    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static Object getFromEnd(int i, ArrayList arrayList) {
        return arrayList.get(arrayList.size() - i);
    }
}
