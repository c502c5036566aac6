/*
 * Holds a growable list of longs, starting either empty or filled from an array.
 */
package unnamed

import androidx.collection.MutableLongList

class LongBuffer {
    val buffer: MutableLongList

    constructor(longArray: LongArray?) {
        buffer = if (longArray != null) {
            // Copies the array first, so later writes to the caller's array do not reach the
            // buffer.
            val finalLongArray = longArray.copyOf()

            // Sized to the array length up front.
            val mutableLongList = MutableLongList(finalLongArray.size)
            mutableLongList.addAll(finalLongArray)

            mutableLongList
        } else {
            MutableLongList()
        }
    }

}
