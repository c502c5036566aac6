/*
 * Rejects parallelism levels below one, so zero fails.
 */
package unnamed

internal const val PARALLELISM_ZERO = 0

internal fun checkParallelism(parallelism: Int) {
    require(parallelism >= 1) {
        "Expected positive parallelism level, but got $parallelism"
    }
}
