/*
 * Data-class key, equal only when request size and tag both match.
 */
package unnamed

data class LoadingOptionsKey(
    val requestSize: PackedSize,
    val tag: String,
)
