/*
 * Singleton Long callback whose invoke ignores its argument.
 */
package unnamed

object LongIgnoringFunction : Function1<Long, Unit> {
    override fun invoke(p1: Long) {}
}
