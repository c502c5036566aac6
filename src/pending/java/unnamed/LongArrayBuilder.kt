/*
 * Builds a LongArray whose first size slots are filled; each growth at least doubles the capacity,
 * and toArray copies those slots out.
 */
package unnamed

internal class LongArrayBuilder : ArrayBuilderBase() {
	lateinit var values: LongArray
	var size = 0

	override fun toArray(): Any = LongArrayValue(values.copyOf(size))

	override fun ensureCapacity(capacity: Int) {
		if (values.size < capacity) {
			values = values.copyOf(if (capacity < values.size * 2) values.size * 2 else capacity)
		}
	}

	override fun count(): Int = size
}
