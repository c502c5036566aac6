/*
 * A text element that keeps its original string and a flag saying whether toString quotes it; text
 * returns the raw string either way.
 */
package unnamed

internal class EscapedText(originalText: String, private val isEscaped: Boolean) :
        TextElement() {
    private val originalText: String = originalText.toString()

    override val text: String
        get() = originalText

    /**
     * Equality needs the exact same class with an equal flag and text, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as EscapedText
        return isEscaped == other.isEscaped && originalText == other.originalText
    }

    override fun hashCode(): Int = isEscaped.hashCode() * 31 + originalText.hashCode()

    override fun toString(): String {
        // Unescaped text is returned as it is; escaped text is written through appendQuoted.
        if (!isEscaped) {
            return originalText
        }
        val sb = StringBuilder()
        appendQuoted(originalText, sb)
        return sb.toString()
    }
}
