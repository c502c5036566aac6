/*
 * Read side of an open-addressing hash map from Int keys to values of type V. Entries live in
 * parallel keys and values arrays, with one control byte per slot packed eight to a Long in
 * control. get and contains hash the key to a start slot and a 7-bit tag, scan groups of eight
 * control bytes for tag candidates and confirm each against keys, stopping at a group that holds
 * an empty slot. equals, hashCode and toString instead walk control word by word and visit every
 * full slot. No method here writes the arrays, so they, capacity and size must be assigned before
 * use.
 */
package unnamed

abstract class IntObjectMap2<V> {
    /**
     * Slot i of keys and values pairs with byte i mod 8 (lowest byte first) of control word i / 8.
     * These are lateinit, so reading them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keys: IntArray

    lateinit var values: Array<Any?>

    lateinit var control: LongArray

    @JvmField
    var capacity: Int = 0

    @JvmField
    var size: Int = 0

    operator fun get(key: Int): V? {
        // Spread the hash; its low 7 bits are the tag kept in the control bytes
        val hash0 = key.hashCode() * -862048943
        val hash1 = hash0 xor (hash0 shl 16)
        val hash2 = hash1 and 0x7F
        val _capacity = capacity
        // The start slot comes from the bits above the tag, so tag and position use different hash
        // bits.
        var index = (hash1 ushr 7) and _capacity
        var probeOffset = 0
        while (true) {
            val control = control
            // Example: index 13 gives controlIndex 1 and bitOffset 40, so the group read below
            // covers slots 13 to 20 across words 1 and 2. Control therefore needs a word after the
            // one holding the last slot.
            val controlIndex = index shr 3
            // When bitOffset is 0, a Long shl 64 in Kotlin shifts by 0. The (-bitOffset shr 63)
            // mask is zero in that case and all ones otherwise, which drops the extra word.
            val bitOffset = (index and 7) shl 3
            // Read the 8 control bytes of the group that starts at index
            val slotMask = ((control[controlIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                    (control[controlIndex] ushr bitOffset)
            // Bytes equal to the tag get their high bit set
            val tagBytes = hash2 * 72340172838076673L xor slotMask
            // Each flagged byte is only a candidate; the keys comparison below decides whether the
            // slot really holds the key.
            var potentialMatches = tagBytes.inv() and (tagBytes - 72340172838076673L) and -9187201950435737472L
            while (potentialMatches != 0L) {
                // The index of the lowest set bit divided by 8 is the candidate's offset within
                // the group, e.g. bit 23 gives offset 2.
                val bitPosition = (potentialMatches.countTrailingZeroBits() shr 3)
                val slot = (index + bitPosition) and _capacity
                if (keys[slot] == key) {
                    val ordinal = slot
                    return if (ordinal >= 0) {
                        @Suppress("UNCHECKED_CAST")
                        return values[ordinal] as V?
                    } else {
                        null
                    }
                }
                // clear the lowest set bit
                potentialMatches = potentialMatches and (potentialMatches - 1)
            }
            if (slotMask and (slotMask.inv() shl 6) and -9187201950435737472L != 0L) {
                // an empty slot in the group ends the probe
                return null
            }
            // The step grows by 8 each round: from index 5 with capacity 63, groups start at 5,
            // 13, 29, 53, then (53 + 32) and 63 = 21. The loop ends only on a match or a group
            // with an empty slot.
            probeOffset += 8
            index = (index + probeOffset) and _capacity
        }
    }

    /**
     * Returns `true` if this map contains the specified [key].
     */
    operator fun contains(key: Int): Boolean {
        // Spread the hash; its low 7 bits are the tag kept in the control bytes
        val hash0 = key.hashCode() * -862048943
        val hash1 = hash0 xor (hash0 shl 16)
        val hash2 = hash1 and 0x7F
        val _capacity = capacity
        // contains uses the same probe sequence as get, but it can tell a key mapped to null apart
        // from an absent key.
        var index = (hash1 ushr 7) and _capacity
        var probeOffset = 0
        while (true) {
            val control = control
            val controlIndex = index shr 3
            val bitOffset = (index and 7) shl 3
            // Read the 8 control bytes of the group that starts at index
            val slotMask = ((control[controlIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                    (control[controlIndex] ushr bitOffset)
            // Bytes equal to the tag get their high bit set
            val tagBytes = hash2 * 72340172838076673L xor slotMask
            var potentialMatches = tagBytes.inv() and (tagBytes - 72340172838076673L) and -9187201950435737472L
            while (potentialMatches != 0L) {
                val bitPosition = (potentialMatches.countTrailingZeroBits() shr 3)
                val slot = (index + bitPosition) and _capacity
                if (keys[slot] == key) {
                    return slot >= 0
                }
                // clear the lowest set bit
                potentialMatches = potentialMatches and (potentialMatches - 1)
            }
            if (slotMask and (slotMask.inv() shl 6) and -9187201950435737472L != 0L) {
                // an empty slot in the group ends the probe
                break
            }
            probeOffset += 8
            index = (index + probeOffset) and _capacity
        }
        return false
    }

    /**
     * Maps are equal when their sizes match and every full slot here finds its key in other with
     * an equal value, whatever the capacities.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IntObjectMap2<*>) {
            return false
        }
        // With equal sizes, finding every entry of this map in other is enough, so the walk below
        // runs in one direction only.
        if (other.size != size) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        var thatMap: IntObjectMap2<V> = other as IntObjectMap2<V>

        val keys = keys
        val values = values

        val control = control
        var slotOffset = 0
        val lastIndex = control.size - 2

        // With fewer than two control words there is no group to walk, and sizes already matched.
        if (lastIndex < 0) return true

        while (true) {
            val slotMask = control[slotOffset]
            // skip groups without any full slot
            if (slotMask.inv() shl 7 and slotMask and -9187201950435737472L != -9187201950435737472L) {
                var cloneSlotMask = slotMask
                // the last group has one slot fewer to visit
                val limit = 8 - ((slotOffset - lastIndex).inv() ushr 31)
                var i = 0
                while (i < limit) {
                    // The low byte is this slot's control byte, and a value below 128 marks a full
                    // slot. The shift at the end of the loop brings the next slot's byte down.
                    if ((0xffL and cloneSlotMask) < 128L) {
                        // Slot index is word * 8 + byte, e.g. word 2, byte 3 is slot 19.
                        val here: Int = (slotOffset shl 3) + i
                        val k = keys[here]
                        val v = values[here]
                        if (v == null) {
                            // For a null value, other must both contain k and map it to null,
                            // since get alone returns null for an absent key too.
                            if (thatMap.get(k) != null || !thatMap.contains(k)) {
                                return false
                            }
                        } else {
                            val iv = thatMap.get(k)
                            if (v != iv) {
                                return false
                            }
                        }
                    }
                    cloneSlotMask = cloneSlotMask shr 8
                    ++i
                }
                // A short limit means the last group was just visited, so the walk is complete.
                if (limit != 8)
                    return true
            }
            if (slotOffset == lastIndex)
                return true
            ++slotOffset
        }
    }

    /**
     * Sums key hash xor value hash over all full slots. Addition ignores slot order, so maps that
     * are equal under equals get the same hash even with different capacities.
     */
    override fun hashCode(): Int {
        var result = 0

        val keys = keys
        val values = values

        val aControl = control
        var slotOffset = 0
        val lastIndex = aControl.size - 2

        if (lastIndex < 0) return 0

        while (true) {
            val slotMask = aControl[slotOffset]
            // skip groups without any full slot
            if (slotMask.inv() shl 7 and slotMask and -9187201950435737472L != -9187201950435737472L) {
                var cloneSlotMask = slotMask
                // the last group has one slot fewer to visit
                val limit = 8 - ((slotOffset - lastIndex).inv() ushr 31)
                var i = 0
                while (i < limit) {
                    if ((0xffL and cloneSlotMask) < 128L) {
                        val here: Int = (slotOffset shl 3) + i
                        val k = keys[here]
                        val v = values[here]
                        // Example: key 7 with a null value adds 7 xor 0 = 7.
                        result += (k.hashCode()) xor ((v?.hashCode()) ?: 0)
                    }
                    cloneSlotMask = cloneSlotMask shr 8
                    ++i
                }
                if (limit != 8)
                    return result
            }
            if (slotOffset == lastIndex)
                return result
            ++slotOffset
        }
    }

    override fun toString(): String {
        // An empty map returns before touching the lateinit arrays.
        if (size == 0)
            return "{}"

        val result = StringBuilder()
        result.append('{')
        var appended = 0

        val keys = keys
        val values = values

        val control = control
        var slotOffset = 0
        val lastIndex = control.size - 2

        if (lastIndex < 0) {
            result.append('}')
            return result.toString()
        }

        while (true) {
            val slotMask = control[slotOffset]
            // skip groups without any full slot
            if (slotMask.inv() shl 7 and slotMask and -9187201950435737472L != -9187201950435737472L) {
                var cloneSlotMask = slotMask
                // the last group has one slot fewer to visit
                val limit = 8 - ((slotOffset - lastIndex).inv() ushr 31)
                var i = 0
                while (i < limit) {
                    if ((0xffL and cloneSlotMask) < 128L) {
                        val here: Int = (slotOffset shl 3) + i
                        val k = keys[here]
                        // A value that is this map prints as (this) instead of recursing into its
                        // own toString.
                        val v = values[here].let { if (it === this@IntObjectMap2) "(this)" else it }
                        result.append(k).append('=').append(v)
                        appended++
                        if (appended < size)
                            result.append(',').append(' ')
                    }
                    cloneSlotMask = cloneSlotMask shr 8
                    ++i
                }
                if (limit != 8)
                    break
            }
            if (slotOffset == lastIndex)
                break
            ++slotOffset
        }
        result.append('}')
        return result.toString()
    }
}
