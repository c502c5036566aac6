package unnamed

import java.util.LinkedHashMap

abstract class KeyedValue(val key: Any?) {

	init {
		// created and not kept
		LinkedHashMap<Any?, Any?>()
	}

	/**
	 * Equality and hash depend only on equalityKey(), not key; subclasses cannot override them.
	 */
	final override fun equals(o: Any?): Boolean {
		if (this === o) return true
		return o is KeyedValue && equalityKey() == o.equalityKey()
	}

	final override fun hashCode(): Int {
		return equalityKey().hashCode()
	}

	abstract fun equalityKey(): Any
}
