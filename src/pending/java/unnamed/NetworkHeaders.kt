package unnamed

import java.util.Locale

/**
 * A collection of headers representing an HTTP request or response.
 *
 * @param data The map from header name to a list of header values.
 */
class NetworkHeaders(@JvmField val data: Map<String, List<String>>) {

    /**
     * Not usable; always throws.
     */
    constructor() : this(throw NullPointerException())

    /**
     * Returns the last value of the "Content-Type" header, or null when it is missing.
     */
    fun contentType(): String? {
        // The lookup uses the lowercase name, which is the form Builder.add and setCacheControl
        // store; the last value wins.
        val lowercaseKey = "Content-Type".lowercase(Locale.ROOT)
        return data[lowercaseKey]?.lastOrNull()
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash depend only on data, so the order within each value list matters.
        return if (this === other) {
            true
        } else if (other !is NetworkHeaders) {
            false
        } else if (data != other.data) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetworkHeaders(data=" + data + ")"
    }

    companion object {
        /**
         * A set of headers with no fields.
         */
        @JvmField
        val EMPTY: NetworkHeaders = NetworkHeaders(Builder().data.toMap())
    }

    /**
     * A builder object that can be used to collect header values.
     */
    class Builder {
        /**
         * The map from header name to a list of header values.
         */
        @JvmField
        val data: LinkedHashMap<String, MutableList<String>>

        /**
         * Create a new builder initialized from the provided [headers].
         *
         * @param headers The headers to initialize the builder with.
         */
        constructor(headers: NetworkHeaders) {
            val map = LinkedHashMap<String, MutableList<String>>()
            for (entry in headers.data.entries) {
                // Each value list is copied, so changes made through the builder leave headers
                // untouched.
                map[entry.key] = entry.value.toMutableList()
            }
            data = map
        }

        /**
         * Create a new builder.
         */
        constructor() {
            data = LinkedHashMap()
        }

        /**
         * Add [value] to the list of values for a given [key].
         *
         * @param key The key for the value.
         * @param value The value to add.
         */
        fun add(key: String, value: String) {
            val lowercaseKey = key.lowercase(Locale.ROOT)
            // Names are case-insensitive: add("Accept", a) followed by add("ACCEPT", b) gives
            // accept = [a, b].
            data.getOrPut(lowercaseKey) { ArrayList() }.add(value)
        }

        /**
         * Replaces all "Cache-Control" values with [cacheControl].
         */
        fun setCacheControl(cacheControl: String) {
            val lowercaseKey = "Cache-Control".lowercase(Locale.ROOT)
            // This overwrites instead of appending, leaving exactly one value.
            data[lowercaseKey] = arrayListOf(cacheControl)
        }
    }
}
