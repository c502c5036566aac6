/*
 * Lazily yields the owner's default ViewModel factory; the owner must implement
 * HasDefaultViewModelProviderFactory or the cast throws.
 */
package unnamed

class ViewModelFactoryProvider3(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
}
