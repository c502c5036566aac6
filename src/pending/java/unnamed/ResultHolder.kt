/*
 * Abstract base that keeps the ValueSupplier it is built with.
 */
package unnamed

abstract class ResultHolder<T>(val supplier: ValueSupplier<T>)
