/*
 * Read-only operations of an open-addressing hash map: keys and values sit in parallel arrays, and
 * each slot's state is one control byte, eight packed into every Long of control. Lookups mix the
 * key's hash, compare its low 7 bits with eight control bytes at once, and probe groups at growing
 * distances until the key matches or an empty byte turns up. containsValue, equals, hashCode and
 * toString instead walk the control words in order and read every slot whose byte is below 128.
 * Nothing here writes the arrays, mask or size, so they must be set and kept consistent before any
 * call.
 */
package unnamed

internal abstract class SwissTable<K, V> {

    /**
     * Key per slot, read only where its control byte matches the tag or marks the slot full.
     */
    public lateinit var keys: Array<Any?>
    public lateinit var values: Array<Any?>
    /**
     * Slot s uses byte s % 8 of word s / 8, lowest byte first, and a byte below 128 marks it full;
     * every group read also indexes the word after its first, so the array must reach one word
     * past the last slot's word.
     */
    public lateinit var control: LongArray
    public var capacityMask: Int = 0
    /**
     * Entry count; equals compares it before any slot and toString places commas by it, so it must
     * equal the number of full slots.
     */
    public var size: Int = 0

    operator fun contains(key: K): Boolean {
        // The low 7 bits of the mixed hash are matched against the control bytes,
        // the remaining bits choose the first group to probe.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val mixed = hash xor (hash shl 16)
        val hash2 = mixed and 0x7f
        val mask = capacityMask
        // E.g. mixed 0x1A85 with mask 63 gives tag 0x05 and first slot (0x1A85 ushr 7) and 63 =
        // 53; a null key hashes as 0 and is probed like any other.
        var probeOffset = (mixed ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = control
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[groupIndex] ushr shift
            // Gathers the eight control bytes from probeOffset on, across two words if needed:
            // offset 13 takes word 1 shifted right 40 bits for slots 13..15 and word 2 shifted
            // left 24 bits for slots 16..20. At shift 0 the masking term is 0, because a Long
            // shift by 64 acts as a shift by 0 and would merge in the next word.
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            // Multiplying the tag by 0x0101010101010101 copies it into every byte, so the xor
            // leaves a zero byte wherever a control byte equals the tag; the next line turns those
            // into set high bits, one candidate per bit, each confirmed by comparing keys.
            val matchBits = (hash2 * 72340172838076673L) xor group
            var matches = matchBits.inv() and (matchBits - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (true) {
                val slot: Int
                if (matches != 0L) {
                    // Trailing zeros divided by eight give the candidate's byte within the group,
                    // added to the group's first slot.
                    slot = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                    if (keys[slot] != key) {
                        matches = matches and (matches - 1L)
                        continue
                    }
                } else {
                    // Stops probing once the group holds an empty slot.
                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        // Steps grow by eight slots per round: from 53 with mask 63 the groups
                        // start at 53, 61, 13, 37, 5 and so on.
                        probeIndex += 8
                        probeOffset = (probeOffset + probeIndex) and mask
                        break
                    }
                    // No candidate left and the group holds an empty byte, so the key is absent
                    // and the lookup returns false.
                    slot = -1
                }
                return slot >= 0
            }
        }
    }

    fun containsKey(key: K): Boolean {
        val hash = (key?.hashCode() ?: 0) * -862048943
        val mixed = hash xor (hash shl 16)
        val hash2 = mixed and 0x7f
        val mask = capacityMask
        var probeOffset = (mixed ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = control
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[groupIndex] ushr shift
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val matchBits = (hash2 * 72340172838076673L) xor group
            var matches = matchBits.inv() and (matchBits - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (true) {
                val slot: Int
                if (matches != 0L) {
                    slot = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                    if (keys[slot] != key) {
                        matches = matches and (matches - 1L)
                        continue
                    }
                } else {
                    // A control byte counts as empty when bit 7 is set and bit 1 clear; with none
                    // in this group the key may lie further on, so probing moves to the next
                    // group.
                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        probeIndex += 8
                        probeOffset = (probeOffset + probeIndex) and mask
                        break
                    }
                    slot = -1
                }
                return slot >= 0
            }
        }
    }

