/*
 * Marker interface with key and value type parameters and no members.
 */
package unnamed

interface KeyValueMarker<K, V>
