/*
 * Pairs an owner with a composite key, and two instances are equal when both match.
 */
package unnamed

internal data class PredictiveBackHandlerInfo(val owner: Any, val compositeKey: Long) : BackHandlerInfoBase()
