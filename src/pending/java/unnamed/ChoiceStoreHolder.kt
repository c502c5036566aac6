/*
 * Keeps one shared ProvidedValueHolder, built once from a DefaultValueFactory of 0 and exposed as
 * instance.
 */
package unnamed

class ChoiceStoreHolder {
    companion object InstanceHolder {
        private val store = ProvidedValueHolder(DefaultValueFactory(0))
        val instance
            get() = store
    }
}
