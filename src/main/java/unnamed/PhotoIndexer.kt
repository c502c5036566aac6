/*
 * Declares lookups between photo and list indices, rows, counts and data.
 */
package unnamed

interface PhotoIndexer {
    fun indexOfPhoto(photoIndex: Int): Int
    fun photoAt(index: Int): Int
    fun countFrom(start: Int): Int
    fun data(): Any?
    fun rowOf(index: Int): Int
}
