/*
 * Integer-divides a number by one million before calling the action, so 2,500,000 becomes 2.
 */
package unnamed

class NanosToMillisMapper(private val action: Function1<Long, Any?>) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? = action((p1 as Number).toLong() / 1e6.toLong())
}
