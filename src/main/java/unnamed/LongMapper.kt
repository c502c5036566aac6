/*
 * Declares a two-way mapping of Long values, forward and back.
 */
package unnamed

interface LongMapper {
    fun mapForward(value: Long): Long
    fun mapBack(value: Long): Long
}
