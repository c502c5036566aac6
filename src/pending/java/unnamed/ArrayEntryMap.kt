/*
 * Read-only map exposing Map.Entry pairs built from a config and an entry array.
 */
package unnamed

class ArrayEntryMap<K, V>(
    config: ArrayMapConfig,
    entries: Array<ArrayEntry>
) : AbstractReadOnlyMap<K, V, Map.Entry<K, V>>(config, entries)
