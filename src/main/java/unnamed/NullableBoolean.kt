/*
 * A boolean that may be absent, with a singleton whose value is always null.
 */
package unnamed

interface NullableBoolean {
    val value: Boolean?

    object NullValue : NullableBoolean {
        override val value: Boolean? get() = null
    }
}
