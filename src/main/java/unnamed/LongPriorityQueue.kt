package unnamed

/**
 * Priority queue of Long values
 */
class LongPriorityQueue {
    var size: Int = 0
    /**
     * Min-heap: keys[0] is the smallest; heapToSlot maps heap index to slot, slotLinks maps slot
     * to heap index.
     */
    lateinit var keys: LongArray
    lateinit var heapToSlot: IntArray
    lateinit var slotLinks: IntArray
    /**
     * Head of the free-slot list threaded through unused entries of slotLinks.
     */
    var freeSlot = 0

    init {
        keys = LongArray(1)
        heapToSlot = IntArray(1)
        slotLinks = IntArray(1) { it + 1 }
    }

    /**
     * Adds given value and returns a stable slot id
     */
    fun insert(value: Long): Int {
        if (size + 1 > keys.size) {
            // the queue is full, resize
            val oldQueueSize = keys.size
            val newQueueSize = oldQueueSize * 2
            val newSlots = IntArray(newQueueSize)
            val newKeys = LongArray(newQueueSize)
            keys.copyInto(newKeys)
            heapToSlot.copyInto(newSlots)
            keys = newKeys
            heapToSlot = newSlots
        }

        // append the new key to the end of the heap
        val curSize = size++

        // acquire stable slot
        if (freeSlot >= slotLinks.size) {
            // allocate new links linked among them
            val oldSlotsCount = slotLinks.size
            val newSlotsCount = oldSlotsCount * 2
            val newSlots = IntArray(newSlotsCount)
            // Filled with i + 1 before copying, so new slots chain onward: growing 4 to 8, slots
            // 4..7 link to 5..8.
            for (i in newSlots.indices) {
                newSlots[i] = i + 1
            }
            slotLinks.copyInto(newSlots)
            slotLinks = newSlots
        }
        val slot = freeSlot
        freeSlot = slotLinks[slot] // next free slot

        // sift up
        keys[curSize] = value
        heapToSlot[curSize] = slot
        slotLinks[slot] = curSize

        var i = curSize
        while (i > 0) {
            // Parent of i is (i + 1) / 2 - 1; for i = 5 that gives 2.
            val pi = (i + 1).ushr(1) - 1
            // Stops at the first parent not greater than value.
            if (keys[pi] <= value) break
            swap(pi, i)
            i = pi
        }

        return slot
    }

    fun swap(i: Int, j: Int) {
        val keys = keys
        val slots = heapToSlot
        val slotLinks = slotLinks

        val k = keys[i]
        keys[i] = keys[j]
        keys[j] = k

        val s = slots[i]
        slots[i] = slots[j]
        slots[j] = s

        // Each moved slot is pointed at its new heap index, keeping slot ids stable.
        slotLinks[slots[i]] = i
        slotLinks[slots[j]] = j
    }
}
