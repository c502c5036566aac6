/*
 * Resolves the lazy owner and returns its default factory, and an owner that is not a
 * DefaultFactoryOwner throws ClassCastException.
 */
package unnamed

class ViewModelFactoryProvider2(private val lazyOwner: Lazy<StoreOwner>) : () -> Any? {

    override operator fun invoke(): Any? {
        val owner = lazyOwner.value

        return (owner as DefaultFactoryOwner).defaultViewModelProviderFactory
    }
}
