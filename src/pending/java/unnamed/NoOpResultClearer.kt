/*
 * Clears a holder directly and treats no two results as the same.
 */
package unnamed

object NoOpResultClearer : ResultClearer {
	override fun clearResult(result: ResultClearer.Holder) {
		result.clear()
	}

	override fun isSame(result: Any?, other: Any?): Boolean {
		return false
	}
}
