/*
 * On each call it resolves the lazy owner and returns its default creation extras, or
 * ExtrasDefaults.Empty if the owner is not an ExtrasOwner.
 */
package unnamed

internal class DefaultCreationExtrasProvider(private val ownerLazy: Lazy<StoreOwner>) : Function0<Extras> {
    override fun invoke(): Extras = when (val owner = ownerLazy.value) {
        is ExtrasOwner -> owner.defaultViewModelCreationExtras
        else -> ExtrasDefaults.Empty
    }
}
