/*
 * Single-method interface, so a lambda can supply getScope().
 */
package unnamed

fun interface ScopeProvider2 {
    fun getScope(): ModuleDescriptorBase
}
