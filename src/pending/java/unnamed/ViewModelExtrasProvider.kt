/*
 * Returns the host activity's default creation extras, or ExtrasDefaults.empty when the host is
 * not a BaseActivity4. Reading value resolves the lazy host.
 */
package unnamed

class ViewModelExtrasProvider(
    private val viewModelLazy: Lazy<ViewModelHost>
) : Function0<Any> {
    override fun invoke(): Any {
        val activity = viewModelLazy.value as? BaseActivity4
        return activity?.defaultViewModelCreationExtras ?: ExtrasDefaults.empty
    }
}
