/*
 * Character helpers: a radix range check (2 to Character.MAX_RADIX), a char comparison that can
 * ignore case, and a blank-character test.
 */
package unnamed

object CharUtils {

    @JvmStatic
    fun checkRadix(radix: Int) {
        require(radix in 2..Character.MAX_RADIX) { "radix $radix was not in valid range ${2..Character.MAX_RADIX}" }
    }

    @JvmStatic
    fun Char.equalsIgnoreCase(other: Char, ignoreCase: Boolean): Boolean {
        return when {
            this == other -> true
            // When ignoring case, two chars match if their uppercase forms are equal, or if the
            // lowercase forms of those uppercase forms are equal.
            !ignoreCase -> false
            else -> this.uppercaseChar() == other.uppercaseChar() || this.uppercaseChar()
                .lowercaseChar() == other.uppercaseChar().lowercaseChar()
        }
    }

    @JvmStatic
    fun Char.isBlankChar(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

}
