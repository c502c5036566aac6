/*
 * Checks once, at class load, whether libcore.io.Memory can be loaded and whether Robolectric is
 * on the classpath, and keeps both results in static fields.
 */
package unnamed;

public final class PlatformDetector {
    public static final Class<?> memoryClass;
    public static final boolean isRobolectric;

    static {
        Class<?> robolectricClass = null;
        Class<?> loadedMemoryClass = null;
        try {
            // Any Throwable from loading, including linkage errors, leaves the class null and does
            // not stop static initialization.
            loadedMemoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
        }
        memoryClass = loadedMemoryClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
        }
        isRobolectric = robolectricClass != null;
    }

    // Memory access is used only on a real Android runtime, not under Robolectric.
    public static boolean isAndroidRuntime() {
        // True only when Memory loaded and Robolectric did not, so JVM unit tests report false.
        if (memoryClass != null) {
            return !isRobolectric;
        }
        return false;
    }
}
