/*
 * Holds mutable formatting settings with defaults: the index fields, precision and sourceId start
 * at -1, the strings start empty and defaultValue starts null; merge shifts a start index.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class FormatOptions {
    public boolean bold;
    public String defaultValue = null;
    public String delimiter = "";
    public int endIndex;
    public int firstIndex;
    public Set<String> excludedKeys = Collections.emptySet();
    public int lastIndex;
    public int maxWidth;
    public int minWidth;
    public String prefix = "";
    public int precision;
    public boolean rightAligned = false;
    public float scale;
    public final int sourceId;
    public int startIndex;
    public String suffix = "";
    public boolean trimmed = false;
    /**
     * -1 marks an index or precision as unset, the same marker merge checks. sourceId is final and
     * set only here, so it is always -1.
     */
    public FormatOptions() {
        startIndex = -1;
        endIndex = -1;
        firstIndex = -1;
        lastIndex = -1;
        precision = -1;
        sourceId = -1;
    }

    /**
     * Returns start unchanged when minWidthVal is empty or start is -1. Otherwise it returns start
     * + delta when minWidthVal equals defaultWidth, and -1 when it does not. Example: merge(3, 2,
     * "5", "5") gives 5, and merge(3, 2, "4", "5") gives -1.
     */
    public static int merge(int start, int delta, String minWidthVal, String defaultWidth) {
        if (!minWidthVal.isEmpty() && start != -1) {
            if (minWidthVal.equals(defaultWidth)) {
                return start + delta;
            } else {
                return -1;
            }
        } else {
            return start;
        }
    }
}
