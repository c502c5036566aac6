/*
 * Exposes one shared LazyValue that yields false, as a static field.
 */
@file:JvmName("LazyDefaults")

package unnamed

@JvmField
val falseLazy = LazyValue(FalseSupplier)
