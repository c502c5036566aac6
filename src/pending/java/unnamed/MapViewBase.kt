/*
 * A map base that requires each subclass to be a TrieMap. It takes size from that map's count and
 * builds new key, value and entry views over it on every access.
 */
package unnamed

import java.util.AbstractMap

abstract class MapViewBase<K, V> : MapMarker, AbstractMap<K, V>() {

    final override val size: Int
        get() = (this as TrieMap<K, V>).count

    final override val keys: MutableSet<K>
        get() = BufferedPathsWithDocumentsFallback(this as TrieMap<K, V>)

    final override val values: MutableCollection<V>
        get() = LegacyRefreshProxyDocumentWrapper(this as TrieMap<K, V>)

    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = ProcessorProxyCallbackBinder(this as TrieMap<K, V>)
}
