/*
 * Defers computing a TypeValue to a lazy value made by the StorageManager, and resolveValue reads
 * it.
 */
package unnamed

class LazyValueHolder(storageManager: StorageManager, computation: () -> TypeValue) : WrappedType() {
    val lazyValue: LazyValue<TypeValue> = storageManager.createLazyValue { computation() }

    override fun resolveValue(): TypeValue = lazyValue.invoke()
}
