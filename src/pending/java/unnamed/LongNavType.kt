/*
 * Navigation argument type for Long values. It reads and writes Bundle longs and parses string
 * forms in decimal or hex, with an optional trailing L.
 */
package unnamed

import android.os.Bundle

class LongNavType(nullableAllowed: Boolean) : NavArgType<Long>(nullableAllowed) {

    override fun get(bundle: Bundle, key: String): Long? {
        val value: Long = bundle.getLong(key, Long.MIN_VALUE)
        // a stored Long.MIN_VALUE is told apart from a missing key by a second lookup
        if (value == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
            // The key is absent, because both default lookups came back unchanged. This path
            // always ends in an exception.
            SavedStateErrors.throwInvalidSavedState(key)
            throw NullPointerException()
        }
        return value
    }

    /**
     * Example: "0x1FL" becomes "0x1F" after the L is removed, then "1F", which parses in base 16
     * to 31. "42L" parses to 42.
     */
    override fun parseValue(value: String): Long {
        val trimmed: String = if (value.endsWith("L")) {
            value.substring(0, value.length - 1)
        } else {
            value
        }
        val parsed: Long
        if (value.startsWith("0x")) {
            parsed = trimmed.substring(2).toLong(16)
        } else {
            parsed = trimmed.toLong()
        }
        return parsed
    }

    override fun getName(): String {
        return "long"
    }

    override fun put(bundle: Bundle, key: String, value: Long) {
        bundle.putLong(key, value)
    }
}
