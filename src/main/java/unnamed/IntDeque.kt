/*
 * A growable int ring buffer used as a FIFO queue. addLast writes at tail, removeFirst reads at
 * head, and both indices wrap with a power-of-two mask.
 */
package unnamed

class IntDeque {

    private var elements = IntArray(8)
    private var head = 0
    private var tail = 0
    private var mask = elements.size - 1

    fun addLast(element: Int) {
        elements[tail] = element
        tail = tail.inc() and mask
        // When the last free slot fills, tail meets head and the array doubles at once, so head ==
        // tail only ever means empty.
        if (tail == head) doubleCapacity()
    }

    fun removeFirst(): Int {
        if (head == tail) throw ArrayIndexOutOfBoundsException()
        val x = elements[head]
        head = (head + 1) and mask
        return x
    }

    private fun doubleCapacity() {
        val oldCapacity = elements.size
        val n = oldCapacity - head
        val newCapacity = oldCapacity shl 1
        if (newCapacity < 0) error("Max array capacity exceeded")

        val a = IntArray(newCapacity)
        // The first copy moves head to the end and the second moves 0 to head, so the elements sit
        // in order from index 0.
        System.arraycopy(elements, head, a, 0, n)
        System.arraycopy(elements, 0, a, n, head)

        elements = a
        head = 0
        tail = oldCapacity
        mask = newCapacity.dec()
    }

}
