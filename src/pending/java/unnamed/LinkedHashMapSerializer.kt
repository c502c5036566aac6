package unnamed

internal class LinkedHashMapSerializer<K, V>(
	valueSerializer: Serializer<Any>
) : MapSerializer<K, V, Map<K, V>, LinkedHashMap<K, V>>(valueSerializer) {

	/**
	 * Key descriptor is always the String one, whatever K is.
	 */
	override val descriptor: SerialDescriptor = MapClassDescriptor(
		StringSerializer.descriptor,
		valueSerializer.descriptor
	)

	/**
	 * LinkedHashMap keeps insertion order, so decoded entries keep their encoded order.
	 */
	override fun createBuilder(): LinkedHashMap<K, V> = LinkedHashMap()
	override fun builderSize(builder: LinkedHashMap<K, V>): Int {
		return builder.size shl 1
	}

	override fun entriesIterator(map: Map<K, V>): Iterator<Map.Entry<K, V>> {
		return map.entries.iterator()
	}

	override fun entryCount(map: Map<K, V>): Int {
		return map.size
	}

	override fun toBuilder(map: Map<K, V>): LinkedHashMap<K, V> = throw NullPointerException()
	/**
	 * Returns the same map, so writes go into the caller's instance.
	 */
	override fun asBuilder(map: LinkedHashMap<K, V>): LinkedHashMap<K, V> = map
}
