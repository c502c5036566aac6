/*
 * Numeric version with CURRENT set to 1.0.7; Reader2 decodes a version from a stream.
 */
package unnamed

import java.io.DataInputStream
import java.io.InputStream

class BuiltInsBinaryVersion(vararg components: Int) : NumericVersion(*components) {
    companion object {
        @JvmField
        val CURRENT = BuiltInsBinaryVersion(1, 0, 7)

        init {
            BuiltInsBinaryVersion()
        }
    }

    class Reader2 {

        companion object {
            @JvmStatic
            fun read(input: InputStream): BuiltInsBinaryVersion {
                val stream = DataInputStream(input)

                // The stream holds a count followed by that many ints, so 3, 1, 0, 7 reads as
                // 1.0.7; a count of zero or less gives an empty version.
                val size = stream.readInt()
                val components = (1..size).map { stream.readInt() }

                return BuiltInsBinaryVersion(*components.toIntArray())
            }
        }

    }
}
