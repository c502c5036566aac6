/*
 * A progress listener that also exposes its provider scope.
 */
package unnamed

interface ScopeProvider3 : ProgressListener2 {
    fun getScope(): ProviderScope
}
