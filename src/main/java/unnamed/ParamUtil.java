/*
 * Puts two int values into a map under their keys.
 */
package unnamed;

import java.util.HashMap;

public final class ParamUtil {
    /**
     * If both keys are equal, the second value overwrites the first.
     */
    public static void putParams(int first, HashMap map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
