/*
 * A marker interface that extends ScopeMarker and adds no members.
 */
package unnamed

interface ModifierScopeMarker : ScopeMarker
