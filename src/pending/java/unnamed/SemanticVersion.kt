/*
 * Version with a strict flag that changes how compatibility is checked against the companion's
 * limit versions. latest is 2.0.0, so next becomes 2.1.0; strict instances compare against latest,
 * the others against next.
 */
package unnamed

class SemanticVersion(
        vararg components: Int,
        private val strict: Boolean
) : BinaryVersion(*components) {
    /**
     * Returns false for 0.x and 1.0; otherwise whether this version does not exceed
     * the greater of [version] and the current limit version.
     */
    fun isAtLeast(version: SemanticVersion): Boolean {
        val thisMinor = minor
        val thisMajor = major
        var thisMaintenance = Companion.latest
        if (thisMajor == 2 && thisMinor == 0 && thisMaintenance.major == 1 && thisMaintenance.minor == 8) {
            return true
        }
        if (!strict) {
            thisMaintenance = Companion.next
        }
        var other = version
        // The limit replaces version when its major is higher, or its major is equal and its minor
        // higher. Example: this is 1.9 non-strict and version is 1.5, so the limit 2.1 wins; 1.9
        // does not exceed 2.1, so the result is true.
        if (thisMaintenance.major > other.major || thisMaintenance.major >= other.major && thisMaintenance.minor > other.minor) {
            other = thisMaintenance
        }
        return !(thisMajor == 1 && thisMinor == 0 || thisMajor == 0) && !(thisMajor > other.major || thisMajor >= other.major && thisMinor > other.minor)
    }

    companion object {
        val latest = SemanticVersion(2, 0, 0, strict = false)
        private val next = if (latest.major == 1 && latest.minor == 9) {
            SemanticVersion(2, 0, 0, strict = false)
        } else {
            SemanticVersion(latest.major, latest.minor + 1, 0, strict = false)
        }
        private val defaultVersion = SemanticVersion(strict = false)
    }
}