    /**
     * Scans every full slot in slot order and stops at the first value equal under ==; the cost
     * follows capacity, not size.
     */
    fun containsValue(value: V): Boolean {
        val valueArray = values
        val metadata = control
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            while (true) {
                var word = metadata[groupIndex]
                // Skips groups whose slots are all empty or deleted.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Before lastGroup, (groupIndex - lastGroup).inv() is non-negative, so its
                    // sign bit is 0 and 8 slots are read; at lastGroup it is -1, giving 7. E.g. 3
                    // control words: 8 slots of word 0, 7 of word 1, none of word 2.
                    val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((0xffL and word) < 128L && value == valueArray[(groupIndex shl 3) + slot]) {
                            return true
                        }
                        word = word shr 8
                    }
                    if (slotCount != 8) {
                        return false
                    }
                }
                if (groupIndex == lastGroup) {
                    return false
                }
                groupIndex++
            }
        }
        return false
    }

    /**
     * Returns the value stored with key, or null once the probe reaches an empty byte, so a key
     * stored with null also gives null; the cast to V is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun get(key: K): V? {
        var probeIndex = 0
        val hash = (key?.hashCode() ?: 0) * -862048943
        val mixed = hash xor (hash shl 16)
        val hash2 = mixed and 0x7f
        val mask = capacityMask
        var probeStart = mixed ushr 7
        while (true) {
            val probeOffset = probeStart and mask
            val metadata = control
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[groupIndex] ushr shift
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val matchBits = (hash2 * 72340172838076673L) xor group
            var matches = matchBits.inv() and (matchBits - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (true) {
                val slot: Int
                if (matches != 0L) {
                    slot = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                    if (keys[slot] != key) {
                        matches = matches and (matches - 1L)
                        continue
                    }
                } else {
                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        probeIndex += 8
                        probeStart = probeOffset + probeIndex
                        break
                    }
                    slot = -1
                }
                if (slot >= 0) {
                    return values[slot] as V
                }
                return null
            }
        }
    }

    fun isEmpty(): Boolean {
        return size == 0
    }

    /**
     * Equal to any SwissTable of the same size whose lookup of every key here gives an equal
     * value; with sizes equal and each key in one slot, the other holds no further keys.
     */
    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SwissTable<*, *>) {
            return false
        }
        val otherTable = other as SwissTable<Any?, Any?>
        if (otherTable.size != size) {
            return false
        }
        val keyArray = keys
        val valueArray = values
        val metadata = control
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            while (true) {
                var word = metadata[groupIndex]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((0xffL and word) < 128L) {
                            val index = (groupIndex shl 3) + slot
                            val key = keyArray[index]
                            val value = valueArray[index]
                            // get returns null for a missing key too, so a null value also needs
                            // containsKey to confirm the key.
                            if (value == null) {
                                if (otherTable[key] != null || !otherTable.containsKey(key)) {
                                    return false
                                }
                            } else if (value != otherTable[key]) {
                                return false
                            }
                        }
                        word = word shr 8
                    }
                    if (slotCount != 8) {
                        return true
                    }
                }
                if (groupIndex == lastGroup) {
                    return true
                }
                groupIndex++
            }
        }
        return true
    }

    fun isNotEmpty(): Boolean {
        return size != 0
    }

    /**
     * Sums key hash xor value hash over full slots, nulls counting 0, the entry formula
     * java.util.Map specifies; the sum wraps on overflow and ignores slot order. E.g. entries
     * hashing (3, 5) and (6, 6) give 6 + 0 = 6.
     */
    override fun hashCode(): Int {
        val keyArray = keys
        val valueArray = values
        val metadata = control
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            var h = 0
            while (true) {
                var word = metadata[groupIndex]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((0xffL and word) < 128L) {
                            val index = (groupIndex shl 3) + slot
                            val key = keyArray[index]
                            val value = valueArray[index]
                            val keyHash = key?.hashCode() ?: 0
                            h += (value?.hashCode() ?: 0) xor keyHash
                        }
                        word = word shr 8
                    }
                    if (slotCount != 8) {
                        return h
                    }
                }
                if (groupIndex == lastGroup) {
                    return h
                }
                groupIndex++
            }
        }
        return 0
    }

    /**
     * Prints {k1=v1, k2=v2} in slot order, writing (this) for a key or value that is this table so
     * its own toString is not re-entered.
     */
    override fun toString(): String {
        if (isEmpty()) {
            return "{}"
        }
        val sb = StringBuilder("{")
        val keyArray = keys
        val valueArray = values
        val metadata = control
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            var i = 0
            while (true) {
                var word = metadata[groupIndex]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((0xffL and word) < 128L) {
                            val index = (groupIndex shl 3) + slot
                            var k: Any? = keyArray[index]
                            var v: Any? = valueArray[index]
                            if (k === this) {
                                k = "(this)"
                            }
                            sb.append(k)
                            sb.append("=")
                            if (v === this) {
                                v = "(this)"
                            }
                            sb.append(v)
                            i++
                            if (i < size) {
                                sb.append(", ")
                            }
                        }
                        word = word shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (groupIndex == lastGroup) {
                    break
                }
                groupIndex++
            }
        }
        return sb.append('}').toString()
    }
}
