package unnamed

import java.io.DataInputStream
import java.io.InputStream

class Version2(vararg components: Int) : NumericVersion(*components) {
    companion object {
        @JvmField
        val CURRENT = Version2(1, 0, 7)

        init {
            Version2()
        }
    }

    class Reader2 {

        companion object {
            @JvmStatic
            fun read(input: InputStream): Version2 {
                val stream = DataInputStream(input)

                // Reads an int count followed by that many big-endian ints. A count of 0 or less
                // yields an empty version.
                val size = stream.readInt()
                val components = (1..size).map { stream.readInt() }

                return Version2(*components.toIntArray())
            }
        }

    }
}
