/*
 * Creates a class loader that searches the dex path before its parent.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory {

    public static DelegateLastClassLoader create(ClassLoader reference, String dexPath) {
        return new DelegateLastClassLoader(dexPath, reference);
    }
}
