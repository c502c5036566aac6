/*
 * Items exposing a long timestamp and comparable with one another.
 */
package unnamed

interface Timestamped : Comparable<Timestamped> {
    fun timestamp(): Long
}
