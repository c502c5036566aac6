/*
 * A marker interface that extends TypeRef and adds no members.
 */
package unnamed

interface ScopeMarker : TypeRef
