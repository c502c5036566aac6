/*
 * Static helpers. They build JVM type descriptors and use them to find a declared method by its
 * exact signature. They check random ranges and pick an int from an inclusive range. They also do
 * bit arithmetic, map a format tag and bit depth to a PCM encoding, and read display density.
 */
package unnamed

import android.content.Context

import java.lang.reflect.Method
import java.nio.ByteOrder

object StdlibClassFinder : DensityProvider {
    @JvmField
    val SYMBOL = NamedSymbol<Any?>("StdlibClassFinder")

    /** Appends the JVM type descriptor of [type] to [builder]. */
    @JvmStatic
    fun appendTypeDescriptor(builder: StringBuilder, type: Class<*>) {
        // Each array dimension adds "[": int[][] becomes "[[I" and String becomes
        // "Ljava/lang/String;".
        var c: Class<*> = type
        while (c.isArray) {
            builder.append("[")
            c = c.componentType
        }
        when (c) {
            Void.TYPE -> builder.append("V")
            Int::class.java -> builder.append("I")
            Long::class.java -> builder.append("J")
            Short::class.java -> builder.append("S")
            Byte::class.java -> builder.append("B")
            Boolean::class.java -> builder.append("Z")
            Char::class.java -> builder.append("C")
            Float::class.java -> builder.append("F")
            Double::class.java -> builder.append("D")
            else -> {
                builder.append("L")
                builder.append(c.name.replace('.', '/'))
                builder.append(";")
            }
        }
    }

    @JvmStatic
    fun checkRangeBounds(from: Int, until: Int) {
        // The range is half-open, so from equal to until counts as empty: (3, 3) throws.
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
    }

    @JvmStatic
    fun fastLog2(value: Int): Int {
        // Gives the floor of log2 for positive values: 8 gives 31 - 28 = 3, 10 also gives 3, and 0
        // gives -1.
        return 31 - Integer.numberOfLeadingZeros(value)
    }

    @JvmStatic
    fun findMethod(jClass: ReflectedClass, name: String): Method? {
        // Any class that is not a ComponentClassProvider returns null. A method matches only when
        // its rebuilt name, parameter and return descriptor equals name exactly, such as
        // "size()I".
        if (jClass is ComponentClassProvider) {
            val jvmName = StringUtils3.substringBefore(name, '(')
            if (jvmName == "<init>") {
                throw UnsupportedOperationException("Generic Java constructors are not supported: $jClass/$name")
            } else {
                return jClass.getComponentClass().declaredMethods.find { method ->
                    if (method.name != jvmName) {
                        return@find false
                    }
                    val descStr = buildString {
                        append(method.name)
                        append("(")
                        method.parameterTypes.forEach { c: Class<*> ->
                            appendTypeDescriptor(this, c)
                        }
                        append(")")
                        method.returnType.let { c: Class<*> ->
                            appendTypeDescriptor(this, c)
                        }
                    }
                    return@find descStr == name
                }
            }
        }

        return null
    }

    /** Maps a WAVE format tag and bit depth to a PCM encoding, or 0 if unsupported. */
    @JvmStatic
    fun pcmEncodingForFormat(formatTag: Int, bitsPerSample: Int): Int {
        // Tags 1 and 65534 go to AudioUtil as little-endian; tag 3 gives 4 only at 32 bits; every
        // other tag gives 0.
        if (formatTag != 1) {
            if (formatTag == 3) {
                return if (bitsPerSample == 32) 4 else 0
            }
            if (formatTag != 65534) {
                return 0
            }
        }
        return AudioUtil.getPcmEncoding(ByteOrder.LITTLE_ENDIAN, bitsPerSample)
    }

    @JvmStatic
    fun nextIntInRange(range: IntBounds, random: RandomSource): Int {
        // The range is inclusive. 1..6 calls nextInt(1, 7). 5..MAX cannot raise last without
        // overflow, so it calls nextInt(4, MAX) + 1. MIN..MAX calls plain nextInt().
        if (!range.isEmpty()) {
            var last = range.last
            var first = range.first
            if (last < Int.MAX_VALUE) {
                last++
                return random.nextInt(first, last)
            }
            if (first > Int.MIN_VALUE) {
                first--
                return random.nextInt(first, last) + 1
            }
            return random.nextInt()
        }
        RangeErrors.throwEmpty(range, "Cannot get random in empty range: ")
        return 0
    }

    /** Returns the upper [bitCount] bits of [value], or 0 when [bitCount] is not positive. */
    @JvmStatic
    fun takeUpperBits(value: Int, bitCount: Int): Int {
        // -bitCount shr 31 is all ones when bitCount > 0 and 0 otherwise, so it masks the shifted
        // value. With bitCount 4, ushr 28 keeps the top four bits.
        return (value ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    override fun density(context: Context): Float {
        return context.resources.displayMetrics.density
    }
}
