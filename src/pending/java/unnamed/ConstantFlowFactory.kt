/*
 * All instances are equal with hash 0, and transform ignores its converter, always returning
 * oneOf(1).
 */
package unnamed

class ConstantFlowFactory<T> : FlowFactory<T> {
    override fun equals(other: Any?): Boolean {
        return other is ConstantFlowFactory<*>
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun <V : FlowValue> transform(transform: FlowConverter<T, V>): Flow<V> {
        return oneOf(1)
    }
}
