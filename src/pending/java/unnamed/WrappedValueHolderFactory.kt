/*
 * Wraps a source cast to WrappedValue, throwing ClassCastException otherwise, in a Holder that
 * unwraps to it and whose toString ends with it.
 */
package unnamed

object WrappedValueHolderFactory : ValueWrapperFactory {
    override fun create(source: WrappableValue): Holder {
        return Holder(source as WrappedValue)
    }

    class Holder(val value: WrappedValue) : ValueWrapper {

        override fun unwrap(): WrappedValue = value

        override fun toString(): String {
            val builder = StringBuilder()
            ClassNames.appendName(Holder::class.java, builder, ": ")
            return builder.append(value).toString()
        }
    }
}
