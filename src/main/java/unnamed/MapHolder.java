/*
 * Holds one HashMap, exposed through the public map field.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map = new HashMap<>();

    public MapHolder() {
        new HashMap<>();
    }
}
