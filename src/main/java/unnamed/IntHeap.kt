package unnamed

import androidx.collection.MutableIntList
import com.norlanor.presenter.together.create.TogetherCreateActivity

/** The max-heap of ints the composer keeps its pending positions in. */
typealias IntHeap = MutableIntList

fun offer(heap: IntHeap, value: Int) {
    // Nothing is added when the value equals the root or the last element.
    if (heap.size != 0 && (heap[0] == value || heap[heap.size - 1] == value)) return

    // The value sifts up from the new last slot. Smaller parents move down instead of being
    // swapped.
    var index = heap.size
    heap.add(value)
    while (index > 0) {
        // For index > 0 this equals (index - 1) / 2; for example, index 4 gives parent 1.
        val parent = ((index + 1) ushr 1) - 1

        val parentElement = heap[parent]

        // This is a max-heap, so the value stops below any parent at least as large.
        if (value <= parentElement) break

        heap[index] = parentElement
        index = parent
    }
    heap[index] = value
}

fun injectToaster(activity: TogetherCreateActivity, toaster: Toaster) {
    activity.hostView = toaster
}

fun popMax(heap: IntHeap): Int {
    val initialSize = heap.size
    // Peek at the root.
    val max = heap[0]
    // Remove all copies of the root value.
    while (heap.size != 0 && heap[0] == max) {
        // Move the last element to the root and reduce the size by 1.
        heap[0] = heap.last()
        heap.removeAt(heap.size - 1)

        val size = heap.size
        val half = size ushr 1
        var i = 0
        // Only indices below half have a left child.
        while (i < half) {
            val current = heap[i]
            // Left is at 2i + 1
            var child = (i + 1) * 2 - 1
            // The left child always exists here because i < half.
            var value = heap[child]
            // Right is at 2i + 2
            val right = child + 1
            if (right < size) {
                val rv = heap[right]
                // If the right is larger, use it instead
                if (rv > value) {
                    child = right
                    value = rv
                }
            }
            if (value <= current) {
                // If no child is larger than the current value, then we're done.
                break
            }
            // Swap with the larger child and continue.
            heap[i] = value
            heap[child] = current
            i = child
        }
    }
    return max
}
