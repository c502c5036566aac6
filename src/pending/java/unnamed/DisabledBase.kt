/*
 * Failure base whose isEnabled is false, and no subclass can override it.
 */
package unnamed

open class DisabledBase : BaseFailure() {

  final override fun isEnabled(): Boolean = false
}
