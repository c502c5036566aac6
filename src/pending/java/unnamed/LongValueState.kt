/*
 * Bridges a generic value to a Long. Reads return longValue, and writes need a Number, storing its
 * toLong().
 */
package unnamed

interface LongValueState : HostState, ValueHolder3 {
    override var value: Any?
        get() = longValue
        set(value) {
            longValue = (value as Number).toLong()
        }

    var longValue: Long
}
