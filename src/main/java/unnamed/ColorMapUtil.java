/*
 * Packs three 0 to 255 channel values into an opaque colour int with Color.rgb and stores it in
 * the map under key.
 */
package unnamed;

import android.graphics.Color;

import java.util.HashMap;

public final class ColorMapUtil {
    public static void putColor(int r, int g, int b, HashMap map, String key) {
        map.put(key, Color.rgb(r, g, b));
    }
}
