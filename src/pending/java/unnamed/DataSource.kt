/*
 * Lists four data origins: memory cache, memory, disk and network.
 */
package unnamed

enum class DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}
