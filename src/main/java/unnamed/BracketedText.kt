/*
 * Holds a string whose toString wraps it in angle brackets, so "ab" prints "<ab>".
 */
package unnamed

class BracketedText(val text: String) {
    override fun toString(): String = "<$text>"
}
