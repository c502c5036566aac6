/*
 * Equality and hashing of every subclass rest on equalityKey() alone, not on key; both overrides
 * are final.
 */
package unnamed

import java.util.LinkedHashMap

abstract class KeyedValue(val key: Any?) {

	init {
		// created and not kept
		LinkedHashMap<Any?, Any?>()
	}

	final override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is KeyedValue && equalityKey() == other.equalityKey()
	}

	final override fun hashCode(): Int {
		return equalityKey().hashCode()
	}

	abstract fun equalityKey(): Any
}
