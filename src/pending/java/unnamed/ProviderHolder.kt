/*
 * Holds one shared ValueProvider built from DefaultValueFactory(1), as a static field.
 */
package unnamed

object ProviderHolder {

    @JvmField
    val provider = ValueProvider(DefaultValueFactory(1))
}
