/*
 * Decides whether two nullable ScopeMarker values count as equivalent.
 */
package unnamed

interface EquivalencePolicy {
   fun equivalent(a: ScopeMarker?, b: ScopeMarker?): Boolean
}
