package unnamed

import android.os.Bundle

/**
 * A value type that can be read from, parsed into and written to a [Bundle].
 */
public abstract class BundleValueType<T>(
    @JvmField public val isNullableAllowed: Boolean
) {
    /**
     * Get a value of type [T] stored in a [Bundle].
     *
     * @param bundle   bundle containing the value
     * @param key      key used to store and retrieve the value
     */
    public abstract operator fun get(bundle: Bundle, key: String): T?

    /**
     * Parse a value of type [T] from a string.
     *
     * @param   value  string representation of a value
     *
     * @return         value parsed from a string
     */
    public abstract fun parseValue(value: String): T

    /**
     * Parses [key] with [parseValue]; [defaultValue] is ignored by default.
     */
    public open fun parseValueOrDefault(defaultValue: T?, key: String): T? = parseValue(value = key)

    /**
     * Put a value of type [T] into a [Bundle].
     *
     * @param   bundle  bundle to put the value into
     * @param   key     key used to store and retrieve the value from the bundle
     * @param   value   value to be put into the bundle
     */
    public abstract fun put(bundle: Bundle, key: String, value: T)

    /**
     * Return the name of this type.
     */
    public abstract fun getName(): String

    /** The name of this type. */
    final override fun toString(): String = getName()

    public companion object {
        @JvmField
        public val BoolType: BooleanNavType = BooleanNavType(false)

        @JvmField
        public val IntType: IntegerNavType = IntegerNavType(false)

        @JvmField
        public val StringType: StringNavType = StringNavType(false)

        // This is the only shared instance built with isNullableAllowed set to true.
        @JvmField
        public val StringTypeNullable: StringNavType = StringNavType(true)
    }
}
