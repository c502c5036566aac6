/*
 * Enumerates the kinds of text node, from paragraphs and spans to links and plain strings.
 */
package unnamed

enum class TextNodeType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}
