/*
 * Binary search over a sorted LongArray; returns the key's index, or minus one minus the insertion
 * point when the key is absent.
 */
package unnamed

fun LongArraySearch(a: LongArray, key: Long): Int {
    var low = 0
    var high = a.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = a[mid]

        if (key > midVal) low = mid + 1
        else if (key < midVal) high = mid - 1
        else return mid // key found
    }
    return -(low + 1) // key not found.
}
