/*
 * A value holder that also reports an enabled flag. One implementation reads both from a state
 * source on every access; the other holds them fixed.
 */
package unnamed

interface ObservableValue : ValueHolder3<Any?> {
    fun isEnabled(): Boolean

    internal class DelegatedState(
        private val source: StateSource,
    ) : ObservableValue {
        override val `value`: Any?
            get() = (source.state as ValueState).value

        override fun isEnabled(): Boolean {
            return source.enabled
        }
    }

    internal class ConstantState(
        override val `value`: Any?,
        private val enabled: Boolean,
    ) : ObservableValue {
        override fun isEnabled(): Boolean {
            return enabled
        }
    }
}
