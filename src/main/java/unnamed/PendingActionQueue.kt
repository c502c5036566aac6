/*
 * Holds a list of pending callbacks, each taking an Int and a ReadOnlyIntMap, and starts it empty.
 * It also holds the nullable Activity passed in. The nested ReadOnlyIntMap wraps a String-to-Int
 * map and only allows reading it.
 */
package unnamed

import android.app.Activity
import java.util.Collections
import java.util.LinkedList

class PendingActionQueue(private val activity: Activity?) {
    private val pendingActions: MutableList<(Int, ReadOnlyIntMap) -> Unit>

    init {
        // The synchronized wrapper serializes single calls such as add and remove across threads,
        // but iterating the list still needs a manual synchronized block on it.
        pendingActions = Collections.synchronizedList(LinkedList())
    }

    /**
     * Keeps a reference to backingMap, not a copy, so later changes to that map show through every
     * delegated read.
     */
    class ReadOnlyIntMap(private val backingMap: Map<String, Int>) : Map<String, Int> {
        /**
         * Keeps only the non-zero entries and checks whether any are left, so an empty backing map
         * gives true; for example {"a":0,"b":2} leaves {"b":2} and gives false.
         */
        fun allValuesZero(): Boolean {
            val map = backingMap.entries
                .filter { it.value != 0 }
                .associate { it.key to it.value }
            return map.isEmpty()
        }

        override val size: Int
            get() = backingMap.size

        override fun isEmpty(): Boolean {
            return backingMap.isEmpty()
        }

        override fun containsKey(key: String): Boolean {
            return backingMap.containsKey(key)
        }

        override fun containsValue(value: Int): Boolean {
            return backingMap.containsValue(value)
        }

        override operator fun get(key: String): Int? {
            return backingMap[key]
        }

        /**
         * Map declares no put, so this is not an override; it always throws.
         */
        fun put(key: String, value: Int): Int? {
            throw UnsupportedOperationException("This pair can`t be put ($key : $value)")
        }

        override val keys: Set<String>
            get() = backingMap.keys

        override val values: Collection<Int>
            get() = backingMap.values

        override val entries: Set<Map.Entry<String, Int>>
            get() = backingMap.entries
    }
}
