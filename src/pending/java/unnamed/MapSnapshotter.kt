/*
 * Turns an EntryFactory's int-keyed entries into a KeyframeInterpolator. Each key becomes a
 * timestamp, and its value is converted to a vector and stored with the entry's type. Timestamp 0
 * and the factory's startKey are added when absent, and then all timestamps are sorted. For
 * example, keys 500 and 100 with startKey 1000 give timestamps 0, 100, 500 and 1000. Entries are
 * registered through EntryFactory.createEntry, and Entry compares by value and type.
 */
package unnamed

class MapSnapshotter<T>(
    val source: EntryFactory<T>,
) : KeyframeSource<T> {

    override fun <V : AnimationVector> build(
        converter: ValueConverter<T, V>
    ): KeyframeInterpolator<V>? {
        val config: EntryFactory<T> = source
        val entries: IntObjectMap<Entry<T>> = config.map
        val size = entries.size
        // The two extra slots leave room for the 0 and startKey timestamps that may be added
        // below.
        val timestamps: IntList = IntList(size + 2)
        val valuesByTime: MutableIntObjectMap<KeyframeValue<V>> = MutableIntObjectMap(size)
        val keys = entries.keys
        val values = entries.values
        val metadata = entries.metadata
        // When the metadata array has fewer than two words, lastGroup is negative and the scan is
        // skipped.
        val lastGroup = metadata.size - 2
        // Walks the occupied slots: each metadata word holds eight control bytes,
        // a byte below 0x80 marks a filled slot
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                // The masked test fails only when all eight control bytes mark empty or deleted
                // slots, so such a group is skipped.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // A group before the last one gives a negative difference whose inverse shifts
                    // to 0, so 8 slots are scanned; the last group gives 0, whose inverse is -1,
                    // so 7 slots are scanned.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((word and 0xffL) < 128L) {
                            // Slot index is group times 8 plus slot, so group 1, slot 3 gives
                            // index 11.
                            val index = (group shl 3) + slot
                            val key = keys[index]
                            val entry = (values[index] as Entry<*>)
                            timestamps.add(key)
                            // The stored value is cast to T without a check before conversion.
                            val vector = converter.toVector(entry.value as T)
                            val type = entry.type
                            valuesByTime.put(key, KeyframeValue(vector, type))
                        }
                        // Shifting moves the next slot's control byte into the low eight bits.
                        word = word shr 8
                    }
                    // A partial group can only be the last one, so the scan ends here.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
        if (!entries.containsKey(0)) {
            val currentSize = timestamps.size
            if (currentSize < 0) {
                LogUtils.warn("Index must be between 0 and size")
                return null
            }
            // Capacity must grow before the shift, because the shift writes one position past the
            // current size.
            timestamps.ensureCapacity(currentSize + 1)
            val content = timestamps.values
            val count = timestamps.size
            if (count != 0) {
                // Moves elements 0 until count up by one position, so 0 can go first without a
                // sort.
                content.copyInto(content, 1, 0, count)
            }
            content[0] = 0
            timestamps.size++
        }
        if (!entries.containsKey(config.startKey)) {
            timestamps.add(config.startKey)
        }
        // Only the first size elements are sorted, because the backing array may have spare
        // capacity.
        val size2 = timestamps.size
        if (size2 != 0) {
            timestamps.values.sort(0, size2)
        }
        return KeyframeInterpolator(timestamps, valuesByTime, config.startKey, DefaultType)
    }

    class EntryFactory<T> : AbstractEntryFactory<T, Entry<T>>() {
        /**
         * Stores the entry under key with the default type, replacing any entry already stored
         * under that key.
         */
        fun createEntry(value: Float, key: Int): Entry<T> {
            val entryResult: Entry<T> = Entry(value, DefaultType)
            map.put(key, entryResult)
            return entryResult
        }
    }

    class Entry<T>(value: Float?, type: Any?) : EntryBase<T>(value, type) {
        /**
         * Two entries are equal when they have the same value and the same type; anything that is
         * not an Entry is unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            } else if (other is Entry<*>) {
                return other.value == this.value && other.type == this.type
            }
            return false
        }

        /**
         * Hashes only value and type, the same fields that equals compares, so equal entries get
         * equal hashes.
         */
        override fun hashCode(): Int {
            val valueHash = this.value.hashCode()
            val scaled = 31 * valueHash
            val combined = IntHashCombiner.combine(0, scaled, 31)
            val typeHash = this.type.hashCode()
            return combined + typeHash
        }
    }
}
