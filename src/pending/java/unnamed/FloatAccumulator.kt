/*
 * Adds each float to total after passing it through the suspending transform.
 */
package unnamed

class FloatAccumulator(
	val limit: Int,
	val transform: suspend Function1<Float, Float>
) {
	var total: Float = 0f

	suspend fun accumulate(f: Float) {
		val floatValue = transform(f)
		total += floatValue
	}
}
