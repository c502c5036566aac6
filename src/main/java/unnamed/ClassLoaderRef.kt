/*
 * Holds a class loader weakly as a key, and hashes by the identity hash taken at construction.
 */
package unnamed

import java.lang.ref.WeakReference

class ClassLoaderRef(classLoader: ClassLoader) {
    private val loaderRef: WeakReference<ClassLoader> = WeakReference<ClassLoader>(classLoader)
    private val identityHash: Int = System.identityHashCode(classLoader)

    override fun equals(other: Any?): Boolean {
        // Once both loaders are collected, both gets return null, so any two such refs compare
        // equal.
        return other is ClassLoaderRef &&  loaderRef.get() === other.loaderRef.get()
    }

    override fun hashCode(): Int {
        return identityHash
    }

    override fun toString(): String {
        var classLoader: ClassLoader? = loaderRef.get()
        return classLoader?.toString() ?: "<null>"
    }
}
