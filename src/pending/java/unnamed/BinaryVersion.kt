/*
 * Keeps the raw components and, at construction, splits them into major, minor, patch and an extra
 * list. Two versions are equal only when they have the same runtime class and the same four
 * values, and hashCode folds those same values.
 */
package unnamed

import java.util.ArrayList

/**
 * A version made of [components]: the first three are major, minor and patch (-1 when missing),
 * any further ones are kept in [extra]. More than 1024 components are rejected.
 */
abstract class BinaryVersion(vararg components: Int) {
    val components: IntArray = components

    val major: Int = components.getOrNull(0) ?: -1

    val minor: Int = components.getOrNull(1) ?: -1

    val patch: Int = components.getOrNull(2) ?: -1

    val extra: List<Int>

    init {
        if (this.components.size > 3) {
            if (this.components.size > 1024) {
                MessageFailure.raise("BinaryVersion with length more than 1024 are not supported. Provided length ${this.components.size}.")
                // Because of this throw, a version with more than 1024 components is never
                // constructed.
                throw NullPointerException()
            }
            // Copies the components from index 3 on; for example, 1.2.3.4.5 gives [4, 5].
            extra = this.components.asList().subList(3, this.components.size).toList()
        } else {
            extra = emptyList()
        }
    }

    fun isAtLeast(expectedMajor: Int, expectedMinor: Int, expectedPatch: Int): Boolean {
        // Compares major first, then minor, then patch. For example, 1.4.2 passes for 1.4.0 and
        // 1.3.9 but fails for 1.4.3 and 2.0.0.
        return major > expectedMajor || major == expectedMajor && minor > expectedMinor || major == expectedMajor && minor == expectedMinor && patch >= expectedPatch
    }

    final override fun equals(other: Any?): Boolean {
        if (other != null && javaClass == other.javaClass) {
            val otherVersion = other as BinaryVersion
            if (major == otherVersion.major && minor == otherVersion.minor && patch == otherVersion.patch && extra == otherVersion.extra) {
                return true
            }
        }
        return false
    }

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        return extra.hashCode() + 31 * result + result
    }

    final override fun toString(): String {
        val destination = ArrayList<Int>()
        for (element in components) {
            // Output stops at the first -1, so [1, -1, 5] prints "1" and [-1] prints "unknown".
            if (element == -1) {
                break
            }
            destination.add(element)
        }

        return if (destination.isEmpty()) "unknown"
        else destination.joinToString(".")
    }
}
