/*
 * Reads data in Long ranges, with hasMore telling whether more remains.
 */
package unnamed

interface PagedSource {
    fun hasMore(): Boolean

    fun fetchRange(start: Long, end: Long): TypedSource<PackedSize>
}
