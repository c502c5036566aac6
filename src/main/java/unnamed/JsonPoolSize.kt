/*
 * Pool size from a system property; 2097152 when absent, unparsable or unreadable.
 */
package unnamed

val POOL_SIZE: Int = try {
    System.getProperty("kotlinx.serialization.json.pool.size")?.toIntOrNull()
} catch (e: Throwable) {
    null
} ?: 1024 * 1024 * 2
