/*
 * Holds a cache and a sequence counter that are shared by all callers, each created once when the
 * object is first used.
 */
package unnamed

object SharedInstances {
    @JvmField
    val cache: SnapCache<Any?> = SnapCache(InitialValueFactory(0))

    @JvmField
    val sequence: SequenceCounter = SequenceCounter(0)
}
