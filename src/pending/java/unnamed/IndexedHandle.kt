/*
 * Pairs a position with a HandleSource.Entry.
 */
package unnamed

class IndexedHandle(val position: Int, val source: HandleSource.Entry)
