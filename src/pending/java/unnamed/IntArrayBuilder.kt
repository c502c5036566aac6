/*
 * A growable int buffer in which values must be assigned before use, count tracks the filled
 * slots, and build copies only the first count entries.
 */
package unnamed

class IntArrayBuilder : ArrayBuilder() {

    lateinit var values: IntArray
    var count = 0

    override fun build() = IntArrayValue(values.copyOf(count))

    override fun ensureCapacity(required: Int) {
        var target = values.size
        if (target < required) {
            // Doubles first and falls back to the exact need: size 4 with 10 required gives 8,
            // which is too small, so 10.
            target *= 2
            if(target < required) {
                target = required
            }
            values = values.copyOf(target)
        }
    }

    override fun size() = count
}
