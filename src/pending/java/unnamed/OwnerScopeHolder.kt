package unnamed

/**
 * Holds a scope that is created lazily for the owner and handed out by [getScope].
 */
internal class OwnerScopeHolder<T : MemberScope>(
    private val module: ScopeHolder,
    storageManager: StorageManager,
    private val cache: (DisposableScope) -> T,
    private val owner: DisposableScope
) {

    /**
     * Built at most once, from owner, through the storage manager's lazy value.
     */
    private val scopeForOwnerModule: T by storageManager.createLazyValue { cache(owner) }

    /**
     * checkModule runs on every call, yet the same cached scope is always returned.
     */
    fun getScope(disposableScope: DisposableScope): T {
        val parents = ClassIds.moduleOf(module)
        
        disposableScope.checkModule(parents)
        
        return scopeForOwnerModule
    }

    private companion object
}
