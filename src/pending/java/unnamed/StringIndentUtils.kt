package unnamed

/**
 * Drops a blank first and last line, then removes from every remaining line
 * the smallest indentation found among the non-blank lines.
 */
fun String.trimIndent1(): String? {
    val lines = lines()

    // Whitespace-only lines are ignored. Lines indented 4 and 8 give 4, so 4 characters drop from
    // each kept line.
    val minCommonIndent = lines
        .filter { !it.isBlank() }
        .map { line ->
            line.indexOfFirst { ch -> !ch.isWhitespace() }.let { if (it == -1) line.length else it }
        }
        .minOrNull() ?: 0

    // A null result from indentFunction keeps the unstripped line.
    val indentFunction = LineIndenter(0)
    val lastIndex = lines.size - 1
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank())
            null
        else
            indentFunction.invoke(line.drop(minCommonIndent)) as String? ?: line
    }.joinTo(StringBuilder(length), "\n").toString()
}

/**
 * Drops a blank first and last line; on every other line whose first non-whitespace
 * character starts the `|` prefix, removes everything up to and including that prefix.
 */
fun String.trimMargin(): String? {
    val marginPrefix = "|"
    // This guard never fires with the fixed "|" prefix.
    if (marginPrefix.isBlank()) {
        ErrorLogger.report("marginPrefix must be non-blank string.")
        return null
    }

    val lines = lines()
    val indentFunction = LineIndenter(0)
    val lastIndex = lines.size - 1
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank())
            null
        else
            line.indexOfFirst { !it.isWhitespace() }.let { firstNonWhitespaceIndex ->
                if (firstNonWhitespaceIndex != -1 && line.startsWith(
                        marginPrefix,
                        firstNonWhitespaceIndex,
                    )
                )
                    line.substring(firstNonWhitespaceIndex + marginPrefix.length)
                else
                    null
            }?.let { indentFunction.invoke(it) as String? } ?: line
    }.joinTo(StringBuilder(length), "\n").toString()
}
