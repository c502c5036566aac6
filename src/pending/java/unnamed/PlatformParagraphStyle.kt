/*
 * Value holder for two paragraph options, with equality and hashing over both fields. toString
 * renders the emoji mode through EmojiSupportModes.describe. Both secondary constructors give
 * emojiSupportMatch 0 and includeFontPadding false, the same values as DEFAULT.
 */
package unnamed

class PlatformParagraphStyle(
    val emojiSupportMatch: Int,
    val includeFontPadding: Boolean
) {

    constructor() : this(0, false)

    // The argument is ignored; this always builds the default style.
    constructor(i: Int) : this(0, false)

    companion object {
        val DEFAULT = PlatformParagraphStyle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlatformParagraphStyle) {
            return false
        }
        if (includeFontPadding != other.includeFontPadding) {
            return false
        }
        return emojiSupportMatch == other.emojiSupportMatch
    }

    override fun hashCode(): Int {
        // For DEFAULT, false hashes to 1237, so the result is 1237*31+0 = 38347.
        var result = includeFontPadding.hashCode()
        result = 31 * result + emojiSupportMatch.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(includeFontPadding=$includeFontPadding, " + "emojiSupportMatch=${EmojiSupportModes.describe(emojiSupportMatch)})"
    }
}
