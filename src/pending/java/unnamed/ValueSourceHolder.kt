/*
 * Wraps a ValueSource as the value of a ValueHolder.
 */
package unnamed

class ValueSourceHolder(source: ValueSource) : ValueHolder() {
    override val value = source
}
