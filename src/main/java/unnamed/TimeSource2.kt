/*
 * Supplies the current timestamp, in milliseconds.
 */
package unnamed

interface TimeSource2 {
    val currentTimestampMillis: Long
}
