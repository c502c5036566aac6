/*
 * Serializes a map in Externalizable form as a zero flags byte, the entry count, then alternating
 * keys and values. Reading rebuilds the map through SearchResultMap, and readResolve returns the
 * map itself in place of the wrapper.
 */
package unnamed

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Externalizable deserialization needs this public no-argument constructor.
 */
class SerializedMap() : Externalizable {
    var map: Map<*, *> = MeasureResultBuilder.EMPTY

        constructor(i: Int) : this()

        override fun readExternal(input: ObjectInput) {
            val flags = input.readByte()
            // Any nonzero flags byte is rejected, so the zero byte written by writeExternal is the
            // only accepted value.
            if (flags != 0.toByte())
                throw InvalidObjectException("Unsupported flags value: $flags")

            val size = input.readInt()
            if (size < 0) {
                ValueObjects.throwInvalidObject(size, "Illegal size value: ");
                return
            }

            val m = SearchResultMap<Any?, Any?>(size)

            // Each entry is read key first, then value, matching the order writeExternal uses.
            repeat(size) {
                m.put(input.readObject(), input.readObject())
            }

            map = m.build()
        }

        override fun writeExternal(output: ObjectOutput) {
            output.writeByte(0) // flags
        output.writeInt(map.size)

            map.entries.forEach {
                output.writeObject(it.key)
                output.writeObject(it.value)
            }
        }

        private fun readResolve(): Any? = map

        private companion object {
            private const val serialVersionUID: Long = 0
        }
    }
