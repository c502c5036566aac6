/*
 * Holds one shared ValueProvider built over DefaultStoreSource(0).
 */
package unnamed

internal object StoreDefaults {
    val DEFAULT_STORE = ValueProvider(DefaultStoreSource(0))
}
