/*
 * Holds a LazyLayoutInfo in a single read-only property.
 */
package unnamed

class LazyLayoutHolder(
    val layoutInfo: LazyLayoutInfo,
)
