/*
 * A single shared function that ignores its controller and always returns null.
 */
package unnamed

internal object NullOutputFunction : (BaseController) -> Nothing? {
    override fun invoke(p1: BaseController): Nothing? = null
}
