/*
 * Externalizable form that writes time as a long and then sequence as an int, and reads them back
 * in the same order. After reading, readResolve swaps it for TimeSequence.create(sequence, time).
 */
package unnamed

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

internal class SerializedValue(private var time: Long, private var sequence: Int) : Externalizable {
    /**
     * Externalizable deserialization needs this no-argument constructor.
     */
    constructor() : this(0L, 0)

    private fun readResolve(): Any = TimeSequence.create(sequence, time)

    override fun readExternal(input: ObjectInput) {
        time = input.readLong()
        sequence = input.readInt()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(time)
        output.writeInt(sequence)
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
