/*
 * The three paging load kinds: full refresh, prepend and append.
 */
package unnamed

enum class LoadType {
    REFRESH, PREPEND, APPEND
}
