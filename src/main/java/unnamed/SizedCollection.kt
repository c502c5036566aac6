/*
 * A collection whose size is recomputed by computeSize on every read.
 */
package unnamed

import java.util.AbstractCollection

internal abstract class SizedCollection<E> : AbstractCollection<E>() {

    abstract fun computeSize(): Int

    final override val size: Int
        get() = computeSize()
}
