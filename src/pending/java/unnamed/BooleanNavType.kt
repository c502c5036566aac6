/*
 * A navigation argument type for booleans: reads them from a Bundle, writes them with putBoolean,
 * and parses only the exact strings "true" and "false".
 */
package unnamed

import android.os.Bundle

internal class BooleanNavType(multiValue: Boolean) : NavType<Boolean>(multiValue) {
    override fun get(bundle: Bundle, key: String): Boolean? {
        // A missing key or a stored null gives null, not false.
        return if (bundle.containsKey(key) && !containsNullValue(bundle, key)) {
            @Suppress("Deprecation")
            val result = bundle.getBoolean(key, false)
            // getBoolean returns the default when the value is not a boolean, so the two defaults
            // disagree only for a wrong type: a stored String gives false then true and throws,
            // while a stored false gives false both times.
            if (!result && bundle.getBoolean(key, true)) {
                throwInvalidSavedState(key)
            }
            result
        } else {
            null
        }
    }

    override val name: String get() = "boolean"

    override fun parseValue(value: String): Boolean? {
        return when (value) {
            "true" -> true
            "false" -> false
            else -> {
                // Any other text, such as "True" or "1", is logged and yields null.
                logError("A boolean NavType only accepts \"true\" or \"false\" values.")
                null
            }
        }
    }

    override fun put(bundle: Bundle, key: String, value: Boolean) = bundle.putBoolean(key, value)
}
