/*
 * Returns the default factory of the activity held in the Lazy, resolving that activity on the
 * first call.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider4(private val viewModelHolder: Lazy<BaseActivity4>) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelHolder.value.defaultViewModelProviderFactory
    }

}
