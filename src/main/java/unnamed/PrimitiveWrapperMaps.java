/*
 * Builds two fixed lookup tables between the nine primitive class objects, void included, and
 * their wrapper classes; for example int.class maps to Integer.class, and Integer.class maps back
 * to int.class.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PrimitiveWrapperMaps {
    public static final Map<Class<?>, Class<?>> primitiveToWrapperMap;
    public static final Map<Class<?>, Class<?>> wrapperToPrimitiveMap;

    static {
        // Each put on map is paired with the reverse put on map2, so the two tables stay exact
        // inverses, and LinkedHashMap keeps the order boolean, byte, char, double, float, int,
        // long, short, void when iterating.
        Map map = new LinkedHashMap(16);
        Map map2 = new LinkedHashMap(16);
        Class<Boolean> cls = Boolean.TYPE;
        map.put(cls, Boolean.class);
        map2.put(Boolean.class, cls);
        Class<Byte> cls3 = Byte.TYPE;
        map.put(cls3, Byte.class);
        map2.put(Byte.class, cls3);
        Class<Character> cls4 = Character.TYPE;
        map.put(cls4, Character.class);
        map2.put(Character.class, cls4);
        Class<Double> cls5 = Double.TYPE;
        map.put(cls5, Double.class);
        map2.put(Double.class, cls5);
        Class<Float> cls6 = Float.TYPE;
        map.put(cls6, Float.class);
        map2.put(Float.class, cls6);
        Class<Integer> cls7 = Integer.TYPE;
        map.put(cls7, Integer.class);
        map2.put(Integer.class, cls7);
        Class<Long> cls8 = Long.TYPE;
        map.put(cls8, Long.class);
        map2.put(Long.class, cls8);
        Class<Short> cls9 = Short.TYPE;
        map.put(cls9, Short.class);
        map2.put(Short.class, cls9);
        Class<Void> cls10 = Void.TYPE;
        map.put(cls10, Void.class);
        map2.put(Void.class, cls10);
        // Only read-only views are published, so a put or remove on either field throws
        // UnsupportedOperationException.
        primitiveToWrapperMap = Collections.unmodifiableMap(map);
        wrapperToPrimitiveMap = Collections.unmodifiableMap(map2);
    }
}
