package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] of the lazily resolved [ViewModelStoreOwner].
 *
 * Returns [CreationExtras.Empty] if the owner is not a [HasDefaultViewModelProviderFactory].
 */
internal class ViewModelExtrasProvider2(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<Any> {
    /**
     * The lazy owner is first resolved on the first invoke, not at construction.
     */
    override fun invoke(): Any =
        when (val owner = ownerLazy.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
}
